/*
 * Home screen built on the shared base fragment. It inflates its view binding, shows the content
 * state without a refresh layout, and wires image buttons that each open another screen. The
 * insert button compares the stored deptType with the enterprise user type as text. For that type
 * it shows a warning dialog; for any other it opens BrowserActivity on the configured URL.
 */
package com.example.txassistant.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseFragment;
import com.example.txassistant.databinding.FragmentHomeBinding;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.activitys.BrowserActivity;
import com.example.txassistant.ui.activitys.DeptPerfectActivity;
import com.example.txassistant.ui.activitys.HomeMarkerActivity;
import com.example.txassistant.ui.activitys.LabelDisActivity;
import com.example.txassistant.ui.activitys.OptionRecordActivity;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.HomeViewmodel;

/***
 * 首页
 */

public class HomeFragment extends BaseFragment<HomeViewmodel> {

    /**
     * Set in getLayoutView and read in initView, so getLayoutView has to run first.
     */
    private FragmentHomeBinding binding;

    @Override
    public HomeViewmodel initViewModel() {
        // Scoped to this fragment, so each HomeFragment gets its own view model instead of sharing
        // the activity's.
        return new ViewModelProvider(this).get(HomeViewmodel.class);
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
        // The single-argument inflate does not attach the root to the container; the base class
        // decides where the returned view goes.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // fl_container comes from the base class and is switched straight to content, since this
        // screen loads nothing first.
        fl_container.showContent();

        LinearLayout ll_content_t= getContentView().findViewById(R.id.ll_content_t);
        // Turning off fitsSystemWindows on the base content row stops it being padded for the
        // system bars.
        ll_content_t.setFitsSystemWindows(false);

        // Read once at setup, so a change to the stored deptType is not seen until initView runs
        // again.
        String depttype = SpUtil.getString(getActivity(), "deptType");
        binding.ivPerfectInfo.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(DeptPerfectActivity.class);
            }
        });
        binding.ivBq.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(LabelDisActivity.class);
            }
        });

        binding.plotMark.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(HomeMarkerActivity.class);
            }
        });
        binding.ivRecord.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(OptionRecordActivity.class);
            }
        });
        binding.ivInsert.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The enum's type is turned into text to match the stored string. A null stored
                // value fails equals and falls through to the browser.
                if ((DeptType.TYPE_enterprise_user.getType()+"").equals(depttype)){
                    showWarnMsg();
                    return ;
                }
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                Uri uri = Uri.parse(Constants.nongantongUrl);
                intent.setData(uri);
               startActivity(intent);
            }
        });

    }


    /**
     * Builds the warning dialog from dialog_two_b. The OK button and the close icon both only
     * dismiss it, so the warning blocks nothing beyond the return above.
     */
    private void showWarnMsg(){
        View itemBntView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_two_b, null);
        TextView dialog_msg =  itemBntView.findViewById(R.id.tv_msg);
        dialog_msg.setText(XOutdatedUtils.getString(getActivity(),R.string.warn_msg_1));
        AlertDialog dialog= DialogUtils.createDialog(getActivity(),itemBntView);

        itemBntView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog!=null&& dialog.isShowing())
                    dialog.dismiss();
            }
        });
        itemBntView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog!=null&& dialog.isShowing())
                    dialog.dismiss();
            }
        });

    }


}
