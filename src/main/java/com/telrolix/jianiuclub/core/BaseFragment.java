/*
 * Base for pages whose views come from a view binding. onCreateView asks the subclass to inflate
 * the binding, stores it in the binding field, then calls initViews and returns the binding's
 * root. Because of that order, initViews can already reach views through binding.
 */
package com.telrolix.jianiuclub.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.core.XPageFragment;

public abstract class BaseFragment<Binding extends ViewBinding> extends XPageFragment {
    protected Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is replaced on each view creation and never cleared here, so after the view is
        // destroyed it still points at the old views.
        binding = viewBindingInflate(inflater, container);
        initViews();
        return binding.getRoot();
    }

    protected abstract Binding viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();
}
