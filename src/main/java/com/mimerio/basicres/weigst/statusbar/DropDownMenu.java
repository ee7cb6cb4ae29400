/*
 * Builds a tab bar whose look comes from XML attributes, then fills it from an array of tab texts
 * paired with a map of option arrays keyed by those same texts. Each tab keeps its original text
 * as its tag. Tapping a tab highlights it, swaps its trailing icon, and then either hands its
 * options to a CustomCallBack or opens a BasePopWindow listing them. Picking a popup entry
 * rewrites that tab's label and reports the tag and the choice through CallBack. Call userCustom
 * after setDropDownMenu, because setDropDownMenu clears any custom callback.
 */
package com.mimerio.basicres.weigst.statusbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimerio.basicres.R;
import com.mimerio.basicres.weigst.popwindow.BasePopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropDownMenu extends LinearLayout {

    /**
     * Holds the one popup currently shown, or null; callPopWindow and closeMenu dismiss it before
     * dropping the reference.
     */
    BasePopWindow popWindow;
    private LinearLayout tabMenuView;
    private View maskView;
    private FrameLayout popupMenuViews;

    /**
     * -1 means no tab is open; isShowing and closeMenu test this value.
     */
    private int current_tab_position = -1;

    private int dividerColor = 0xFFcccccc;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    private int maskColor = 0x88888888;
    /**
     * Used as pixels both as the attribute default and in setTextSize, so without the attribute
     * the text is 14px, not 14sp.
     */
    private int menuTextSize = 14;
    private float menuHeighPercent = 0.5f;
    /**
     * A value of 0 makes dividers as tall as the tab bar; any other value is the divider height in
     * dp.
     */
    private float menuDividerSytle;
    boolean menuUnderlineShow;
    /**
     * Keys must equal the tab texts, because switchMenu looks options up by the tab tag.
     */
    Map<String, String[]> itemListData = new HashMap<>();

    private CustomCallBack customCallBack;
    private CallBack callBack;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xffcccccc);
        dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        // getDimensionPixelSize converts the attribute to whole pixels, matching the pixel unit
        // applied to each tab.
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon);
        menuHeighPercent = a.getFloat(R.styleable.DropDownMenu_ddmenuMenuHeightPercent, menuHeighPercent);
        menuDividerSytle = a.getFloat(R.styleable.DropDownMenu_dddividerSytle, 0);
        Log.i("qqq", "menuDividerSytle 1= " + menuDividerSytle);
        menuUnderlineShow = a.getBoolean(R.styleable.DropDownMenu_ddunderlineShow, false);

        a.recycle();

        //init tabMenuView and add it to this view
        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(params);
        // Index 0 keeps the tab bar above the optional underline, which is inserted at index 1.
        addView(tabMenuView, 0);

        if (menuUnderlineShow) {
            View underlineView = new View(getContext());
            // The underline is 1dp tall and spans the full width.
            params = new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1.0f));
            underlineView.setLayoutParams(params);
            underlineView.setBackgroundColor(underlineColor);
            addView(underlineView, 1);
        }

    }

    public void setDropDownMenu(@NonNull String[] tabTexts, @NonNull Map<String, String[]> itemListData, CallBack callBack) {
        List<String> tabList = Arrays.asList(tabTexts);
        this.itemListData = itemListData;
        this.callBack = callBack;
        // Any custom handler is dropped here, so userCustom has to be called again after each
        // setup.
        customCallBack = null;
        // Only the counts are compared, so a map key that matches no tab text still passes and
        // that tab gets null options. The check runs before the old tabs are removed, so a failing
        // call leaves the previous tabs in place.
        if (tabList.size() != itemListData.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // A later call replaces the tabs of the earlier one.
        tabMenuView.removeAllViews();
        // Must be cleared together with the views, or switchMenu and resolveText would keep
        // updating tabs that are no longer shown.
        listTV.clear();
        for (int i = 0; i < tabList.size(); i++) {
            addTab(tabList, i);
        }


        //init maskView
        maskView = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(params);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);

    }

    public void setDropDownMenu(@NonNull String[] tabTexts, @NonNull Map<String, String[]> itemListData) {
        setDropDownMenu(tabTexts, itemListData, null);
    }

    List<TextView> listTV = new ArrayList<>();

    private void addTab(@NonNull List<String> tabList, int i) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        // Width 0 with weight 1 gives every tab an equal share of the bar's width.
        LayoutParams params1 = new LayoutParams
                (0, LayoutParams.WRAP_CONTENT, 1.0f);
        tab.setLayoutParams(params1);
        tab.setTextColor(textUnselectedColor);
        // The text doubles as the tab's identity; two tabs with the same text would both highlight
        // together and share one map entry.
        tab.setTag(tabList.get(i));
        // The appended "_" is a placeholder character that setDropDownText turns into the arrow
        // icon.
        setDropDownText(tabList.get(i) + "_", tab);
        int verticalPadding = dpTpPx(12);
        int horizontalPadding = dpTpPx(5);
        tab.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        listTV.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMenu(tab.getTag());
            }
        });
        tabMenuView.addView(tab);
        // Dividers go only between tabs, so n tabs get n-1 dividers.
        if (i < tabList.size() - 1) {
            View view = new View(getContext());
            Log.i("qqq", "menuDividerSytle = " + menuDividerSytle);
            LayoutParams params;
            if (menuDividerSytle == 0) {
                params = new LayoutParams(dpTpPx(0.5f), LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(dpTpPx(0.5f), dpTpPx(menuDividerSytle));
            }
            // Centres a short divider vertically when menuDividerSytle gives it a fixed height.
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            view.setBackgroundColor(dividerColor);
            tabMenuView.addView(view);
        }
    }

    private void setDropDownText(String text, TextView tv, int menuSelectedIcon) {
        SpannableString spanText = new SpannableString(text);
        Drawable d = getResources().getDrawable(menuSelectedIcon);
        // Bounds are raw pixels, so the icon is 52×52px on every screen density.
        d.setBounds(0, 0, 52, 52);
        //图文混排
        ImageSpan span = new ImageSpan(d);
        // The span covers only the last character, which is the "_" placeholder. For "Area_"
        // (length 5) it covers index 4 to 5, so the text shows "Area" followed by the icon.
        spanText.setSpan(span, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spanText);
    }

    private void setDropDownText(String text, TextView tv) {
        setDropDownText(text, tv, menuUnselectedIcon);
    }

    public void closeMenu() {
        // Resets the open-tab state.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(textUnselectedColor);
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
        }
        // Runs even when no tab index is set, so a popup is still dismissed.
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    public boolean isShowing() {
        if (current_tab_position != -1) {
            return true;
        }
        return false;
    }

    public void userCustom(CustomCallBack customCallBack) {

        // The handler replaces the built-in popup for every tab until the next setDropDownMenu
        // call.
        this.customCallBack = customCallBack;
    }

    private void switchMenu(Object tag) {
        Log.i("qqq", "current_tab_position = " + current_tab_position + ",tag = " + tag);
        // Every tab is redrawn: the tapped one gets the selected icon and colour, and the rest
        // revert to the unselected ones. Any text a popup choice wrote onto another tab's label is
        // replaced by that tab's original tag text.
        for (TextView view : listTV) {
            if (tag.equals(view.getTag())) {
                //选中
                setDropDownText(tag + "_", view, menuSelectedIcon);
                view.setTextColor(textSelectedColor);
            } else {
                setDropDownText(view.getTag() + "_", view);
                view.setTextColor(textUnselectedColor);
            }
        }

        if (customCallBack != null) {
            // Gets null when the tag has no entry in the map.
            customCallBack.byOneself(tag, itemListData.get(tag));
        } else {
            callPopWindow(tag, itemListData.get(tag));
        }
    }


    /**
     * Converts a dp value to pixels, rounded to the nearest pixel.
     */
    public int dpTpPx(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 0.5dp gives
        // 1.0 + 0.5 = 1.5, truncated to 1px. At density 3.0, 12dp gives 36.5, truncated to 36px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * A String[] passed as the varargs argument arrives as that same array of option texts.
     */
    private void callPopWindow(Object tag, String... event) {
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        // The old popup is dismissed first, so switching tabs never leaves two popups open.
        popWindow = new BasePopWindow(getContext(), event);
        popWindow.callBack(new BasePopWindow.CallBack() {
            @Override
            public void onPopClick(String flag) {
                Log.i("qqq", "flag = " + flag);
                // The lambda captures the tag, so the choice updates the tab that opened this
                // popup even if other tabs were tapped since.
                resolveText(tag, flag);
            }
        }).show(this);

    }

    /**
     * Only the visible label changes and the tag keeps the original tab text. Later taps therefore
     * still find the same option list, and callBack receives the original tag with the chosen
     * text.
     */
    public void resolveText(Object tag, String text) {
        for (TextView view : listTV) {
            if (tag.equals(view.getTag())) {
                // The chosen text gets the unselected icon, so the tab looks closed once an option
                // is picked.
                setDropDownText(text + "_", view);
                if (callBack != null) {
                    callBack.checked(tag, text);
                }
            }
        }
    }

    public interface CustomCallBack {
        void byOneself(Object tag, String[] event);
    }


    public interface CallBack {
        void checked(Object tag, String text);
    }

}
