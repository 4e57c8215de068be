/*
 * Account screen that shows the stored real name and phone number, and offers version info, cache
 * clearing, password change, the bundled user agreement and logout. Cache clearing runs
 * viewModel.clearTableDate on a plain thread and posts the dialog dismissal and toast back through
 * mHandler. Logout starts with a confirm dialog, then calls viewModel.logout. Its LiveData result
 * drives the rest: clear the login state, stop GPSPlotService if it is live, clear the tables, and
 * show a success dialog that leads to the login screen. The logout button is disabled while the
 * request is pending and enabled again on success or error.
 */
package com.example.txassistant.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.GPSPlotService;
import com.example.txassistant.R;
import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseActivity;
import com.example.txassistant.base.BaseFragment;
import com.example.txassistant.databinding.FragmentMyBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.activitys.BrowserActivity;
import com.example.txassistant.ui.activitys.LoginActivity;
import com.example.txassistant.ui.activitys.UpdatePwActivity;
import com.example.txassistant.ui.activitys.VersionInfoActivity;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.MyViewModel;
import com.example.txassistant.weight.SuccDialog;

/***
 * 我的
 */
public class MyFragment  extends BaseFragment<MyViewModel> {

    private FragmentMyBinding binding;
    /**
     * Created with the looper of the thread that builds the fragment, so runnables posted from the
     * worker thread run where views may be touched.
     */
    private Handler mHandler = new Handler();
    @Override
    public MyViewModel initViewModel() {
        return new ViewModelProvider(this).get(MyViewModel.class);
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
        binding = FragmentMyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        fl_container.showContent();

        LinearLayout ll_content_t = getContentView().findViewById(R.id.ll_content_t);
        ll_content_t.setFitsSystemWindows(false);

        // Read once at setup from stored keys, so later changes show only after initView runs
        // again.
        String phoneNum = SpUtil.getString(getContext(), "phoneNum");
        String realName = SpUtil.getString(getContext(), "realName");
        binding.tvName.setText(TXUtil.getNoNullString(realName));
        binding.tvTel.setText(TXUtil.getNoNullString(phoneNum));

        binding.tvVersion.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(VersionInfoActivity.class);
            }
        });

        binding.tvClearData.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {//清理数据
                ((BaseActivity)getActivity()).showDialog();
                // Runs clearTableDate off the main thread. The thread is not kept anywhere, so it
                // runs to the end even if the fragment goes away.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.clearTableDate();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may be detached by the time this runs, and then
                                // getActivity is null. Returning early skips the dismiss and the
                                // toast, which would otherwise use a null context.
                                BaseActivity activity = (BaseActivity) getActivity();
                                if (activity == null)
                                    return;
                                activity.dismissDialog();
                                Toast.makeText(activity, "已清理本地缓存", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }
        });

        binding.tvUpdatePw.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {//修改密码
                startActivity(UpdatePwActivity.class);
            }
        });



        binding.btnLogout.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                outLoginWarn();
            }
        });

        binding.llXy.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                // Opens the agreement page bundled in the app's assets, with the screen title
                // passed as the "title" extra.
                Uri uri = Uri.parse("file:///android_asset/agreement.html");
                intent.setData(uri);
                intent.putExtra("title","用户协议和隐私政策");
                startActivity(intent);
            }
        });


    }

    private void outLoginWarn(){
        View itemBntView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_two_b, null);
        TextView dialog_msg =  itemBntView.findViewById(R.id.tv_msg);
        dialog_msg.setText("退出后将会清空本账号数据缓存，是否退出本次登录？");
        AlertDialog dialog = DialogUtils.createDialog(getActivity(),itemBntView);

        // Dismisses the dialog and disables the button before calling logout, so a second tap
        // cannot send another request. The button stays disabled until the logout LiveData fires
        // or error runs.
        itemBntView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog!=null&& dialog.isShowing())
                    dialog.dismiss();

                setLoginoutBtn(false);
                viewModel.logout();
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

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emitted value counts as a successful logout; the String itself is not read.
        viewModel.getLogoutLivedata().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                clearLoginState();
                //关闭后台服务
                if (GPSPlotService.serviceIsLive){
                    getContext().stopService(new Intent(getContext(),GPSPlotService.class));
                }
                // Clears the local tables as part of logout, in line with the warning text shown
                // in outLoginWarn.
                viewModel.clearTableDate();
                SuccDialog succDialog = new SuccDialog((BaseActivity) getActivity());
                succDialog.setTv_des("已成功退出");
                succDialog.showDialog();
                // The callback opens the login screen, calls loginout on the host activity, then
                // has App clear its tracked activities.
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        startActivity(LoginActivity.class);
                        ((BaseActivity) getActivity()).loginout();
                        App.getInstance().clearActivitys();
                    }
                });
                // Runs right after the success dialog is shown, not after its callback, so the
                // button is usable again while the dialog is up.
                setLoginoutBtn(true);
            }
        });

    }

    @Override
    protected void error(String msg) {
        super.error(msg);
        setLoginoutBtn(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending posts, so a toast runnable from the cache-clear thread does not run
        // after destroy.
        if (mHandler!=null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Label and enabled state change together: false shows the wait text and blocks taps, true
     * restores the logout text.
     */
    private void setLoginoutBtn(boolean clickable){
        if (clickable){
            binding.btnLogout.setText("退出登录");
        }else {
            binding.btnLogout.setText("请稍等");
        }
        binding.btnLogout.setEnabled(clickable);
    }
}
