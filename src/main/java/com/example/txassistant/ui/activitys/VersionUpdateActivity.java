/*
 * Full-screen update prompt that shows the cached release notes and then downloads and installs a
 * new APK. The "flags" extra supplies a ready APK path. If that path is empty, or App.force equals
 * "1", the update button goes through allowInstallHandler(): install permission, then
 * showProgress() to download. Otherwise it goes straight to updateVersion() to install. A finished
 * download renames the file to a fixed name, stores its path and calls updateVersion(). In force
 * mode, the screen cannot be closed with the back key, and refusing permission leads to exiting
 * the app rather than closing the screen.
 */
package com.example.txassistant.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseActivity;
import com.example.txassistant.databinding.ActivityVersionUpdateBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.WebViewUtil;
import com.example.txassistant.utils.cache.XCache;
import com.example.txassistant.viewmodel.VersionUpdateViewModel;
import com.maning.updatelibrary.InstallUtils;
import com.maning.updatelibrary.utils.MNUtils;

import java.io.File;

public class VersionUpdateActivity extends BaseActivity<VersionUpdateViewModel> {
    /**
     * A fixed file name for the downloaded APK in the library's cache directory. It is used both
     * to delete an old copy and to rename a new download.
     */
    private static final String versionName = "txAssistantt.apk";
    private ActivityVersionUpdateBinding binding;

    private XCache cache;
    /**
     * The APK to install. It starts as the "flags" extra and is replaced by the renamed file's
     * path after a download completes.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        initView();
        initListener();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityVersionUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected VersionUpdateViewModel initViewModel() {
        return new ViewModelProvider(this).get(VersionUpdateViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("flags");
        path = title;

        WebViewUtil util = new WebViewUtil();
        util.initWebview(binding.webview, null);
    }

    @Override
    public void initData() {
        super.initData();
        if (cache == null) {
            cache = XCache.get(App.getInstance(), "versionExplain");
        }
        // The release notes come from the same "versionExplain"/"vExplain" cache entry that
        // VersionInfoActivity reads.
        String html = cache.getAsString("vExplain");
        binding.webview.loadData(html, "text/html; charset=UTF-8", null);
    }

    private void initListener() {
        binding.ibCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // In force mode, cancel offers only to exit the app: confirming starts
                // MainActivity with flag1 set to 5, and the dialog cannot be dismissed with back
                // or an outside touch. In any other mode, cancel just closes this screen.
                if ("1".equalsIgnoreCase(App.force)) {
                    final AlertDialog dialog = new AlertDialog.Builder(VersionUpdateActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("是否退出应用？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle b = new Bundle();
                                    b.putInt("flag1", 5);
                                    startActivity(MainActivity.class, b);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable("1".equalsIgnoreCase(App.force) ? false : true)
                            .create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    finish();
                }
            }
        });

        binding.tvUpdate.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Force mode always downloads again, even when a path was passed in. Otherwise a
                // non-empty path is installed directly.
                if ("1".equalsIgnoreCase(App.force) || TextUtils.isEmpty(path)) {
                    allowInstallHandler();
                } else {
                    updateVersion();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A running download is cancelled so its callbacks no longer update this screen's button
        // after the screen is gone.
        if (InstallUtils.isDownloading()) {
            InstallUtils.cancleDownload();
        }
        super.onDestroy();
    }

    private void showProgress() {
        // The method returns early when no download URL is stored or when a download is already
        // running, so repeated taps do not start a second download.
        String url = SpUtil.getString(getApplication(), "downApkUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (InstallUtils.isDownloading()) {
            return;
        }

        String savePath = MNUtils.getCachePath(getApplicationContext()) + "/" + versionName;
        File file = new File(MNUtils.getCachePath(getApplicationContext()));
        String[] files = file.list();
        // Deletes any earlier file with the fixed name, so the rename in onComplete does not run
        // into an old copy.
        if (null != files) {
            for (int i = 0; i < files.length; i++) {
                if (versionName.equalsIgnoreCase(files[i])) {
                    File f = new File(savePath);
                    if (f.exists()) {
                        f.delete();
                    }
                    break;
                }
            }
        }

        InstallUtils.with(this)
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {

                    @Override
                    public void onStart() {
                        if (binding.tvUpdate != null) {
                            binding.tvUpdate.setEnabled(false);
                            binding.tvUpdate.setText("下载中");
                        }
                    }

                    @Override
                    public void onComplete(String path) {
                        if (binding.tvUpdate != null) {
                            binding.tvUpdate.setEnabled(true);
                            binding.tvUpdate.setText("重新下载");
                        }
                        File file = new File(path);
                        // The new file is renamed inside its own directory: "/cache/abc.apk" gives
                        // the directory "/cache" and the new name "/cache/txAssistantt.apk".
                        String tmp = path.substring(0, path.lastIndexOf("/"));
                        File f = new File(tmp + "/" + versionName);
                        file.renameTo(f);

                        // Updates the outer field, which updateVersion() and installApk() read.
                        // The parameter named path shadows that field.
                        VersionUpdateActivity.this.path = f.getPath();
                        updateVersion();
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        if (binding.tvUpdate != null) {
                            // Integer arithmetic, with the multiply done first so small fractions
                            // are not lost: 512 of 2048 bytes shows 25%.
                            binding.tvUpdate.setText("下载中  " + current * 100 / total + "%");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (binding.tvUpdate != null) {
                            binding.tvUpdate.setEnabled(true);
                            binding.tvUpdate.setText("下载失败");
                        }
                    }

                    @Override
                    public void cancle() {
                        if (binding.tvUpdate != null) {
                            binding.tvUpdate.setEnabled(true);
                            binding.tvUpdate.setText("重新下载");
                        }
                    }
                })
                .startDownload();
    }

    private void updateVersion() {
        // With no file to install there is nothing left to do on this screen, so it closes.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        // Installs at once if install permission is held. Otherwise it offers a shortcut to the
        // system setting, and installs if permission is granted there.
        InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                installApk(VersionUpdateActivity.this.path);
            }

            @Override
            public void onDenied() {
                AlertDialog dialog = new AlertDialog.Builder(VersionUpdateActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装应用，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(VersionUpdateActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        installApk(VersionUpdateActivity.this.path);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                            }
                        })
                        .create();
                dialog.show();
            }
        });
    }

    private void allowInstallHandler() {
        // Checks the permission before downloading, so the user is not left with a downloaded file
        // they cannot install.
        if (InstallUtils.hasInstallPermission(this)) {
            showProgress();
        } else {
            String txt = "取消";
            // In force mode the negative button is labelled "exit", and it clears the app's
            // activities instead of only dismissing the dialog.
            if ("1".equalsIgnoreCase(App.force)) {
                txt = "退出";
            }
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("必须授权示例应用安装应用权限才能安装此应用，请设置允许安装")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InstallUtils.openInstallPermissionSetting(VersionUpdateActivity.this, new InstallUtils.InstallPermissionCallBack() {

                                @Override
                                public void onGranted() {
                                    showProgress();
                                }

                                @Override
                                public void onDenied() {
                                    // In force mode, refusing in settings calls this method again,
                                    // so the dialog comes back until permission is granted or the
                                    // user exits.
                                    if ("1".equalsIgnoreCase(App.force)) {
                                        allowInstallHandler();
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(txt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("1".equalsIgnoreCase(App.force)) {
                                App.getInstance().clearActivitys();
                            }
                        }
                    })
                    .setCancelable("1".equalsIgnoreCase(App.force) ? false : true)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void installApk(String path) {
        // Nothing is attempted when the path is empty. A failed install shows a toast; a
        // successful one triggers no action here.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(VersionUpdateActivity.this, "安装失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key press is consumed, so the back key never closes this screen. It can be
        // left only through ibCancel or by an install flow that finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
