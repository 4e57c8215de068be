/*
 * Only onCreate's call to initView runs here. It sets a white status bar, installs the default
 * title bar with the title "附近主体", and puts the base container into its empty state. Unlike the
 * other screens, initViewObservable is not called.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityNearBinding;
import com.example.txassistant.viewmodel.NearViewModel;

/**
 * 附近主体
 */
public class NearActivity extends BaseTitileActivity<NearViewModel> {
    private ActivityNearBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityNearBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected NearViewModel initViewModel() {
        return new ViewModelProvider(this).get(NearViewModel.class);
    }

    @Override
    public void initView() {
        //设置白色状态栏
        setStatusBarColorAndLightMode(this,R.color.color_white);
        //标题栏
        setTitlebar(getDefTitlebar("附近主体",true));
        // The empty state is set directly after setup, with no request beforehand.
        container.showEmpty();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
