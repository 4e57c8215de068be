/*
 * Hosts a page loaded from the app's assets plus three buttons that start, stop or clear GPS
 * reporting. Starting goes through a chain. The start button checks GPS and, if it is off, opens
 * the system location settings. onActivityResult resumes the flow once GPS is on.
 * methodRequiresLocationPermission then calls openService only when both location permissions are
 * held. openService starts GPSService unless TXUtil reports it already running, while the stop
 * button stops it with no check. Clearing is handed to the view model, and the observer registered
 * in initViewObservable shows a toast whenever the view model's clear-location LiveData emits.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.GPSService;
import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityPlotMarkBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.WebViewUtil;
import com.example.txassistant.viewmodel.PlotMarkViewModel;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PlotMarkActivity extends BaseTitileActivity<PlotMarkViewModel> {
    private ActivityPlotMarkBinding binding;
    private static final int LOCATION_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPlotMarkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotMarkViewModel initViewModel() {
        return new ViewModelProvider(this).get(PlotMarkViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("基地上报"));
        // Loads the bundled page from the app's assets folder rather than from the network.
        new WebViewUtil().initWebview(binding.webView1, "file:///android_asset/index.html");
        binding.startLocation.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                GpsUtil gpsUtil = new GpsUtil();
                // If GPS is off, the settings screen opens with request code 0. onActivityResult
                // resumes the permission step only for that code once GPS is on.
                boolean open = GpsUtil.checkGps(PlotMarkActivity.this);
                if (!open) {  // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                } else {
                    methodRequiresLocationPermission();
                }
            }
        });
        binding.stopLocation.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(PlotMarkActivity.this, GPSService.class);
                // Stops GPSService whether or not it is running; there is no running check on this
                // path, unlike openService.
                stopService(intent);
            }
        });
        binding.clearLocation.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The toast confirming the clear comes from the LiveData observer set up in
                // initViewObservable, not from this call.
                viewModel.clearLocation();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getClearLocationLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(PlotMarkActivity.this, "删除成功.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @AfterPermissionGranted(LOCATION_CODE)
    private void methodRequiresLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
        // Both fine and coarse location must be granted; if only one is held, the request is made
        // again for the pair.
        if (EasyPermissions.hasPermissions(this, perms)) {
            openService();
        } else {
            // After the user grants the request, the annotation on this method lets it run again
            // and reach openService.
            EasyPermissions.requestPermissions(this, "定位用来获取当前位置信息，请设置允许访问权限！", LOCATION_CODE, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; GPS is read again instead, so returning from settings
        // without enabling it simply ends the flow.
        if (requestCode == 0 && GpsUtil.checkGps(this)) {
            methodRequiresLocationPermission();
        }
    }

    public void openService() {
        //上报汇报。
        if (!TXUtil.isServiceRunning(this, "com.example.txassistant.GPSService")) {
            Toast.makeText(this, "GPSService 开始运行。。。", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, GPSService.class);
            startService(intent);
        } else {
            Toast.makeText(this, "GPSService 已经运行。。。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
