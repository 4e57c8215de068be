/*
 * Shows a web page inside the app. onCreate takes a URL from the launching intent's data, or from
 * the saved "uris" value after the activity is recreated. It appends "?" or "&" to that URL and
 * stores the result in the view model before building the view. init creates the WebView, wires
 * the page, progress and download callbacks, configures settings, and loads either the stored URL
 * or the bundled asset page. The view model is shared state: onReceivedTitle stores the page title
 * there and onPageFinished picks the title bar text from it. Pages call back through jsInteration,
 * exposed to scripts as "android", to finish the screen, show a re-login dialog or return a
 * selection.
 */
package com.example.txassistant.ui.activitys;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.JsInteration;
import com.example.txassistant.databinding.ActivityBrowserBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.UrlUtils;
import com.example.txassistant.utils.log.XLog;
import com.example.txassistant.viewmodel.BrowserViewModel;
import com.example.txassistant.weight.ErrorDialog;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;

public class BrowserActivity extends BaseTitileActivity<BrowserViewModel> implements JsInteration.JsCallBackInteration, OnRefreshListener {
    private static final String TAG = "BrowserActivity";
    private TitleBar titleBar;
    private WebView mWebView;
    private ViewGroup mViewParent;
    private ProgressBar mPageLoadingProgressBar = null;
    /**
     * Registered with the WebView in init; its callback to this activity is set at the end of
     * init, and the field is cleared in onDestroy.
     */
    private JsInteration jsInteration = new JsInteration();
    /**
     * Loaded by init whenever onCreate could not build a URL, so getmURL is null.
     */
    private static final String mHomeUrl = "file:///android_asset/index.html";
    /**
     * Raw URL string; empty means none was given. onSaveInstanceState keeps it under "uris" so a
     * recreated activity can reload the same page.
     */
    private String data = "";
    private ActivityBrowserBinding browserBinding;


    public WebView getmWebView() {
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCookie();
        Intent intent = getIntent();
        if (intent != null) {
            Uri data2 = intent.getData();
            if (data2 != null) {
                data = data2.toString();
                if (!data.contains("http")) {
                    data = "" + data;
                }
            }
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                viewModel.setTitleName(title);
            }
        }
        // The saved value is used only when the intent supplied no URL; getString may return null,
        // which the TextUtils.isEmpty check below accepts.
        if (TextUtils.isEmpty(data) && savedInstanceState != null) {
            String uris = savedInstanceState.getString("uris");
            data = uris;
        }
        Uri uri = null;
        if (!TextUtils.isEmpty(data)) {
            uri = Uri.parse(data);
        }
        TXUtil.getSessionId();
        StringBuilder sbUrl = new StringBuilder();
        if (uri != null && !TextUtils.isEmpty(uri.getQuery())) {
            sbUrl.append(data);
            sbUrl.append("&");
        } else {
            sbUrl.append(data);
            sbUrl.append("?");
        }
        // Any failure here leaves the view model URL null, so init falls back to the asset home
        // page.
        try {
            URL URL = new URL(sbUrl.toString());
            viewModel.setmURL(URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        XLog.e(sbUrl.toString());
        // Must run after setmURL, because init reads getmURL to choose what to load.
        initView();
        initData();
    }

    private void setCookie() {
        OkGo.getInstance().getCookieJar().getCookieStore().getCookie(HttpUrl.parse(Constants.URL));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(data)) {
            outState.putString("uris", data);
        }
    }

    @Override
    public View getLayoutView() {
        browserBinding = ActivityBrowserBinding.inflate(getLayoutInflater());
        return browserBinding.getRoot();
    }

    @Override
    protected BrowserViewModel initViewModel() {
        BrowserViewModel browserViewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        return browserViewModel;
    }

    @Override
    public void initView() {
        getIntent();
        // An empty container; init adds the WebView to it in code at full size.
        mViewParent = findViewById(R.id.webView1);
        setStatusBarColorAndLightMode(this, R.color.color_white);
        initTitle();
        // initTitle runs first so titleBar is set before any onPageFinished callback reads it.
        init();
    }

    @Override
    public void initData() {
        container.showContent();
    }

    private void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // The bar's range matches the 0 to 100 newProgress values that onProgressChanged passes
        // in.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        mWebView = new WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initProgressBar();
        mWebView.setWebViewClient(new WebViewClient() {
            // 重写此方法，表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器里。
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL, whatever its scheme, goes to loadUrl here, and returning true stops
                // the system from handing the link elsewhere.
                view.loadUrl(url);
                return true;
            }

            // 载入页面完成之后调用
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is chosen in this order: an explicit title from the intent, then the
                // "title" parameter parsed by UrlUtils from the launch URL, then the page's own
                // title. That last one is blanked if it is empty or contains "http". The query
                // test is a substring match, so "subtitle=x" also takes the second branch. Nothing
                // is set when the URL is null, as it is for the home page.
                String title = viewModel.getUrlDefaultTitle();
                if (titleBar != null && viewModel.getmURL() != null) {
                    if (!TextUtils.isEmpty(viewModel.getTitleName())) {
                        title = viewModel.getTitleName();
                    } else if (viewModel.getmURL().getQuery() != null && viewModel.getmURL().getQuery().contains("title")) {
                        title = (String) UrlUtils.getUrlParams(viewModel.getmURL().toString()).get("title");
                    } else if (TextUtils.isEmpty(title) || title.contains("http")) {
                        title = "";
                    }
                    titleBar.setTitle(TXUtil.getNoNullString(title));
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            View myNormalView;
            View myVideoView;
            WebChromeClient.CustomViewCallback callback;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 hides the bar, and any lower value shows it again, so a new navigation after
                // a finished one brings the bar back.
                if (newProgress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (mPageLoadingProgressBar.getVisibility() == View.INVISIBLE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored so that onPageFinished can use it as the fallback title.
                viewModel.setUrlDefaultTitle(title);
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Asks the user with a dialog; each choice, and cancelling, only shows a toast,
                // and no download is started here.
                XLog.d(TAG, "url: " + url);
                new AlertDialog.Builder(BrowserActivity.this)
                        .setTitle("allow to download？")
                        .setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(BrowserActivity.this,
                                                "fake message: i'll download...", 1000).show();
                                    }
                                })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(BrowserActivity.this,
                                                "fake message: refuse download...", 0).show();
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Toast.makeText(BrowserActivity.this,
                                        "fake message: refuse download...", 0).show();
                            }
                        }).show();
            }
        });
        // 不调用浏览器长按弹出菜单
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Settings are applied before loadUrl below so the first page already uses them.
        WebSettings websetting = mWebView.getSettings();
        websetting.setAllowFileAccess(true);
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 不支持缩放
        websetting.setSupportZoom(false);
        // 设置出现缩放工具
        websetting.setBuiltInZoomControls(true);
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);
        // 不支持多窗口
        websetting.setSupportMultipleWindows(false);

        // 关闭应用程序缓存功能
        websetting.setAppCacheEnabled(false);
        // 设置缓存的模式
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 支持localstorage
        websetting.setDomStorageEnabled(true);

        // Scripts reach jsInteration as window.android; it is added before the first loadUrl so
        // the first page already has it.
        mWebView.addJavascriptInterface(jsInteration, "android");
        // 设置mWebView支持javascript脚本
        websetting.setJavaScriptEnabled(true);
        // 设置启用地理定位
        websetting.setGeolocationEnabled(true);
        websetting.setAppCacheMaxSize(Long.MAX_VALUE);
        websetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        websetting.setDatabasePath(this.getDir("databases", 0).getPath());
        // 设置定位的数据库路径
        websetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        websetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The mixed content mode is applied only on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            websetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        websetting.setBlockNetworkImage(false);
        // This measures only the loadUrl call, which returns before the page has finished loading.
        long time = System.currentTimeMillis();
        if (viewModel.getmURL() == null) {
            mWebView.loadUrl(mHomeUrl);
        } else {
            mWebView.loadUrl(viewModel.getmURL().toString()); // 加载互联网的一个页面
        }
        long endTime = System.currentTimeMillis();
        XLog.d("time-cost", "cost time: "
                + (endTime - time));

        // From here on, bridge calls reach back, errors, selected and callPhone on this activity.
        jsInteration.setJsCallBack(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through WebView history first and only falls through to the default
        // handling when no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity loads the new intent's raw data directly, without the "?"/"&" suffix
        // and without updating data or the view model URL, so saved state still holds the earlier
        // URL.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy tears down the activity.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        if (jsInteration != null) {
            jsInteration = null;
        }
        super.onDestroy();
    }

    @Override
    public void back() {
        // Posting to runOnUiThread makes finish run on the main thread whatever thread calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void errors(String code) {

        // Only code "C0201" is handled, compared case-insensitively; every other code is ignored.
        // Login state is cleared right away, before the user responds, and confirming opens
        // MainActivity with flag1 set to -1.
        if ("C0201".equalsIgnoreCase(code)) {
            ErrorDialog errorDialog = new ErrorDialog(this);
            errorDialog.setTv_des("登录已失效");
            errorDialog.showDialog();
            errorDialog.setSuccCallBackListenner(new ErrorDialog.SuccCallBackListenner() {
                @Override
                public void OnSuccCallBack() {
                    Bundle b = new Bundle();
                    b.putInt("flag1", -1);
                    startActivity(MainActivity.class, b);
                }
            });
            clearLoginState();
            return;
        }
    }

    @Override
    public void selected(String name, String flags) {
        // Returns flags to the caller with result code 200, which is not RESULT_OK; name is
        // ignored.
        Intent intent = new Intent();
        intent.putExtra("flags", flags);
        setResult(200, intent);
        finish();
    }

    /**
     * Does nothing before the WebView exists. On API 19 and up the string runs as script with no
     * result callback; below that it goes to loadUrl.
     */
    private void load(String url) {
        if (mWebView == null) return;

        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript(url, null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void callPhone(String phone) {
    }
    private void initTitle() {
        View defTitlebar = getDefTitlebar("", true);
        titleBar = defTitlebar.findViewById(R.id.title_bar);
        // The title bar's left button behaves like the back key: it goes back in WebView history,
        // or finishes when none is left.
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        setTitlebar(defTitlebar);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
