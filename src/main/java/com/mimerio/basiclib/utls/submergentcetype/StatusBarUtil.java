/*
 * Static helpers for an Activity's status bar: let content draw under a transparent bar, set the
 * bar colour, switch its icons to dark, and choose whether the root view keeps clear of system
 * bars. Apart from setRootViewFitsSystemWindows, each checks the API level and does nothing, or
 * returns false, where the feature is missing.
 */
package com.mimerio.basiclib.utls.submergentcetype;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置页面根布局是否为系统栏留出空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout given to setContentView; before
        // that call nothing happens.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content extend under a visible status bar with stable insets. This replaces
            // every flag already set, including the light-bar flag from setStatusBarDarkTheme, so
            // call that method afterwards.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The window has to draw the system bar backgrounds for the transparent colour below
            // to apply.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat only the system's translucent bar is possible; no colour can be set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏深色文字图标；系统不支持时返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-bar bit, keeping layout flags such as
        // those set by setTranslucentStatus.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Below Lollipop nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
