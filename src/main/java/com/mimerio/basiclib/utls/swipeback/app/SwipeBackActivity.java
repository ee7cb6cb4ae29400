/*
 * Base AppCompatActivity that creates a SwipeBackActivityHelper in onCreate and attaches its
 * SwipeBackLayout in onPostCreate, after subclasses have set their content. findViewById falls
 * back to the swipe layout, and the swipe-back methods act on that layout.
 */
package com.mimerio.basiclib.utls.swipeback.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;

/**
 * 支持滑动返回的 AppCompatActivity 基类
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after super.onCreate; a subclass calling setContentView in its onCreate still runs
        // before onPostCreate attaches the layout.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onCreate has finished, so the content view exists by the time
        // it is moved.
        mHelper.onPostCreate();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // mHelper is null during super.onCreate, so lookups made then use only the normal path.
        if (v == null && mHelper != null) {
            return (T) mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Turns only the edge gesture on or off; scrollToFinishActivity still works when it is
        // off.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
