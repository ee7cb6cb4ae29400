/*
 * FrameLayout that switches between the page content and two status views it creates on first use:
 * a centred ProgressBar for loading and a full-size TextView for errors. show makes exactly one
 * status view visible, or for content hides both and shows every other child. A tap on the error
 * view calls whichever retry listener is set at that moment.
 */
package com.mimerio.basiclib.weigst.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：包住页面内容，可切换为加载中、错误（带提示，点击重试）或内容
 */
public class MultipleStatusView extends FrameLayout {

    private ProgressBar loadingView;
    private TextView errorView;
    /**
     * Read when the error view is tapped, so it can be set or changed after showError.
     */
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        // Added as the last child, so it draws above the content.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showError(String message) {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no listener set does nothing.
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The retry hint goes on a second line; a null message shows as the text "null".
        errorView.setText(message + "\n点击重试");
        show(errorView);
    }

    public void showContent() {
        // null means no status view, so the content children are shown.
        show(null);
    }

    /**
     * 只显示给定的状态视图；为 null 时显示内容
     */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == errorView;
            // A status view is visible only when it is the one asked for, and any other child only
            // when status is null. Example: showLoading hides the content and the error view,
            // showContent hides both status views. GONE leaves hidden children no layout space.
            child.setVisibility((isStatus ? child == status : status == null) ? VISIBLE : GONE);
        }
    }
}
