/*
 * Base for one vlayout section of a RecyclerView. Every row is inflated from one layout, and each
 * position's item from its own list is handed to the subclass's bindData. The LayoutHelper given
 * at construction goes back to the DelegateAdapter unchanged. refresh replaces the whole list and
 * reports a full data change.
 */
package com.telrolix.jianiuclub.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private final int mLayoutId;
    private final LayoutHelper mLayoutHelper;
    /**
     * Holds copies of the items, so changes to the caller's list are not seen until the next
     * refresh.
     */
    private final List<T> mData = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper) {
        mLayoutId = layoutId;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout's params resolve.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public void refresh(List<T> list) {
        // A null list throws at addAll after the clear, leaving the list empty with no change
        // reported.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
