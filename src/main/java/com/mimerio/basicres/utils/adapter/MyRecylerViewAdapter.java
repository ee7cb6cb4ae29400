/*
 * Binds a list of attachment items (images, video, audio, files and an "add" tile) to rows of
 * voice_itme_layout. Each row's preview is chosen from the item's MIME type. flage decides whether
 * each row's delete icon is shown and clickable. Taps on the preview and on the delete icon go to
 * the listener set by setOnClickCll. Both handlers call that listener without a null check, so it
 * must be set before rows can be tapped.
 */
package com.mimerio.basicres.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basicres.R;
import com.mimerio.basicres.weigst.pic.ImagePicker;

import java.util.ArrayList;

/**
 * 附件（图片、音频、视频）列表adapter
 *
 */

public class MyRecylerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private ArrayList<ImageItem> mDatas;
    private onClickCll onClickCll;
    private boolean flage;

    /**
     * The list is kept as given, and getItemCount reads its size on each call. Changes the caller
     * makes to it show up after the usual RecyclerView notify calls.
     */
    public MyRecylerViewAdapter(Context context, ArrayList<ImageItem> datas, boolean flage) {
        mContext = context;
        mDatas = datas;
        this.flage = flage;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An item with no MIME type is shown as a JPEG image.
        String matype = mDatas.get(position).mimeType;
        if (matype == null) {
            matype = "image/jpeg";
        }
        if (matype == null) {
            return;
        }
        holder.imageView.setVisibility(View.VISIBLE);
        // Type checks run in order: "video", "image" and "audio" match by prefix, while "material"
        // and "addicon" must match exactly. Any other type leaves the preview as the recycled view
        // last showed it.
        if (matype.startsWith("video")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.video_s.setImageResource(R.mipmap.addnote_video);
        } else if (matype.startsWith("image")) {
            holder.imageView.setVisibility(View.VISIBLE);
            // An image preview uses thumb_uri first, then compress_uri, then path. For example, an
            // empty thumb with a compress_uri set shows the compressed copy. The context is cast
            // to Activity here, so the adapter must be built with an Activity for image rows.
            if (TextUtils.isEmpty(mDatas.get(position).thumb_uri)) {
                if (TextUtils.isEmpty(mDatas.get(position).compress_uri)) {
                    ImagePicker.getInstance().displayImage((Activity) mContext, mDatas.get(position).path, holder.video_s, 0, 0);
                } else {
                    ImagePicker.getInstance().displayImage((Activity) mContext, mDatas.get(position).compress_uri, holder.video_s, 0, 0);
                }
            } else {
                ImagePicker.getInstance().displayImage((Activity) mContext, mDatas.get(position).thumb_uri, holder.video_s, 0, 0);
            }

        } else if (matype.startsWith("audio")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.video_s.setImageResource(R.mipmap.addnote_audio);
        } else if (matype.equals("material")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.video_s.setImageResource(R.mipmap.addnote_file);
        } else if (matype.equals("addicon")) {
            holder.video_s.setImageResource(R.mipmap.ic_add2);
            // The add tile has no delete icon even when flage is true, though the listener below
            // is still attached to the hidden view.
            holder.imageView.setVisibility(View.GONE);
        }
        //flage为true时显示删除按钮
        if (flage) {
            final String finalMatype = matype;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCll.imagerViewOnClick(position, finalMatype);
                }
            });

        } else {
            // With flage false, this hides the icon for every row, overriding the VISIBLE set in
            // the branches above.
            holder.imageView.setVisibility(View.GONE);
        }
        holder.textView.setText(mDatas.get(position).name);

        // Both listeners report the position and type captured when the row was bound, not read
        // again at tap time.
        final String finalMatype = matype;
        holder.video_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCll.IitemOnClick(position, finalMatype);

            }
        });

    }


    public void setOnClickCll(MyRecylerViewAdapter.onClickCll onClickCll) {
        this.onClickCll = onClickCll;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.voice_itme_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * IitemOnClick fires on a preview tap and imagerViewOnClick on a delete-icon tap. Both receive
     * the bound position and the resolved MIME type, with null already replaced by "image/jpeg".
     */
    public interface onClickCll {
        void IitemOnClick(int position, String matype);

        void imagerViewOnClick(int position, String matype);
    }
}
