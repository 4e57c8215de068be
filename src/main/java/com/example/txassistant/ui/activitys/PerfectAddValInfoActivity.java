/*
 * Shows a screen of added-value information in the shared title-bar base activity. Its only action
 * is a tap on the ll2 view, which opens ScenePhotosActivity.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityPerfectAddValInfoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.viewmodel.PerfectAddValInfoViewModel;

public class PerfectAddValInfoActivity extends BaseTitileActivity<PerfectAddValInfoViewModel> {
    private ActivityPerfectAddValInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only initView runs here. No observers are set up and no data is loaded.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPerfectAddValInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PerfectAddValInfoViewModel initViewModel() {
        return new ViewModelProvider(this).get(PerfectAddValInfoViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("增值信息", true));
        binding.ll2.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Opens the scene photos screen without extras and without waiting for a result.
                startActivity(ScenePhotosActivity.class);
            }
        });
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // False keeps this screen out of the refresh layout, so it has no pull-to-refresh.
        return false;
    }
}
