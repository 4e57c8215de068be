// Stands in for the update library's InstallUtils, which no registry serves: downloads the APK with the app's OkHttp and hands installing to the device.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.maning.updatelibrary.utils.MNUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InstallUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Call call;
    private static boolean downloading;

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public static boolean isDownloading() {
        return downloading;
    }

    /** Cancels the running download; its callback then gets cancle(). */
    public static void cancleDownload() {
        if (call != null) call.cancel();
    }

    /** Saves to MNUtils.getCachePath(context) + "/update.apk" on OkHttp's worker thread; every callback runs on the main thread. */
    public void startDownload() {
        // The library also offers setApkPath to choose the target file; this stub has no such
        // setter, so every download writes to, and overwrites, the same update.apk in the cache
        // folder.
        final String path = MNUtils.getCachePath(context) + "/update.apk";
        final DownloadCallBack cb = callBack;
        final Call c = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(apkUrl).build());
        call = c;
        downloading = true;
        cb.onStart();
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(c, () -> {
                    if (c.isCanceled()) cb.cancle();
                    else cb.onFail(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final long total = body.contentLength();
                    long current = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long now = current;
                            MAIN.post(() -> cb.onLoading(total, now));
                        }
                    }
                    finish(c, () -> cb.onComplete(path));
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        });
    }

    private static void finish(Call c, Runnable report) {
        MAIN.post(() -> {
            if (call == c) {
                call = null;
                downloading = false;
            }
            report.run();
        });
    }

    /** Starts the system installer for the file (ACTION_VIEW, package-archive type) and reports success, or the failure to start it. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            // The file: URI goes straight into the intent here; on newer Android releases the
            // library hands the installer a FileProvider content URI instead.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }

    public static boolean hasInstallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (hasInstallPermission(activity)) callBack.onGranted();
        else callBack.onDenied();
    }

    /** Opens the system's "install unknown apps" setting for this app and answers when the user comes back. */
    public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        SettingFragment fragment = new SettingFragment();
        fragment.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "install_permission").commitNow();
    }

    /** Holds the settings screen's result for openInstallPermissionSetting. */
    public static class SettingFragment extends Fragment {
        InstallPermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + requireContext().getPackageName())), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (callBack == null) return;
            if (hasInstallPermission(requireContext())) callBack.onGranted();
            else callBack.onDenied();
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
