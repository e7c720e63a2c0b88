/*
 * Lists topics fetched from the server so one can be picked, then sends the pick back through the
 * default EventBus. initViews builds a VirtualLayoutManager with a DelegateAdapter wrapping a
 * single linear SimpleDelegateAdapter of topic rows. It then issues an asynchronous, cached GET
 * whose non-empty result is passed to that adapter on the main thread. A tap posts a
 * comma-separated MessageEvent and pops the page.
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
import com.telrolix.jianiuclub.adapter.entity.TopicInfo;
import com.telrolix.jianiuclub.core.BaseFragment;
import com.telrolix.jianiuclub.databinding.FragmentTopicsBinding;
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

@Page(name = "选择话题", anim = CoreAnim.none)
public class TopicsFragment extends BaseFragment<FragmentTopicsBinding> {

    /**
     * Must be set before the request below runs, since its success callback refreshes this
     * adapter.
     */
    private SimpleDelegateAdapter<TopicInfo> mAdapter;

    @Override
    protected FragmentTopicsBinding viewBindingInflate(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        // The container only supplies layout params here; the root is not attached to it.
        return FragmentTopicsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // set the recycle pool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Only view type 0 is limited, to 10 pooled holders; other types keep the pool's default.
        viewPool.setMaxRecycledViews(0, 10);

        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );

        // linear
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mAdapter = new SimpleDelegateAdapter<TopicInfo>(R.layout.adapter_topics_item, linearLayoutHelper) {
            @Override
            protected void bindData(
                    @NonNull RecyclerViewHolder holder,
                    int position,
                    TopicInfo data
            ) {
                // Null entries bind nothing and leave the row's previous content visible.
                if (data == null) {
                    return;
                }

                // Titles are shown wrapped in hash marks, so topic "abc" displays as "#abc#".
                holder.text(R.id.tv_title, "#" + data.topic + "#");
                // The message reads "TopicsFragment,<id>,<topic>". ASCII commas in the topic
                // become full-width commas so splitting on ',' keeps it whole; id 3 and topic
                // "x,y" give "TopicsFragment,3,x，y". The picker then closes itself.
                holder.click(R.id.ll_container, v -> {
                    EventBus
                            .getDefault()
                            .post(new MessageEvent(
                                    "TopicsFragment," + data.id + "," + data.topic.replace(",", "，"))
                            );
                    popToBack();
                });
            }
        };

        // 创建DelegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);

        // Sends type=1 as a request parameter and caches the reply under its own fixed key. The
        // call runs asynchronously, with callbacks on the main thread.
        XHttp.get("/index/post/getTopic")
                .params("type", 1)
                .syncRequest(false)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey("cachekey-all-topics")
                .onMainThread(true)
                .execute(new SimpleCallBack<List<TopicInfo>>() {
                    // Errors are dropped without feedback, leaving the list as it was.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(List<TopicInfo> response) {
                        // Null or empty responses return early, so previously shown topics are not
                        // cleared.
                        if (response == null || response.size() <= 0) {
                            return;
                        }

                        mAdapter.refresh(response);
                    }
                });
    }
}
