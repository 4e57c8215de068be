/*
 * Abstract activity base that builds the screen from one of two shared layouts, one with a
 * SmartRefreshLayout and one without. It puts the content from getLayoutView into an XLoadingView
 * with loading, content, empty, error and no-network states. appointLayout also subscribes to the
 * view model's error LiveData, so viewModel must already be set when it runs. Errors end running
 * refresh or load animations and switch the container on first-load failures. Login-expired codes
 * show a dialog that leads to LoginActivity while stored login keys and cookies are cleared. The
 * class also offers title and bottom bars, refresh-mode toggles, and the same paging helper as
 * BaseFragment.
 */
package com.example.txassistant.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.txassistant.R;
import com.example.txassistant.app.Constants;
import com.example.txassistant.beans.ErrorBean;
import com.example.txassistant.beans.PageBean;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.activitys.LoginActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.utils.log.XLog;
import com.example.txassistant.weight.ErrorDialog;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;
import com.mfc.mylibrary.widget.loadingview.XLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.HttpUrl;

public abstract class BaseTitileActivity<VM extends BaseViewModel> extends BaseActivity<VM> {

    /**
     * Shows the state views; its retry button shows loading and then calls initData again.
     */
    protected XLoadingView container;//加载容器

    /**
     * Next page to request. optionRecyclerView resets it to 1 on refresh and advances it after
     * each call that receives a list.
     */
    protected int page = 1;
    protected int totalPage = 1;
    protected boolean isRefresh = true;

    private MutableLiveData<ErrorBean> errorCodeLiveData;
    /**
     * Null when isAddRefreshLayout returns false.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * isAddRefreshLayout is read twice and must answer the same both times, or refreshLayout is
     * looked up in a layout that may lack it.
     */
    @Override
    protected View appointLayout() {
        View rootView = LayoutInflater.from(this).inflate(
                isAddRefreshLayout() ? R.layout.activity_base_empty : R.layout.activity_base_empty_norefresh,
                null);
        if (isAddRefreshLayout()) {
            // Pure-scroll mode is enabled below, so refresh and load events stay off until
            // setRefresh, setLoadMore or setRefreshAndLoadMore is called.
            refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            /**背景色*/
            refreshLayout.setBackgroundResource(R.color.bg_f1f2f5);
            /**下拉刷新*/
            MaterialHeader header = new MaterialHeader(this);
            //设置下拉刷新箭头背景颜色
            header.setProgressBackgroundColorSchemeResource(R.color.bg_f1f2f5);
            /**上拉加载*/
            ClassicsFooter footer = new ClassicsFooter(this);
            // 为SmartRefreshLayout 设置样式
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setRefreshFooter(footer);

            /** 仅仅是滑动，不触发刷新和加载事件 */
            refreshLayout.setEnablePureScrollMode(true);
            //允许越界拖动
            refreshLayout.setEnableOverScrollDrag(true);
            //下拉时内容跟随 Header 移动
            refreshLayout.setEnableHeaderTranslationContent(true);
            //刷新完成之后，内容是否滚动
            refreshLayout.setEnableScrollContentWhenRefreshed(false);
            //正在刷新时禁止操作内容
            refreshLayout.setDisableContentWhenRefresh(true);
        }

        container = rootView.findViewById(R.id.fl_container);
        container.setContentViews(getLayoutView());
        container.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.showLoading();
                // initData is rerun as the retry action, so it must be able to run more than once.
                initData();
            }
        });
        // viewModel comes from BaseActivity and must be non-null here, or this call throws.
        errorCodeLiveData = viewModel.getErrorCode();
        doViewObservable();
        return rootView;
    }

    private void doViewObservable() {
        // Bound to the activity's lifecycle, so the observer is removed when the activity is
        // destroyed.
        errorCodeLiveData.observe(this, new Observer<ErrorBean>() {
            @Override
            public void onChanged(ErrorBean errorBean) {
                String errorCode = errorBean.getErrorCode();
                String msg = errorBean.getMsg();
                boolean initValue = errorBean.isInitValue();
                // Every error first ends any running refresh or load-more animation.
                error(errorCode);
                switch (errorCode) {
                    case "404":
                        // Only first-load failures change the container. Later 404 or network
                        // failures do nothing beyond stopping the animation, whereas BaseFragment
                        // shows the message as a toast.
                        if (initValue) {
                            container.showError();
                        }
                        break;
                    case "500":
                    case "502":
                    case "503":
                    case "504":
                    case "1000":
                    case "99999":
                        if (initValue) {
                            container.showNoNetwork();
                        }
                        break;
                    // Login-expired codes for activities: "C0201" from the server, as in the fragment.
                    case "408":
                    // Both codes open the login-expired dialog, and confirming it opens
                    // LoginActivity. Stored login data is cleared right away, not after
                    // confirmation.
                    case "C0201":
                        ErrorDialog errorDialog = new ErrorDialog(BaseTitileActivity.this);
                        errorDialog.setTv_des("登录已失效");
                        errorDialog.showDialog();
                        errorDialog.setSuccCallBackListenner(new ErrorDialog.SuccCallBackListenner() {
                            @Override
                            public void OnSuccCallBack() {
                                startActivity(LoginActivity.class);
                            }
                        });
                        clearLoginState();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * s is unused here; overrides that call super keep the animation reset.
     */
    protected void error(String s) {
        if (refreshLayout != null) {
            //结束正在进行的刷新和加载
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }


    /**
     * 设置标题
     */
    protected void setTitlebar(View titleBar) {
        RelativeLayout rl_titlebar = findViewById(R.id.rl_titlebar);
        // Each call adds another child to rl_titlebar.
        rl_titlebar.addView(titleBar);
    }

    /**
     * 设置底部视图
     */
    protected void setBottomBar(View loginView, RelativeLayout.LayoutParams layoutParams) {
        RelativeLayout rl_bottom = findViewById(R.id.rl_bottom);
        // A null layoutParams adds the view with its own layout parameters, or rl_bottom's
        // defaults if it has none.
        if (layoutParams != null) {
            rl_bottom.addView(loginView, layoutParams);
        } else {
            rl_bottom.addView(loginView);
        }
    }

    /**
     * 获取默认标题
     */
    protected View getDefTitlebar(String titleName) {
        // Dark style: white title on a purple_200 background with arrow_left_bold as the back
        // button, and pressing that button finishes the activity. The title is passed as given.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar, null, false);
        TitleBar title_bar = view.findViewById(R.id.title_bar);
        title_bar.setLeftImageResource(R.mipmap.arrow_left_bold);
        title_bar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }

        });
        title_bar.setTitle(titleName);
        title_bar.setTitleSize(16f);
        title_bar.setTitleColor(XOutdatedUtils.getColor(R.color.white));
        title_bar.setBackgroundColor(XOutdatedUtils.getColor(R.color.purple_200));
        return view;
    }

    protected View getDefTitlebar(String titleName, boolean lightTheme) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar, null, false);
        TitleBar title_bar = view.findViewById(R.id.title_bar);
        // lightTheme gives a black title on white with btn_back_e; otherwise the title is white on
        // purple_200 with arrow_left_bold, as in the one-argument version.
        if (lightTheme) {
            title_bar.setLeftImageResource(R.mipmap.btn_back_e);
            title_bar.setTitleColor(XOutdatedUtils.getColor(R.color.black_000));
            title_bar.setBackgroundColor(XOutdatedUtils.getColor(R.color.color_white));
        } else {
            title_bar.setLeftImageResource(R.mipmap.arrow_left_bold);
            title_bar.setTitleColor(XOutdatedUtils.getColor(R.color.color_white));
            title_bar.setBackgroundColor(XOutdatedUtils.getColor(R.color.purple_200));
        }
        title_bar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }

        });
        // A null or empty title becomes an empty string.
        title_bar.setTitle(TextUtils.isEmpty(titleName) ? "" : titleName);
        title_bar.setTitleSize(16f);
        return view;
    }


    /**
     * 获取刷新控件
     */
    protected SmartRefreshLayout getRefreshLayout() {
        // Returns null for activities built without the refresh layout, and optionRecyclerView
        // uses the result without checking.
        if (this.refreshLayout == null) {
            XLog.e("无法获取刷新控件....");
        }
        return this.refreshLayout;
    }

    protected void setRefresh() {
        if (refreshLayout != null) {
            // Turns off the pure-scroll mode set in appointLayout, so pull gestures fire events.
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void setRefreshAndLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    protected void setLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 优化适配器
     */
    protected <T> void optionRecyclerView(RecyclerView mRecyclerView, List<T> datas, PageBean pageBean, boolean isRefresh) {
        // A null list finishes the animation and returns without changing page.
        if (datas == null) {
            if (isRefresh) {
                getRefreshLayout().finishRefresh(true);
            } else {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (mRecyclerView != null) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
            if (isRefresh) {
                // A refresh resets to page 1, and the increment below makes the next load-more ask
                // for page 2.
                page = 1;
                adapter.setDiffNewData(datas);
                getRefreshLayout().finishRefresh(true);
            } else {
                // Ceiling division, for example totalResult 21 and pageSize 10 give 2 with
                // remainder 1, so totalPage is 3. pageSize must be nonzero and pageBean non-null
                // here.
                int total = pageBean.getTotalResult() / pageBean.getPageSize();
                // A local remainder that shadows the field; the check below reads this.page.
                int page = pageBean.getTotalResult() % pageBean.getPageSize();
                if (page != 0) total++;
                totalPage = total;
                // Once this.page exceeds totalPage, the footer shows no more data and datas is
                // discarded; with totalPage 3 that happens when page is 4.
                if (this.totalPage < this.page) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getRefreshLayout().finishLoadMore(true);
                    adapter.addData(datas);
                }
            }
            // Advances after every non-null list, including the no-more-data case.
            this.page++;
        }
    }


    protected void optionContainerView(RecyclerView mRecyclerView) {
        if (mRecyclerView != null) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
            // The adapter must be a non-null BaseQuickAdapter. An empty list or a null
            // RecyclerView shows the empty view.
            if (adapter.getData().size() <= 0) container.showEmpty();
            else container.showContent();
        } else {
            container.showEmpty();
        }
    }

    protected void clearLoginState() {
        // Clears six stored login keys through the application context, then drops the cookies for
        // Constants.URL and all remaining cookies in OkGo's store.
        SpUtil.clear(getApplicationContext(), "islogin");
        SpUtil.clear(getApplicationContext(), "token");
        SpUtil.clear(getApplicationContext(), "realName");
        SpUtil.clear(getApplicationContext(), "deptName");
        SpUtil.clear(getApplicationContext(), "deptid");
        SpUtil.clear(getApplicationContext(), "deptType");
        HttpUrl httpUrl = HttpUrl.parse(Constants.URL);
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        cookieStore.removeCookie(httpUrl);
        cookieStore.removeAllCookie();
    }


    /**
     * 是否添加刷新布局
     */
    protected abstract boolean isAddRefreshLayout();
}
