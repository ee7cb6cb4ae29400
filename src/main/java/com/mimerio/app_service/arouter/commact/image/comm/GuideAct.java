/*
 * Shows one image full screen, taking its path from the "original_path" intent extra. onCreate
 * sets up the window and views, then initData chooses a view by the path's ending. Paths ending in
 * "gif" go through callGlideGIF into a plain ImageView, which gets the drawable as its background
 * and loops it if animated. Any other path goes through callGlide into the ZoomImageView. Both
 * loaders call gonePro to hide the progress bar 500 ms after the load succeeds or fails, and
 * getResources forces the font scale back to 1 whenever it differs.
 */
package com.mimerio.app_service.arouter.commact.image.comm;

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
import com.mimerio.basicres.R;
import com.mimerio.basicres.weigst.ZoomImageView;

import java.util.ArrayList;

public class GuideAct extends FragmentActivity {
    /***
     * 要显示的图片列表
     */
    private ArrayList<ImageItem> mGridData = new ArrayList<>();
    int mPosition;
    /**
     * 当前显示的图片
     */
    String path;
    /**
     * ImageView*/
    ZoomImageView zoomImageView;
    ImageView imageView,back_iv;
    ProgressBar progressBar2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws; removing the
        // title gives the image the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏，需要在setContentView 之前
        setContentView(R.layout.act_guide_original);
        progressBar2= findViewById(R.id.progressBar2);
        zoomImageView = findViewById(R.id.guide_origial_image_iv_picture);
        imageView= findViewById(R.id.guide_origial_image_gif_image);
        back_iv= findViewById(R.id.back_iv_guideact);


        initData();



    }


    private void initData() {

        // The back listener is set before the path check, so the activity can still be closed when
        // the extra is missing.
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        path = getIntent().getStringExtra("original_path");
        LogUtils.i("图片地址"+path);
        // A null or empty path returns with neither image view loaded and gonePro never called, so
        // this activity never hides the progress bar.
        if(TextUtils.isEmpty(path)) {
            return;
        }
        // The test is case-sensitive and looks only at the raw ending: "a.gif" takes the GIF
        // branch, while "a.GIF" or "a.gif?x=1" goes to the zoom view.
        if( path.endsWith("gif")){
            imageView.setVisibility(View.VISIBLE);
            zoomImageView.setVisibility(View.GONE);
            callGlideGIF(imageView, path);
        }else{
            zoomImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            callGlide(zoomImageView,path,path);
        }
    }


    private void callGlideGIF(final ImageView itemView, String url){
        if(itemView!=null){
            // SOURCE caches the original data rather than a resized result. The result goes to a
            // SimpleTarget, so Glide puts it into no view; onResourceReady below does that by
            // hand.
            Glide.with(GuideAct.this).load(url)
                    .error(R.mipmap.coursepic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {


                    // A drawable handed to a custom target is not started for it, so looping is
                    // set and start is called here; a still image skips both.
                    if(resource.isAnimated()){
                        // The animation repeats without end.
                        resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
                        resource.start();
                    }
                    // Set as the background rather than the image source, so the view draws it
                    // stretched to its own bounds.
                    itemView.setBackground(resource);
                    gonePro(500);


                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // errorDrawable is the coursepic image passed to error(), so a failed load
                    // shows that placeholder as the background.
                    itemView.setBackground(errorDrawable);
                    gonePro(500);
                }
            });
        }



    }
    /***
     * 加载图片
     * */
    private void callGlide(final ZoomImageView itemView, String url, final String reurl){
        if(itemView!=null){
            // into(itemView) lets Glide place the result into the ZoomImageView itself; the
            // listener only times the progress bar.
            Glide.with(GuideAct.this).load(url)
                    .error(R.mipmap.coursepic)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // false lets Glide go on with its default failure handling, which
                            // shows the coursepic error image.
                            gonePro(500);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            gonePro(500);
                            // Returning false lets Glide go on and put the drawable into the view;
                            // true would leave the view unchanged.
                            return false;
                        }
                    }).into(itemView);





        }



    }

    /***
     * 延时隐藏加载进度条
     * */

    private void gonePro(int time){
        if(progressBar2!=null){
            // The runnable runs on the main thread after time ms. With the 500 passed by both
            // loaders, the bar disappears half a second after the load callback.
            progressBar2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar2.setVisibility(View.GONE);
                    if(progressBar2!=null){
                        progressBar2.setVisibility(View.GONE);
                    }
                }
            },time);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a scaled font triggers the reset. getResources() is called for its side effect and
        // its result is ignored, before super handles the change.
        if (newConfig.fontScale != 1) {
            getResources();

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res=super.getResources();
        // For example, a system font size of 1.3 gives a fontScale of 1.3 here. setToDefaults
        // builds a Configuration with fontScale 1 and every other field at its default, and
        // updateConfiguration applies it, so later sp text is sized as at 1.0. When fontScale is
        // already 1, nothing is changed.
        if (res.getConfiguration().fontScale != 1) {
            Configuration c=new Configuration();
            c.setToDefaults();
            res.updateConfiguration(c,res.getDisplayMetrics());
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
