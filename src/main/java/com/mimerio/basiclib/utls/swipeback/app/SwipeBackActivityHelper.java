/*
 * Creates a SwipeBackLayout for one activity in onActivityCreate and moves the activity's content
 * into it in onPostCreate. The calls must come in that order, because onPostCreate uses the layout
 * made by the first.
 */
package com.mimerio.basiclib.utls.swipeback.app;

import android.app.Activity;
import android.view.View;

import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;

/**
 * 为 Activity 装上 SwipeBackLayout
 */
public class SwipeBackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        // Returns null before onActivityCreate instead of throwing, so SwipeBackActivity can call
        // it at any point.
        return mSwipeBackLayout == null ? null : mSwipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
