/*
 * Message list screen that inflates its binding and switches the base container straight to its
 * empty state, with no data loading or refresh. Like HomeFragment, it uses a fragment-scoped view
 * model and turns off fitsSystemWindows on the base content row, so that row is not padded for the
 * system bars.
 */
package com.example.txassistant.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseFragment;
import com.example.txassistant.databinding.FragmentMsgBinding;
import com.example.txassistant.viewmodel.MessageViewModel;

/*****
 * 消息列表
 */
public class MessageFragment extends BaseFragment<MessageViewModel> {

    private FragmentMsgBinding binding;
    @Override
    public MessageViewModel initViewModel() {
        return new ViewModelProvider(this).get(MessageViewModel.class);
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
        binding = FragmentMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // showEmpty is called on every setup, so the screen starts in the empty state whatever the
        // view model holds.
        fl_container.showEmpty();

        LinearLayout ll_content_t= getContentView().findViewById(R.id.ll_content_t);
        ll_content_t.setFitsSystemWindows(false);
    }
}
