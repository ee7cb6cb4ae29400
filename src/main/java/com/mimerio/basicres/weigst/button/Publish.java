/*
 * A compound button that inflates widget_btn_publish into itself and swaps a text label for a
 * progress bar. Callers call callClick when work starts, so the spinner replaces the label, and
 * callOver when it ends. Taps on the root layout reach the OnClickListener2 set through
 * setOnClickListener2. The label text and an optional shared size come from the Publish styleable
 * attributes.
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

import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basicres.R;

public class Publish extends FrameLayout {

    private TextView tv_publish;
    private ProgressBar progress;
    private FrameLayout rl_root;
    View view;

    public Publish(Context context) {
        super(context);
        init(context, null);
    }

    public Publish(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public Publish(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Empty override: the view draws nothing of its own, and its children are still drawn through
     * dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }

    private void init(Context  context, AttributeSet attrs){
        // With this as root, the layout is attached as children and this view is returned, so the
        // lookups below search those children.
        view = View.inflate(context, R.layout.widget_btn_publish, this);
        tv_publish = view.findViewById(R.id.tv_p_name);
        progress = view.findViewById(R.id.pb_p_progress);
        rl_root =  view.findViewById(R.id.rl_p_root);
        // For the Context-only constructor attrs is null, so only defaults come back: no name and
        // a size of 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.Publish);
        String tv_name = typedArray.getString(R.styleable.Publish_tvName);
        float width = typedArray.getDimension(R.styleable.Publish_width2,0);
        float height = typedArray.getDimension(R.styleable.Publish_height2,0);
        if (!TextUtils.isEmpty(tv_name)){
            tv_publish.setText(tv_name);
        }
        // The size applies only when both values are nonzero, and one LayoutParams is shared, so
        // 120.6 by 40 pixels gives both views 120 by 40.
        if (width !=0 && height != 0){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)width,(int)height);
            tv_publish.setLayoutParams(layoutParams);
            progress.setLayoutParams(layoutParams);
        }
        // Taps are forwarded only while a listener is set; without one they do nothing.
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

    /**
     * Null or empty text is ignored, so the label cannot be cleared here.
     */
    public void setText2(String text){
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
        }else{
            LogUtils.i("register callOver   tv_publish = "+tv_publish);
            LogUtils.i("register callOver   progress = "+progress);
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
