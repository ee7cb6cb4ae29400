/*
 * One shared instance that hands an image path to Glide for an ImageView, optionally forcing a
 * pixel size.
 */
package com.mimerio.basicres.weigst.pic;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 用 Glide 把图片加载到 ImageView
 */
public class ImagePicker {
    private static final ImagePicker imagePicker = new ImagePicker();

    public static ImagePicker getInstance() {
        return imagePicker;
    }

    /**
     * width、height 都大于 0 时按该尺寸加载，否则按控件尺寸
     */
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        DrawableRequestBuilder<String> request = Glide.with(activity).load(path);
        // Both sizes must be positive, so 300 by 0 ignores the width as well and keeps the
        // view-sized load.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }
}
