/*
 * Menu screen with four tappable rows, each opening its own screen: department info, the product
 * information list, commerce info entry and base info management. It loads no data and registers
 * no observers; creating it only sets up the title bar and wires the four clicks.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityPerfectSimpleInfoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.viewmodel.PerfectSimpleInfoViewModel;

public class PerfectSimpleInfoActivity extends BaseTitileActivity<PerfectSimpleInfoViewModel> {

    private ActivityPerfectSimpleInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only initView runs here. Unlike the list screens, it calls neither initViewObservable
        // nor initData, because every row is static.
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPerfectSimpleInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PerfectSimpleInfoViewModel initViewModel() {
        return new ViewModelProvider(this).get(PerfectSimpleInfoViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("简易信息", true));

        //主体信息
        binding.ll4.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(DeptInfoActivity.class);
            }
        });

        //农资/信息录入
        binding.ll3.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(PerfectInformationActivity.class);
            }
        });

        //商事信息录入
        binding.ll6.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(CommerceInfoActivity.class);
            }
        });

        //基础信息管理
        binding.llBaseInfo.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(BaseInfoManageActivity.class);
            }
        });

    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Returning false leaves out the inherited refresh layout, since nothing on this screen
        // reloads.
        return false;
    }

}
