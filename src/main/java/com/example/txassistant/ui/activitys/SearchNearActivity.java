/*
 * A screen with no search logic of its own: it inflates its layout, switches the base container to
 * its content state, and asks for no refresh layout.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivitySearchNearBinding;
import com.example.txassistant.viewmodel.SearchNearViewModel;

public class SearchNearActivity extends BaseTitileActivity<SearchNearViewModel> {

    private ActivitySearchNearBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivitySearchNearBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SearchNearViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchNearViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Returning false tells the base activity not to wrap this screen in a refresh layout.
        return false;
    }
}
