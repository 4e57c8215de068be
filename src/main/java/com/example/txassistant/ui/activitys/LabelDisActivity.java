/*
 * Shows a titled label-assignment screen with a white status bar and the container in its empty
 * state; nothing is loaded or bound beyond creating the view model.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityLabelDisBinding;
import com.example.txassistant.viewmodel.LabelDisViewModel;

/**
 * 标签分配
 */
public class LabelDisActivity extends BaseTitileActivity<LabelDisViewModel> {

    private ActivityLabelDisBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView depends on container and the base title helpers, so it runs only after
        // super.onCreate.
        initView();
    }
    @Override
    public View getLayoutView() {
        binding= ActivityLabelDisBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LabelDisViewModel initViewModel() {
        return new ViewModelProvider(this).get(LabelDisViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("标签分配",true));
        // Shows the empty state rather than content.
        container.showEmpty();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Tells the base class not to add a refresh layout.
        return false;
    }
}
