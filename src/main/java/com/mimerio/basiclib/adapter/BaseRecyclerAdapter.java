/*
 * RecyclerView adapter for one item layout, backed by its own copy of the given collection.
 * onCreateViewHolder inflates layoutId into a SmartViewHolder together with the click listener,
 * and onBindViewHolder records the position on the holder before handing the item to the
 * subclass's three-argument onBindViewHolder. refresh replaces the contents and redraws the whole
 * list.
 */
package com.mimerio.basiclib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局的通用列表适配器，子类只需绑定每一项
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int layoutId;
    private final List<T> list;
    /**
     * Handed to each holder when it is created, not when it is bound.
     */
    private AdapterView.OnItemClickListener listener;

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        // Copies the collection, so later changes to the caller's collection do not reach the
        // adapter; a null collection throws here.
        this.list = new ArrayList<>(collection);
        this.layoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SmartViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        // The position is stored before the subclass bind runs, so the holder carries the index of
        // the item being shown.
        holder.setPosition(position);
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // An empty collection empties the list; notifyDataSetChanged rebinds every visible row
        // without item animations.
        list.clear();
        list.addAll(collection);
        notifyDataSetChanged();
        return this;
    }
}
