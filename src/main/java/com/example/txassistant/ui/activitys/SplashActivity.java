/*
 * Startup screen that decides where the app goes next. On first launch it shows an agreement page
 * and records acceptance; it then asks for location permission and, granted or denied, checks the
 * version and then the user info. A logged-in user reaches MainActivity, and others reach
 * LoginActivity. Version details go to a cache, SpUtil and App.force. Error codes from the view
 * model go to LoginActivity, either directly or through a dialog. startTime and a shared Handler
 * keep the splash visible for at least 2000 ms before moving to MainActivity or, on a 408/C0201
 * error, to LoginActivity.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseActivity;
import com.example.txassistant.beans.ErrorBean;
import com.example.txassistant.beans.MessageBean;
import com.example.txassistant.beans.UserInfoResBean;
import com.example.txassistant.beans.VersionBean;
import com.example.txassistant.databinding.ActivitySplashBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.WebViewUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.utils.cache.XCache;
import com.example.txassistant.viewmodel.SplashViewModel;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity<SplashViewModel> implements EasyPermissions.PermissionCallbacks{

    private static final int LOCATION_CODE = 1;
    private Handler mHander = new Handler();
    private ActivitySplashBinding binding;
    private MutableLiveData<ErrorBean> errorCodeLiveData;
    private AlertDialog errorDialog;
    /**
     * Taken in onCreate with elapsedRealtime; the minimum-display checks measure from here.
     */
    private long startTime;
    private final int MIN_TIMES = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        errorCodeLiveData = viewModel.getErrorCode();
        doViewObservable();
        startTime = SystemClock.elapsedRealtime();
        // A value of 1 means the agreement was accepted on an earlier launch, so the dialog is
        // skipped.
        if (SpUtil.getInt(getApplicationContext(), "user_xy") == 1) {
            /********************** 获取权限 **************************************/
            methodRequiresLocationPermission();
        } else {
            // The agreement dialog opens 500 ms after creation on the shared handler, which
            // onDestroy clears if the activity dies first.
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_user_xy, null);
                    WebView webView = (WebView) view.findViewById(R.id.web_msg);
                    new WebViewUtil().initWebview(webView, "file:///android_asset/agreement.html");
                    AlertDialog dialog = DialogUtils.createDialog(SplashActivity.this, view);
                    // The dialog can't be cancelled or dismissed by an outside touch, so only the
                    // two buttons leave it.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            if (null != dialog && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Acceptance is stored before the permission request, so later
                            // launches go straight to the permission check.
                            SpUtil.put(getApplicationContext(), "user_xy", 1);
                            /********************** 获取权限 **************************************/
                            methodRequiresLocationPermission();
                        }
                    });
                    view.findViewById(R.id.acb_cancel).setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            if (null != dialog && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Declining closes the app's entry screen without asking for
                            // permissions or loading anything.
                            finish();
                        }
                    });
                }
            }, 500);
        }
    }

    @Override
    public View getLayoutView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    protected SplashViewModel initViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getUserInfoLiveData().observe(this, new Observer<UserInfoResBean>() {
            @Override
            public void onChanged(UserInfoResBean userInfoResBean) {
                String userId = userInfoResBean.getUser().getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    SpUtil.put(getApplicationContext(), "userId", userId);
                }
                long endTime = SystemClock.elapsedRealtime();
                // Example: if user info arrives 700 ms after startTime, MainActivity opens after
                // 2000 − 700 = 1300 ms more; at 2300 ms it opens at once.
                if ((endTime - startTime) > 2000) {
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    mHander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }, (2000 - (endTime - startTime)));
                }
            }
        });
        viewModel.getVersionInfoLiveData().observe(this, new Observer<VersionBean>() {
            @Override
            public void onChanged(VersionBean versionBean) {
                MessageBean message = versionBean.getMessage();
                if (message != null) {
                    // The cache is created on first use and held by the view model, so it lives as
                    // long as the view model does.
                    if (viewModel.getCache() == null) {
                        viewModel.setCache(XCache.get(App.getInstance(), "versionExplain"));
                    }
                    String updateContent = message.getUpdateContent();
                    viewModel.getCache().put("vExplain", updateContent);
                    // The forced-update flag from the server is kept in the App-wide static
                    // App.force.
                    App.force = message.forcedUpdating;
                    SpUtil.put(SplashActivity.this, "downApkUrl", message.getDownload());
                    SpUtil.put(SplashActivity.this, "versionCode", message.getVersionNum());
                }
                // Whether or not a message came back, the flow continues to the user-info step.
                requestUserInfo();
            }
        });
        viewModel.getVersionInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // A failed version check drops the saved download URL and version number, so stale
                // values aren't used, and then continues the flow anyway.
                SpUtil.clear(getApplicationContext(), "downApkUrl");
                SpUtil.clear(getApplicationContext(), "versionCode");
                requestUserInfo();
            }
        });
    }

    private void requestUserInfo() {
        // initData sets this to false when no token is stored, so a missing token always leads to
        // LoginActivity.
        boolean isLogin = SpUtil.getBoolean(getApplicationContext(), "islogin");
        if (isLogin) {
            viewModel.userInfo();
        } else {
            // This path waits a fixed 2000 ms rather than the time left since startTime.
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }, 2000);
        }
    }

    /********************** 获取权限 **************************************/
    @AfterPermissionGranted(LOCATION_CODE)
    private void methodRequiresLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            initData();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "定位是必要权限，请先设置权限！", LOCATION_CODE, perms);
        }
    }

    /*********************** 权限回调****************************/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial does not block startup: loading continues exactly as if permission had been
        // granted.
        initData();
    }

    /*
     * 监听运行失败得错误码
     * */
    private void doViewObservable() {
        errorCodeLiveData.observe(this, new Observer<ErrorBean>() {
            @Override
            public void onChanged(ErrorBean errorBean) {
                String errorCode = errorBean.getErrorCode();
                String msg = errorBean.getMsg();
                boolean initValue = errorBean.isInitValue();
                // errorCode must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (errorCode) {
                    case "500"://返回服务错误
                        error(msg);
                        break;
                    case "404"://返回未找到
                        error(XOutdatedUtils.getString(getApplicationContext(), R.string.error_404));
                        break;
                    case "408":
                    case "C0201":
                        // Session-type codes go to login without a dialog, after the same minimum
                        // display time used for MainActivity.
                        long endTime2 = SystemClock.elapsedRealtime();
                        if ((endTime2 - startTime) > 2000) {
                            startActivity(LoginActivity.class);
                            finish();
                        } else {
                            mHander.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(LoginActivity.class);
                                    finish();
                                }
                            }, (2000 - (endTime2 - startTime)));
                        }
                        break;
                    case "502":
                    case "503":
                    case "504":
                    case "1000":
                    case "99999":
                        error(msg);
                        break;
                    default:
                        // Any unlisted code shows a generic failure message that includes the
                        // code.
                        error("获取信息失败，失败码：" + errorCode);
                        break;
                }
            }
        });
    }

    protected void error(String errorMsg) {
        // The dialog is built only once, so its message is the one from the first call; later
        // calls only re-show it when it is hidden.
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("友情提示")
                    .setMessage(errorMsg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Acknowledging any error sends the user to LoginActivity and closes
                            // the splash.
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    }).create();
        }
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        String sToken = SpUtil.getString(getApplicationContext(), "token");
        // An empty token forces the logged-out state before the version check, which then leads to
        // requestUserInfo.
        if (TextUtils.isEmpty(sToken)) {
            SpUtil.put(getApplicationContext(), "islogin", false);
        }
        viewModel.querySoftwareMaxVersionControlBySoftwareName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHander != null) {
            // Removing all pending runnables stops delayed navigation or the agreement dialog from
            // running after destruction. The handler is then set to null.
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
    }
}
