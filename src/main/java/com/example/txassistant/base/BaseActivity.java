/*
 * Base for the app's screens, parameterized by a ViewModel type. onCreate fixes the setup order:
 * no-title window feature, the color_white status bar, the subclass's ViewModel, then the layout
 * from appointLayout or getLayoutView, and finally registration in App's activity list. onDestroy
 * undoes that registration after closing the loading dialog and calling the ViewModel's cancelTag.
 * Subclasses also get navigation helpers, a lazily built loading dialog, status-bar tinting across
 * API levels, permission-result forwarding to EasyPermissions and a logout that clears stored
 * session keys.
 */
package com.example.txassistant.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.txassistant.R;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.ui.activitys.BrowserActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.StatusBarOPUtil;
import com.example.txassistant.utils.SystemBarTintManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity implements IBaseView{
    //页面对应的ViewModel
    protected VM viewModel;
    public  int statusBarType=-1;
    private StatusBarOPUtil statusBarOPUtil;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and before any setContentView, since window features
        // cannot be requested once content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        statusBarOPUtil=new StatusBarOPUtil();
        statusBarOPUtil.setStatusBarColor(this,R.color.color_white);
        // Created before the layout is chosen, so appointLayout and getLayoutView may already use
        // viewModel.
        viewModel = initViewModel();
        //可以自指定布局，不用getLayoutView()指定
        View view =appointLayout();
        // When appointLayout returns null, getLayoutView is called twice, once for this check and
        // once for setContentView; if both return null, no content view is set.
        if(view!=null || getLayoutView() != null){
            setContentView(view == null ? getLayoutView() : view);
        }

        App.getInstance().addActivity(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver lets EasyPermissions deliver grant and denial results to
        // the subclass.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void initViewObservable() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy so the dialog window is closed while the activity is still
        // alive; removal from App's list comes last.
        dismissDialog();
        if(viewModel != null){
            viewModel.cancelTag();
        }
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }
    /**
     * 指定布局
     *
     * @return
     */
    protected View appointLayout() {
        return null;
    }

    protected abstract VM initViewModel();
    /**
     * 为你的Activity加载布局
     *
     * @return
     */
    public abstract View getLayoutView();

    /**
     * 无参页面切换
     *
     * @param cls
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForNoAnam(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(0,0);
    }


    /**
     * 有参页面切换
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        startActivity(intent);
    }

    public void startActivity(String url, String title) {
        if(!TextUtils.isEmpty(url)) {
            // Uses contains rather than a prefix check, so a URL with http: or https: anywhere in
            // it opens in BrowserActivity, with the title extra added only when non-empty.
            if (url.contains("http:") || url.contains("https:")) {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.setData(Uri.parse("" + url));
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title);
                }
                startActivity(intent);
            } else {
                //检测有木有安装第三方的APP
                PackageManager packageManager = getPackageManager();
                if (packageManager != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri data = Uri.parse("" + url);
                    intent.setData(data);
                    // The implicit view intent starts only when at least one installed activity
                    // can handle it, e.g. a tel: link with a dialer present; with no handler the
                    // call does nothing.
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    if (!activities.isEmpty()) {
                        startActivity(intent);
                    }
                }
            }
        }

    }

    protected StatusBarOPUtil setStatusBarColorAndLightMode(Activity activity, int color) {
        if (statusBarOPUtil != null) {
            // A result of 0 replaces the requested color with bar_bg. On API 21 and up the window
            // color is set directly, on 19 and 20 the bar is made transparent and tinted through
            // SystemBarTintManager, and below 19 only the light-mode call runs.
            statusBarType=statusBarOPUtil.StatusBarLightMode(activity);
            if(statusBarType==0){
                color=R.color.bar_bg;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
            } else if (Build.VERSION.SDK_INT >= 19) {
                statusBarOPUtil.transparencyBar(activity);
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setStatusBarTintResource(color);
            }
        }
        return statusBarOPUtil;
    }


    public void showDialog() {
        // Built once and reused for this activity; the isShowing check keeps repeated calls from
        // showing it again while it is already up.
        if (dialog == null) {
            LayoutInflater factory = LayoutInflater.from(this);// 提示框
            @SuppressLint("InflateParams") View view = factory
                    .inflate(R.layout.load_data, null);
            dialog = new Dialog(this, R.style.dialog_progress);
            dialog.setContentView(view);
            dialog.setCancelable(true);// 可以用“返回键”取消
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.CENTER);// 设置重力
            window.setAttributes(wl);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    public void dismissDialog(){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Clears only these five keys; userId, phoneNum and the other stored values remain, and no
     * request to the logout endpoint is sent here.
     */
    public void loginout() {
        SpUtil.clear(getApplicationContext(), Constants.isLogin);
        SpUtil.clear(getApplicationContext(), Constants.realName);
        SpUtil.clear(getApplicationContext(), Constants.token);
        SpUtil.clear(getApplicationContext(), Constants.deptName);
        SpUtil.clear(getApplicationContext(), Constants.deptID);
    }
}
