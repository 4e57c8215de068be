/*
 * Shows the app version, tells the user whether a newer version is recorded and opens either a
 * release-notes dialog or the update screen. It compares the version name saved under
 * "versionCode" in shared preferences with the running app's version name. initView() sets up the
 * texts and click handlers, then initData() opens the "versionExplain" cache. The release-notes
 * dialog later reads the HTML stored under "vExplain" in that cache. VersionUpdateActivity reads
 * the same cache and key.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityVersionInfoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DeviceTool;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.WebViewUtil;
import com.example.txassistant.utils.cache.XCache;
import com.example.txassistant.viewmodel.VersionInfoViewModel;
import com.maning.updatelibrary.InstallUtils;

public class VersionInfoActivity extends BaseTitileActivity<VersionInfoViewModel> {

    private ActivityVersionInfoBinding binding;

    /**
     * Opened lazily in initData(); read only by showVersionIntroduce(), which runs on a click,
     * after onCreate has finished.
     */
    private XCache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityVersionInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected VersionInfoViewModel initViewModel() {
        return new ViewModelProvider(this).get(VersionInfoViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("版本信息", true));

        // This label uses Constants.appVer, while the comparison below uses the installed version
        // name, so the two can differ.
        binding.tvVersionCode.setText(String.format("版本V%s", Constants.appVer));
        final String versionCode = SpUtil.getString(getApplicationContext(), "versionCode");
        final String currentVersionCode = DeviceTool.getAppVersionName(getApplicationContext());
        // A negative compareVersion result selects the "new version found" text; any other result
        // shows "already the latest version".
        if (DeviceTool.compareVersion("" + currentVersionCode, versionCode) < 0) {
            binding.tvNewVersion.setText(String.format("发现新版本 V%s", versionCode));
        } else {
            binding.tvNewVersion.setText("当前为最新版本");
        }

        container.showContent();

        binding.tvVersionIntroduce.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                showVersionIntroduce();
            }
        });

        binding.tvNewVersion.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Uses the same two captured values as the label, so the click agrees with the
                // text shown without reading preferences again.
                if (DeviceTool.compareVersion("" + currentVersionCode, versionCode) < 0) {
                    // Any download already running is cancelled before the update screen opens,
                    // because that screen's download step returns early while one is in progress.
                    if (InstallUtils.isDownloading()) {
                        InstallUtils.cancleDownload();
                    }

                    Intent intent = new Intent(VersionInfoActivity.this, VersionUpdateActivity.class);
                    // An empty "flags" value becomes VersionUpdateActivity's path. That makes its
                    // update button download the APK before installing.
                    intent.putExtra("flags", "");
                    startActivity(intent);
                } else {
                    Toast.makeText(VersionInfoActivity.this, "当前为最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // The null check keeps the existing cache handle if initData() runs again.
        if (cache == null) {
            cache = XCache.get(App.getInstance(), "versionExplain");
        }
    }

    private void showVersionIntroduce() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_version_introduce, null);
        final AlertDialog inftroduceDialog = DialogUtils.createDialog(this, view);
        WebView webView = view.findViewById(R.id.webview);
        WebViewUtil util = new WebViewUtil();
        util.initWebview(webView, null);
        // The HTML is read when the dialog opens, so it shows whatever was stored under "vExplain"
        // at that moment.
        String html = cache.getAsString("vExplain");
        webView.loadData(html, "text/html; charset=UTF-8", null);
        inftroduceDialog.show();
        view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The handler checks that the dialog is still showing, so a repeat tap does not
                // dismiss it again.
                if (inftroduceDialog != null && inftroduceDialog.isShowing()) {
                    inftroduceDialog.dismiss();
                }
            }
        });
    }
}
