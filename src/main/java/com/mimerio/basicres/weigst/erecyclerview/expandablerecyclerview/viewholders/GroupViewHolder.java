/*
 * A group header holder that flips its own expanded flag on every click of its item view and then
 * calls the matching hook. expand and collapse do nothing here; subclasses override them.
 */
package com.mimerio.basicres.weigst.erecyclerview.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组标题的 ViewHolder：点击在展开与折叠之间切换，分组起始为展开
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Starts true, so the first click calls collapse and the second calls expand.
     */
    private boolean expanded = true;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    public void expand() {
    }

    public void collapse() {
    }
}
