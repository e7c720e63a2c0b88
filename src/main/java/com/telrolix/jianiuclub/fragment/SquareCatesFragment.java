/*
 * Shows a list of square categories fetched from the server and reports the chosen one back
 * through the default EventBus. initViews sets up a vlayout VirtualLayoutManager with a
 * DelegateAdapter holding one linear SimpleDelegateAdapter. It then starts an asynchronous GET
 * whose non-empty result is handed to that adapter on the main thread. Tapping a row posts a
 * comma-separated MessageEvent and pops this page off the stack.
 */
package com.telrolix.jianiuclub.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telrolix.jianiuclub.R;
import com.telrolix.jianiuclub.adapter.base.delegate.SimpleDelegateAdapter;
import com.telrolix.jianiuclub.adapter.entity.SquareCateInfo;
import com.telrolix.jianiuclub.core.BaseFragment;
import com.telrolix.jianiuclub.databinding.FragmentSquareCatesBinding;
import com.telrolix.jianiuclub.event.MessageEvent;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.cache.model.CacheMode;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Page(name = "选择广场分类", anim = CoreAnim.none)
public class SquareCatesFragment extends BaseFragment<FragmentSquareCatesBinding> {

    /**
     * Assigned in initViews before the request is executed, because the HTTP success callback
     * refreshes it.
     */
    private SimpleDelegateAdapter<SquareCateInfo> mSquareAdapter;

    @Override
    protected FragmentSquareCatesBinding viewBindingInflate(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        // Passing the container with false lets it supply layout params without attaching the
        // root.
        return FragmentSquareCatesBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // set the recycle pool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Caps pooled holders for view type 0 at 10; other view types keep the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 10);

        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );

        // linear
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mSquareAdapter = new SimpleDelegateAdapter<SquareCateInfo>(
                R.layout.adapter_square_cates_item, linearLayoutHelper) {
            @Override
            protected void bindData(
                    @NonNull RecyclerViewHolder holder,
                    int position,
                    SquareCateInfo item
            ) {
                // A null item returns early, so a recycled row keeps whatever it last showed.
                if (item == null) {
                    return;
                }
                holder.text(R.id.tvName, item.name);
                holder.image(R.id.ivImage, item.img);
                // The event text is "SquareCatesFragment,<id>,<name>", with ASCII commas in the
                // name turned into full-width ones so a receiver splitting on ',' keeps the name
                // in one piece; id 7 and name "A,B" give "SquareCatesFragment,7,A，B". The page
                // closes right after posting.
                holder.click(R.id.ll_container, v -> {
                    EventBus.getDefault()
                            .post(new MessageEvent(
                                    "SquareCatesFragment," + item.getId() + "," + item.name.replace(",", "，")
                            ));

                    popToBack();
                });
            }
        };

        // 创建DelegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mSquareAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);

        // The result is cached under a fixed key with CacheMode.DEFAULT. syncRequest(false) runs
        // the call asynchronously, and onMainThread(true) delivers callbacks on the UI thread, so
        // onSuccess can touch the adapter directly.
        XHttp.get("/index/post/getSquareCates")
                .syncRequest(false)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey("cachekey-all-square-cates")
                .onMainThread(true)
                .execute(new SimpleCallBack<List<SquareCateInfo>>() {
                    // Failures are ignored here, so the list keeps its current contents and no
                    // message is shown.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(List<SquareCateInfo> response) {
                        // A null or empty result leaves the existing rows in place rather than
                        // clearing them.
                        if (response == null || response.size() <= 0) {
                            return;
                        }

                        mSquareAdapter.refresh(response);
                    }
                });
    }
}
