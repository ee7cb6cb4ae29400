/*
 * RecyclerView holder that turns item clicks into AdapterView.OnItemClickListener calls and offers
 * chained setters for child views. The constructor registers the holder as the item's click
 * listener and gives items that have no background the theme's selectable background. onClick
 * reports the adapter position, falling back to one stored through setPosition. Each setter finds
 * its view through findViewById, where id 0 means the item view itself, and returns the holder for
 * chaining.
 */
package com.mimerio.basiclib.adapter;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;
    /**
     * Fallback position for clicks; -1 means none was set.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener)
    {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);

        // Only items without their own background get the selectable drawable. Padding is saved
        // first and reapplied afterwards, because setting a background resource can replace the
        // view's padding with the drawable's padding.
        if (itemView.getBackground() == null)
        {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setPosition(int position)
    {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null)
        {
            // getAdapterPosition is negative when the holder has no current adapter position, for
            // example during a pending layout. The stored mPosition is used then, and if it is
            // still -1 the click is dropped. The parent argument passed to the listener is null.
            int pos = getAdapterPosition();
            if (pos >= 0)
            {
                mListener.onItemClick(null, v, pos, getItemId());
            }
            else if (mPosition > -1)
            {
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    private View findViewById(int viewId)
    {
        return viewId == 0 ? itemView : itemView.findViewById(viewId);
    }

    public SmartViewHolder text(int viewId, CharSequence text)
    {
        View view = findViewById(viewId);
        // Every setter silently skips a missing view or a view of the wrong type, since instanceof
        // is false for null.
        if (view instanceof TextView)
        {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(int viewId, @StringRes int stringId)
    {
        View view = findViewById(viewId);
        if (view instanceof TextView)
        {
            ((TextView) view).setText(stringId);
        }
        return this;
    }

    public SmartViewHolder textColorId(int viewId,int colorId)
    {
        View view = findViewById(viewId);
        if (view instanceof TextView)
        {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int viewId, int resourceId)
    {
        View view = findViewById(viewId);
        if (view instanceof ImageView)
        {
            ((ImageView) view).setImageResource(resourceId);
        }
        return this;
    }

    public View image(int viewId)
    {
        return findViewById(viewId);
    }

    public View getView(int viewId)
    {
        return findViewById(viewId);
    }
}
