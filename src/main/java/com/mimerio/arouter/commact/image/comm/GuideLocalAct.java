/*
 * A full-screen viewer that pages through a list of image items passed in the launching intent and
 * lets the user delete them. initData reads the items, the start index, a flag that shows the
 * title bar, and an edit flag. initGuideGallery then binds a ViewPager, its adapter and a circle
 * indicator. Each page loads its item with Glide, either as an animated GIF or in a zoomable view.
 * A delete moves the current item from imageList into mdeltImageItems and rebuilds the pages.
 * Leaving the screen returns both lists with result code 1005. The adapter holds the same list
 * object as the activity, so removals made here are what it renders.
 */
package com.mimerio.arouter.commact.image.comm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimerio.arouter.commact.weight.viewpagerindicator.CirclePageIndicator;
import com.mimerio.basicres.weigst.ZoomImageView;
import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basicres.weigst.dialog.QuitCourseDialog;
import com.mimerio.hscp.R;

import java.util.ArrayList;

/**
 * Registers this activity with ARouter under this path, so other modules can open it by path.
 */
@Route(path = "/app_service/GuideLocalAct")
public class GuideLocalAct extends FragmentActivity implements View.OnClickListener {
    ImageView back_iv;
    TextView tv_title;
    /**
     * Index of the page in view, used for the title and as the delete target. Only the page scroll
     * callback sets it, so it starts at 0 whatever mPosition is.
     */
    int ivPosition;
    /**
     * Start page from the intent, defaulting to 0 when the extra is absent.
     */
    int mPosition;
    Button tv_publish;
    private RelativeLayout title_rlayout;
    private CirclePageIndicator indicator;
    private ViewPager pager;
    private GalleryPagerAdapter adapter;
    /**
     * Compared only with "true", so a null value from a missing intent extra counts as not
     * editing.
     */
    private String isEdite = "false";
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Copies of the deleted items, holding only path and name, returned to the caller on exit.
     */
    protected ArrayList<ImageItem> mdeltImageItems = new ArrayList<>();
    /**
     * When false, the whole title bar stays hidden, including the delete button.
     */
    private boolean isShowTite = false;
    private ArrayList<ImageItem> mGridData = new ArrayList<ImageItem>();
    QuitCourseDialog dialog;
    long start;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        // initData must run first, because the adapter and the title text read imageList.
        this.initData();
        this.initGuideGallery();
    }

    private void initData() {
        this.mPosition = this.getIntent().getIntExtra("selected_image_position", 0);
        // The launching intent must carry this extra as an ArrayList of ImageItem. A missing extra
        // gives null, and addAll then throws.
        this.imageList.addAll((ArrayList<ImageItem>) this.getIntent().getSerializableExtra("extra_image_items"));
        this.isShowTite = this.getIntent().getBooleanExtra("is_show_del_button", false);
        this.isEdite = this.getIntent().getStringExtra("isEdite");
        LogUtils.i("imageList=" + imageList.size());
    }

    private void initGuideGallery() {
        this.tv_title = this.findViewById(R.id.tv_title);
        this.back_iv = this.findViewById(R.id.back_iv);
        this.tv_publish = this.findViewById(R.id.tv_publish);
        this.title_rlayout = this.findViewById(R.id.title_rlayout);
        this.back_iv.setOnClickListener(this);
        this.tv_publish.setOnClickListener(this);
        if (this.isShowTite) {
            this.title_rlayout.setVisibility(View.VISIBLE);
            // ivPosition is still 0 here, so the title reads "1/n" even when mPosition points at
            // another page.
            this.tv_title.setText(ivPosition + 1 + "/" + this.imageList.size());
        } else {
            this.title_rlayout.setVisibility(View.GONE);
        }
        this.indicator = this.findViewById(R.id.indicator);
        this.indicator.setVisibility(View.VISIBLE);
        this.pager = this.findViewById(R.id.pager);
        this.pager.setVisibility(View.VISIBLE);
        this.adapter = new GalleryPagerAdapter(this.imageList);
        this.pager.setAdapter(this.adapter);
        // The indicator is bound after the pager has its adapter, so it can read the page count.
        this.indicator.setViewPager(this.pager);
        this.indicator.setPadding(30.0F);
        this.indicator.setRadius(8.0F);
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page here. When swiping from page 2 to 3,
                // position stays 2 until the scroll settles on 3. When swiping back from 3, it
                // drops to 2 as soon as the drag starts.
                ivPosition = position;
                tv_title.setText(ivPosition + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set after the adapter is attached so the index refers to real pages. ViewPager clamps an
        // index outside 0..count-1.
        this.pager.setCurrentItem(this.mPosition);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            // 返回按钮
            this.onBackPressed();
        } else if (id == R.id.tv_publish) {
            // 删除按钮
            showDeleteDialog();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Calling the getResources override resets a non-default font scale before super handles
        // the change.
        if (config.fontScale != 1.0F) {
            this.getResources();
        }

        super.onConfigurationChanged(config);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Whenever the system font scale is not 1, the whole configuration is replaced with
        // defaults. Text then ignores the user's font size, and the other configuration fields are
        // reset along with it.
        if (config.fontScale != 1.0F) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wall-clock time in milliseconds, recorded on every resume.
        this.start = System.currentTimeMillis();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 结束act
     */
    public void onBackPressed() {
        // The result code 1005 carries the remaining images and the deleted ones, also when the
        // screen is closed by tapping an image.
        Intent result = new Intent();
        result.putExtra("extra_image_items", this.imageList);
        result.putExtra("edit_delet_imagerarray", this.mdeltImageItems);
        // The result must be set before finish so the caller receives both lists.
        this.setResult(1005, result);
        this.finish();
        super.onBackPressed();
    }

    // 放大效果启动viewpager
    public class GalleryPagerAdapter extends PagerAdapter {
        /**
         * The constructor keeps the caller's list object rather than a copy, so the activity's
         * removals show up here.
         */
        private ArrayList<ImageItem> images = new ArrayList<ImageItem>();

        public GalleryPagerAdapter(ArrayList<ImageItem> images) {
            this.images = images;
        }

        /**
         * How many more getItemPosition calls should answer POSITION_NONE after the latest data
         * change.
         */
        private int mChildCount = 0;

        public void setData(ArrayList<ImageItem> images) {
            this.images = images;
            this.notifyDataSetChanged();
        }

        /**
         * Replaces the list rather than appending to it, then rebuilds the pages, and returns the
         * adapter for chaining.
         */
        public GalleryPagerAdapter loadMore(ArrayList<ImageItem> more) {
            images = more;
            notifyDataSetChanged();
            return GalleryPagerAdapter.this;
        }

        private void callGlideGIF(ImageView mmGuideImageview, String net) {
            if (mmGuideImageview != null) {
                // asGif makes Glide decode the file as an animation. The SOURCE strategy caches
                // the original file on disk rather than resized versions.
                Glide.with(GuideLocalAct.this)
                        .load(net)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mmGuideImageview);
            }
        }

        private void callGlide(ZoomImageView mmGuideImageview, String netType, String net) {
            // The first string is only tested for being non-empty, and callers pass the same value
            // as the load source. A load error shows the coursepic placeholder, and exceptions are
            // only printed.
            if (!TextUtils.isEmpty(netType) && mmGuideImageview != null) {
                try {
                    Glide.with(GuideLocalAct.this).
                            load(net).crossFade()
                            .error(R.mipmap.coursepic)
                            .into(mmGuideImageview);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is captured before super runs, because super triggers the getItemPosition
            // calls that use it up.
            this.mChildCount = this.getCount();
            super.notifyDataSetChanged();
        }

        /**
         * Returning POSITION_NONE for the next mChildCount calls after a data change makes
         * ViewPager destroy and rebuild every page. Deleting an item shifts later items down, so
         * existing pages would otherwise keep showing stale images.
         */
        @Override
        public int getItemPosition(Object object) {
            if (this.mChildCount > 0) {
                --this.mChildCount;
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page stacks a zoomable view and a plain GIF view, both hidden at first. Only
            // the one that matches the path's "gif" suffix is made visible.
            FrameLayout frameLayout = new FrameLayout(GuideLocalAct.this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            final ZoomImageView mmGuideImageview = new ZoomImageView(GuideLocalAct.this);
            mmGuideImageview.setLayoutParams(layoutParams);
            final ImageView mmGuidegif = new ImageView(GuideLocalAct.this);
            mmGuidegif.setLayoutParams(layoutParams);
            frameLayout.addView(mmGuideImageview);
            frameLayout.addView(mmGuidegif);
            mmGuideImageview.setVisibility(View.GONE);
            mmGuidegif.setVisibility(View.GONE);
            try {
                // The suffix test is case-sensitive, so a path ending in "GIF" goes to the
                // zoomable view. A null path throws and is caught below, which leaves both views
                // hidden.
                if (this.images.get(position).path.endsWith("gif")) {
                    mmGuidegif.setVisibility(View.VISIBLE);
                    // In edit mode the compressed copy is preferred when present. For example,
                    // path "a.gif" with compress_uri "c.gif" loads "c.gif", while an empty
                    // compress_uri falls back to "a.gif".
                    if ("true".equals(isEdite)) {
                        if (TextUtils.isEmpty(this.images.get(position).compress_uri)) {
                            this.callGlideGIF(mmGuidegif, this.images.get(position).path);
                            this.callLongListener(mmGuidegif, position);
                        } else if (!TextUtils.isEmpty(this.images.get(position).compress_uri)) {
                            this.callGlideGIF(mmGuidegif, this.images.get(position).compress_uri);
                            this.callLongListener(mmGuidegif, position);
                        }
                    } else {
                        this.callGlideGIF(mmGuidegif, this.images.get(position).path);
                        this.callLongListener(mmGuidegif, position);
                    }
                } else {
                    mmGuideImageview.setVisibility(View.VISIBLE);
                    if ("true".equals(isEdite)) {
                        if (TextUtils.isEmpty(this.images.get(position).compress_uri)) {
                            this.callGlide(mmGuideImageview, this.images.get(position).path, this.images.get(position).path);
                            this.callLongListener(mmGuideImageview, position);
                        } else {
                            this.callGlide(mmGuideImageview, this.images.get(position).compress_uri, this.images.get(position).compress_uri);
                            this.callLongListener(mmGuideImageview, position);
                        }
                    } else {
                        this.callGlide(mmGuideImageview, this.images.get(position).path, this.images.get(position).path);
                        this.callLongListener(mmGuideImageview, position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned frame is the key that isViewFromObject compares and that destroyItem
            // removes.
            container.addView(frameLayout);
            // Tapping either view closes the viewer through onBackPressed, which returns the
            // current and deleted lists.
            mmGuidegif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            mmGuideImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            return frameLayout;
        }

        private void callLongListener(View mmGuideImageview, int position) {
            // Returning false leaves the long press unconsumed, so the view's normal handling
            // still runs.
            mmGuideImageview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    private void showDeleteDialog() {
        // The dialog is created once and reused for later deletes.
        if (dialog == null) {
            dialog = new QuitCourseDialog(GuideLocalAct.this);
        }
        dialog.putInfo("要删除这张照片吗？").show().callBack(new QuitCourseDialog.CallBack() {
            @Override
            public void callOnclick() {
                // Only the path and name of the removed item are recorded, not its other fields.
                ImageItem deletImageItem = new ImageItem();
                deletImageItem.path = imageList.get(ivPosition).path;
                deletImageItem.name = imageList.get(ivPosition).name;
                mdeltImageItems.add(deletImageItem);
                imageList.remove(ivPosition);
                // Removing the last image closes the screen straight away, returning an empty list
                // plus the deleted items.
                if (imageList.size() > 0) {
                    // The indicator is refreshed before loadMore, which resets mChildCount so
                    // every existing page is destroyed and rebuilt with the shifted items.
                    indicator.notifyDataSetChanged();
                    adapter.loadMore(imageList);
                    tv_title.setText(ivPosition + 1 + "/" + imageList.size());
                } else {
                    onBackPressed();
                }
            }
        });
    }
}
