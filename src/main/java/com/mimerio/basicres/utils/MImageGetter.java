/*
 * Supplies drawables for Html image tags. Each call returns an empty LevelListDrawable at once and
 * starts a Glide bitmap load. When the load finishes, the bitmap is put into that same drawable
 * and the TextView lays its text out again.
 */
package com.mimerio.basicres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html 图片加载：先返回空的 Drawable，Glide 取到图片后填入并重新排版文字
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The returned drawable has empty bounds and no layers until the bitmap arrives, so the
        // image takes no space in the first layout.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable picture = new BitmapDrawable(context.getResources(), bitmap);
                // Level 1 maps to the bitmap and the bounds take its pixel size, e.g. 200 by 100.
                // The drawable starts at level 0, so it shows no layer until setLevel(1).
                drawable.addLevel(1, 1, picture);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Setting the same text again forces a new layout, so the now-sized image is
                // measured and drawn.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
