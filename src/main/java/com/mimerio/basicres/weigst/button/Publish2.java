/*
 * The same label-and-spinner button as Publish, inflating widget_btn_publish2 and reading the same
 * Publish styleable attributes. Only the two constructors that take an AttributeSet run init. When
 * the view is built with just a Context, no layout is inflated and every view field stays null.
 * The text and state methods then skip their work through their null checks, and a stored
 * OnClickListener2 is never called. callOver logs nothing when the views are absent.
 */
package com.mimerio.basicres.weigst.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimerio.basicres.R;

public class Publish2 extends FrameLayout {

    private TextView tv_publish;
    private ProgressBar progress;
    private FrameLayout rl_root;
    View view;

    public Publish2(Context context) {
        super(context);

    }

    public Publish2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public Publish2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Empty override; the children are still drawn through dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }

    private void init(Context  context, AttributeSet attrs){
        // Inflating with this as root attaches the layout and returns this view, so view and this
        // are the same object.
        view = View.inflate(context, R.layout.widget_btn_publish2, this);
        tv_publish = view.findViewById(R.id.tv_p_name);
        progress = view.findViewById(R.id.pb_p_progress);
        rl_root =  view.findViewById(R.id.rl_p_root);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.Publish);
        String tv_name = typedArray.getString(R.styleable.Publish_tvName);
        float width = typedArray.getDimension(R.styleable.Publish_width2,0);
        float height = typedArray.getDimension(R.styleable.Publish_height2,0);
        if (!TextUtils.isEmpty(tv_name)){
            tv_publish.setText(tv_name);
        }
        // Both dimensions must be nonzero; the shared LayoutParams gives the label and the spinner
        // the same pixel size, with fractions truncated.
        if (width !=0 && height != 0){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)width,(int)height);
            tv_publish.setLayoutParams(layoutParams);
            progress.setLayoutParams(layoutParams);
        }
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick();
                }
            }
        });
        typedArray.recycle();
    }

    public void setText2(String text){
        // Null or empty text leaves the label unchanged.
        if (tv_publish != null && !TextUtils.isEmpty(text)){
            tv_publish.setText(text);
        }
    }

    public void callClick(){
        if (tv_publish != null && progress != null){
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            tv_publish.setVisibility(INVISIBLE);
            progress.setVisibility(VISIBLE);
        }
    }

    public void callOver(){
        if (tv_publish != null && progress != null){
            tv_publish.setVisibility(VISIBLE);
            progress.setVisibility(INVISIBLE);
        }
    }

    private OnClickListener2 listener;
    public void setOnClickListener2(OnClickListener2 listener){
        this.listener= listener;
    }
    public interface OnClickListener2{
        void onClick();
    }

}
