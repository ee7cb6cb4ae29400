/*
 * Shows one picture full screen from the "original_path" extra, which Guide2Act passes when its
 * view-original link is tapped. initData picks the view by the path's ending: a path ending in gif
 * goes to a plain ImageView through a custom Glide target that loops the animation, and any other
 * path goes to the ZoomImageView through a request listener. Both routes hide the progress bar 500
 * ms after a load succeeds or fails, and the back button finishes without setting a result.
 */
package com.mimerio.arouter.commact.image.comm;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basicres.weigst.ZoomImageView;
import com.mimerio.hscp.R;

import java.util.ArrayList;

public class GuideAct extends FragmentActivity   {
    ZoomImageView zoomImageView;
    ImageView imageView;
    String path;
    ProgressBar progressBar2;
    int mPosition;
    private ArrayList<ImageItem> mGridData = new ArrayList<>();
    ImageView back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature and flags are set before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_guide_original);
        progressBar2 = findViewById(R.id.progressBar2);
        zoomImageView = findViewById(R.id.guide_origial_image_iv_picture);
        imageView = findViewById(R.id.guide_origial_image_gif_image);
        back_iv=findViewById(R.id.back_iv_guideact);
        // Runs after every findViewById, since it wires and fills those views.
        initData();
    }

    private void initData() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes without a result, unlike Guide2Act, which returns lists.
                finish();
            }
        });
        path = getIntent().getStringExtra("original_path");
        LogUtils.i("图片地址"+path);
        if (TextUtils.isEmpty(path))
            return;
        // Case-sensitive match; exactly one of the two views is left visible.
        if (path.endsWith("gif")) {
            imageView.setVisibility(View.VISIBLE);
            zoomImageView.setVisibility(View.GONE);
            callGlideGIF(imageView, path);
        } else {
            zoomImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            callGlide(zoomImageView, path, path);
        }
    }

    private void callGlideGIF(final ImageView image, String image_url) {
        if (image != null) {
            Glide.with(this).load(image_url)
                    .error(R.mipmap.coursepic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Glide's GlideDrawable reports isAnimated for GIFs; a static image
                            // skips the loop setup and is just shown.
                            if (drawable.isAnimated()) {
                                drawable.setLoopCount(GlideDrawable.LOOP_FOREVER);
                                drawable.start();
                            }
                            // Set as the background rather than the source, so the drawable fills
                            // the view's bounds.
                            image.setBackground(drawable);
                            gonePro(500);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // errorDrawable here is the coursepic resource given to error().
                            image.setBackground(errorDrawable);
                            gonePro(500);
                        }

                    });
        }
    }

    private void callGlide(final ZoomImageView image, String path, String image_url) {
        if (image != null) {
            // Loads path; the image_url argument is not read.
            Glide.with(this).load(path)
                    .error(R.mipmap.coursepic)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide apply the error drawable.
                            gonePro(500);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide put the resource into the view; the
                            // listener only schedules the hide.
                            gonePro(500);
                            return false;
                        }
                    })
                    .into(image);
        }
    }

    private void gonePro(int delay) {
        if (progressBar2 != null)
            progressBar2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar2.setVisibility(View.GONE);
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                }
            }, delay);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 字体缩放不是默认值时恢复默认配置
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            // Forces the default configuration, fontScale 1, each time resources are fetched while
            // the scale differs.
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
