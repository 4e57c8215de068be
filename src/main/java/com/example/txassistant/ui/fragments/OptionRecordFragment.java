/*
 * Operation record list that attaches a vertical linear list with an OptonRecordAdapter over an
 * empty list and shows the content state. Its OptionRecordViewModel comes from the host activity's
 * provider. It is therefore shared with that activity and with any other fragment that asks the
 * same activity for it. initData and initViewObservable add nothing beyond the base class.
 */
package com.example.txassistant.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.txassistant.base.BaseFragment;
import com.example.txassistant.databinding.LayoutOptionRecordBinding;
import com.example.txassistant.ui.adapter.OptonRecordAdapter;
import com.example.txassistant.viewmodel.OptionRecordViewModel;

import java.util.ArrayList;

/**
 * 操作记录
 *
 */
public class OptionRecordFragment extends BaseFragment<OptionRecordViewModel> {

    private LayoutOptionRecordBinding binding;

    @Override
    public OptionRecordViewModel initViewModel() {
        // getActivity must be non-null when this runs, because the activity is the owner that the
        // provider scopes the view model to.
        return new ViewModelProvider(getActivity()).get(OptionRecordViewModel.class);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    protected void againRequest() {

    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        binding = LayoutOptionRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        fl_container.showContent();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is a local, so the fragment keeps no field for it; later updates have to
        // reach it through binding.recyclerView.getAdapter().
        OptonRecordAdapter adapter = new OptonRecordAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
