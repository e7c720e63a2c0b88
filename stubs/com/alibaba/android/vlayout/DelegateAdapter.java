// Stand-in for vlayout: shows the added adapters one after another.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the added adapters' rows one after another. The layout manager and every LayoutHelper go
 * unused, whereas vlayout lays out each adapter's section with its helper.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<Adapter> mAdapters = new ArrayList<>();

  public DelegateAdapter(VirtualLayoutManager layoutManager) {
  }

  public void addAdapter(Adapter adapter) {
    mAdapters.add(adapter);
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }
    });
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return offset(mAdapters.size());
  }

  private int offset(int type) {
    int count = 0;
    for (int i = 0; i < type; i++) {
      count += mAdapters.get(i).getItemCount();
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    int type = 0;
    while (position >= offset(type + 1)) {
      type++;
    }
    return type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return mAdapters.get(viewType).onCreateViewHolder(parent, 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    mAdapters.get(type).onBindViewHolder(holder, position - offset(type));
  }

  public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract LayoutHelper onCreateLayoutHelper();
  }
}
