/*
 * Abstract base fragment that builds its view from one of two shared layouts, one with a
 * SmartRefreshLayout and one without. It puts the subclass content inside an XLoadingView that
 * switches between loading, content, empty, error and no-network states. onCreateView runs a fixed
 * sequence: subclass views first, then the view model from initViewModel, then the error observer,
 * then initData and initViewObservable. Errors posted to the view model's LiveData end any refresh
 * or load animation, then pick a container state, a toast, or a login-expired dialog that also
 * wipes stored login keys and cookies. The page and totalPage fields drive list paging through
 * optionRecyclerView.
 */
package com.example.txassistant.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.txassistant.R;
import com.example.txassistant.app.Constants;
import com.example.txassistant.beans.ErrorBean;
import com.example.txassistant.beans.PageBean;
import com.example.txassistant.ui.activitys.BrowserActivity;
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

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {
    /**
     * Assigned in onCreateView from initViewModel, and its error LiveData is read right away, so
     * initViewModel must not return null.
     */
    protected VM viewModel;

    /**
     * Wraps the view from getLayoutView and shows the state views; its retry button shows loading
     * and then calls againRequest.
     */
    protected XLoadingView fl_container;

    /**
     * Next page number to request. A refresh in optionRecyclerView sets it to 1 and then advances
     * it to 2, and each load-more that receives a list advances it again.
     */
    protected int page = 1;
    /**
     * Page count computed from PageBean on each load-more; loading stops once page passes it.
     */
    protected int totalPage = 1;
    protected boolean isRefresh = true;

    private MutableLiveData<ErrorBean> errorCodeLiveData;
    /**
     * Stays null when isAddRefreshLayout returns false. The methods that use it directly check for
     * null, but getRefreshLayout hands it out as is.
     */
    private SmartRefreshLayout refreshLayout;
    private View rootView;

    /**
     * isAddRefreshLayout is called twice and must give the same answer both times, since the
     * second call decides whether refreshLayout is looked up in the layout the first call chose.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(
                isAddRefreshLayout() ? R.layout.activity_base_empty : R.layout.activity_base_empty_norefresh,
                container, false);
        // Pure-scroll mode is switched on below, so no refresh or load event fires until a
        // subclass calls setRefresh, setLoadMore or setRefreshAndLoadMore.
        if (isAddRefreshLayout()) {
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            /***** 背景色 ******/
            refreshLayout.setBackgroundResource(R.color.bg_f1f2f5);
            /***** 下拉刷新 ******/
            MaterialHeader header = new MaterialHeader(getActivity());
            //设置下拉刷新箭头背景颜色
            header.setProgressBackgroundColorSchemeResource(R.color.bg_f1f2f5);
            /***** 上拉加载 ******/
            ClassicsFooter footer = new ClassicsFooter(getActivity());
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

        fl_container = rootView.findViewById(R.id.fl_container);
        // The view from getLayoutView becomes the content that showContent reveals.
        fl_container.setContentViews(getLayoutView(inflater,container));
        fl_container.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_container.showLoading();
                // The container stays on loading until an error or optionContainerView changes its
                // state again.
                againRequest();
            }
        });

        initView(inflater, container, savedInstanceState);
        // The view model is created after initView, so initView cannot use viewModel; initData and
        // initViewObservable run later and can.
        viewModel = initViewModel();
        errorCodeLiveData = viewModel.getErrorCode();
        // The error observer is registered before initData, so it is already active when the first
        // request is sent.
        doViewObservable();

        initData();
        initViewObservable();
        // A view can have only one parent, and the fragment manager adds the returned view to the
        // container itself, so a rootView that already has a parent is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void doViewObservable() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // never touches fl_container afterwards.
        errorCodeLiveData.observe(getViewLifecycleOwner(), new Observer<ErrorBean>() {
            @Override
            public void onChanged(ErrorBean errorBean) {
                String errorCode = errorBean.getErrorCode();
                String msg = errorBean.getMsg();
                boolean initValue = errorBean.isInitValue();
                // Any error first ends a running refresh or load-more animation, whatever its
                // code.
                error(errorCode);
                // Switching on a String throws NullPointerException for a null code, so every
                // ErrorBean posted needs one. Unknown codes such as "-1" from BaseViewModel only
                // end the animations.
                switch (errorCode) {
                    case "404":
                        // initValue true marks a first-load failure, which replaces the content
                        // with the error view. Later failures keep the content and show the
                        // message as a toast.
                        if (initValue) {
                            fl_container.showError();
                        } else {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "500":
                    case "502":
                    case "503":
                    case "504":
                    case "1000":
                    case "99999":
                        // Timeouts arrive as "1000" and socket failures as "504" from
                        // BaseViewModel.handlerError; on first load they show the no-network view.
                        if (initValue) {
                            fl_container.showNoNetwork();
                        } else {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "C0201":
                        // The cast requires the host activity to extend BaseActivity.
                        ErrorDialog errorDialog = new ErrorDialog((BaseActivity) getActivity());
                        errorDialog.setTv_des("登录已失效");
                        errorDialog.showDialog();
                        errorDialog.setSuccCallBackListenner(new ErrorDialog.SuccCallBackListenner() {
                            @Override
                            public void OnSuccCallBack() {
                                // Resolves to the startActivity(Class) overload below.
                                startActivity(LoginActivity.class);
                            }
                        });
                        // Stored login data is cleared at once, while the dialog is still showing,
                        // not after the user confirms.
                        clearLoginState();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The parameter is ignored here; overrides that call super keep this animation reset.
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

    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public abstract VM initViewModel();

    public void initViewObservable() {

    }

    public void initData() {
    }

    public void refreshLayout() {
    }

    protected View getContentView(){
        return rootView;
    }

    public abstract View getLayoutView(LayoutInflater inflater, ViewGroup container);

    /**
     * 是否添加刷新布局
     */
    protected abstract boolean isAddRefreshLayout();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // BaseViewModel.cancelTag cancels OkGo requests tagged with the view model instance,
            // so only requests sent with that tag stop when the view goes away.
            viewModel.cancelTag();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions with this fragment as the receiver of its
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        // A null bundle launches the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(String url, String title) {
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            //http://,https://认为是链接跳转二级页面
            if ((url.contains("http:") || url.contains("https:"))) {
                // Any url containing "http:" or "https:" anywhere, not only as a prefix, opens in
                // BrowserActivity. The url goes in as intent data and a non-empty title as the
                // "title" extra.
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.setData(Uri.parse("" + url));
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title);
                }
                startActivity(intent);
            } else {
                //其他判断为原生的链接进行页面跳转
                PackageManager packageManager = getActivity().getPackageManager();
                if (packageManager != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // Other urls are sent as a VIEW intent only when queryIntentActivities finds
                    // at least one activity to handle them; otherwise nothing is launched and no
                    // ActivityNotFoundException can occur.
                    List list = packageManager.queryIntentActivities(intent, 0);
                    //判断是否有效
                    if (!list.isEmpty()) {
                        startActivity(intent);
                    }
                }
            }
        }
    }


    protected void setTitlebar(View titleBar) {
        // Each call adds another child to rl_titlebar rather than replacing the current one.
        RelativeLayout rl_titlebar = rootView.findViewById(R.id.rl_titlebar);
        rl_titlebar.addView(titleBar);
    }

    protected void isHideTitlebar(boolean isHide) {
        RelativeLayout rl_titlebar = rootView.findViewById(R.id.rl_titlebar);
        rl_titlebar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }


    protected View getDefautTitlebar(String titleName) {
        // Inflated without a parent, so the caller must attach it, for example with setTitlebar.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_defaut_titlebar, null, false);
        TitleBar title_bar = view.findViewById(R.id.title_bar);
        title_bar.setTitle(titleName);
        title_bar.setTitleSize(16f);
        title_bar.setTitleColor(XOutdatedUtils.getColor(R.color.color_131d34));
        return view;
    }


    protected SmartRefreshLayout getRefreshLayout() {
        // Returns null when the fragment was built without the refresh layout, and
        // optionRecyclerView uses the result without checking.
        if (this.refreshLayout == null) {
            XLog.e("无法获取刷新控件....");
        }
        return this.refreshLayout;
    }

    protected void setRefresh() {
        if (refreshLayout != null) {
            // Turns off the pure-scroll mode set in onCreateView, so pull gestures fire refresh
            // events.
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void setLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    protected void setRefreshAndLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 优化适配器
     */
    protected <T> void optionRecyclerView(RecyclerView mRecyclerView, List<T> datas, PageBean pageBean, boolean isRefresh) {
        // A null list only finishes the current animation and leaves page unchanged; on load-more
        // it also marks that no more data exists.
        if (datas == null) {
            if (isRefresh) {
                getRefreshLayout().finishRefresh(true);
            } else {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (mRecyclerView != null) {
            // The adapter must be a BaseQuickAdapter. setDiffNewData diffs the new list against
            // the current items on refresh, and addData appends on load-more.
            BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
            if (isRefresh) {
                // A refresh restarts at page 1, and the increment at the end makes the next
                // load-more request page 2.
                page = 1;
                adapter.setDiffNewData(datas);
                getRefreshLayout().finishRefresh(true);
            } else {
                // Ceiling division: totalResult 45 with pageSize 10 gives 4 with remainder 5, so
                // totalPage becomes 5. pageSize must be nonzero and pageBean non-null on this
                // path.
                int total = pageBean.getTotalResult() / pageBean.getPageSize();
                // This local page holds only the remainder; the comparison below reads the field
                // this.page.
                int page = pageBean.getTotalResult() % pageBean.getPageSize();
                if (page != 0) total++;
                totalPage = total;
                // With totalPage 5, load-mores append data while page is 2 through 5. At page 6
                // the footer shows no more data and datas is not added.
                if (this.totalPage < this.page) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getRefreshLayout().finishLoadMore(true);
                    adapter.addData(datas);
                }
            }
            // Runs after both refresh and load-more, including the no-more-data case.
            this.page++;
        }
    }

    protected void optionContainerView(RecyclerView mRecyclerView) {
        if (mRecyclerView != null) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
            // The adapter must be a non-null BaseQuickAdapter. No items shows the empty view,
            // otherwise the content; a null RecyclerView also shows empty.
            if (adapter.getData().size() <= 0) fl_container.showEmpty();
            else fl_container.showContent();
        } else {
            fl_container.showEmpty();
        }
    }


    /**
     * Called by the retry button after the container switches to loading; it must reissue the
     * failed request.
     */
    protected abstract void againRequest();

    protected void clearLoginState() {
        // Removes the six stored login keys, then drops the cookies for Constants.URL and every
        // other cookie in OkGo's cookie store.
        SpUtil.clear(getContext(), "islogin");
        SpUtil.clear(getContext(), "token");
        SpUtil.clear(getContext(), "realName");
        SpUtil.clear(getContext(), "deptName");
        SpUtil.clear(getContext(), "deptid");
        SpUtil.clear(getContext(), "deptType");
        HttpUrl httpUrl = HttpUrl.parse(Constants.URL);
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        cookieStore.removeCookie(httpUrl);
        cookieStore.removeAllCookie();
    }
}
