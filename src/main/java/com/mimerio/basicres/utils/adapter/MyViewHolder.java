/*
 * Holds the three views of one attachment row, looked up once by id: the name text, the preview
 * image video_s and the delete icon imageView that MyRecylerViewAdapter fills and wires.
 */
package com.mimerio.basicres.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimerio.basicres.R;

/**
 *
 *   音频视频图片选择文件 展示
 */

class MyViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    ImageView video_s;
    ImageView imageView;

    public MyViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.voice_name);
        video_s = itemView.findViewById(R.id.voice_start);
        imageView = itemView.findViewById(R.id.delect_voice);
    }
}
