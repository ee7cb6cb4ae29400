/*
 * Builds a full-width popup with a white background and one black text row per given string, shown
 * as a drop-down under an anchor view. A row click reports its string to the current callback, if
 * there is one, and then closes the popup.
 */
package com.mimerio.basicres.weigst.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 锚点下方弹出的选项列表，点击某项回调该项并关闭
 */
public class BasePopWindow extends PopupWindow {
    private CallBack callBack;

    public BasePopWindow(Context context, String... items) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Twelve density-independent pixels, e.g. 24 pixels on a screen of density 2, applied to
        // all four sides of each row.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // No strings gives an empty popup; repeated strings each get their own row, and both rows
        // report the same value.
        for (final String item : items) {
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setTextColor(Color.BLACK);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so it may be set after construction;
                    // without one, a click only closes the popup.
                    if (callBack != null) {
                        callBack.onPopClick(item);
                    }
                    dismiss();
                }
            });
            list.addView(textView);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With the background set, these let a tap outside or the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Returns this, so a callback can be chained between construction and show.
     */
    public BasePopWindow callBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface CallBack {
        void onPopClick(String item);
    }
}
