package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for youth Banner's image loader (not served here): puts one picture into a view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
