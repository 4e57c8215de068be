/*
 * Shows a paged list of log entries that is loaded through OptionRecordViewModel and filtered by
 * department. A pull-to-refresh or load-more gesture sets the shared isRefresh and page fields and
 * asks the view model for a page. The LiveData observer then hands each response, with a PageBean
 * built from its count, to optionRecyclerView. The title bar's search text opens
 * SearchBasesActivity under request code 9. The chosen department's id is stored on the view
 * model, and a new refresh is started for it.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.LogListBean;
import com.example.txassistant.beans.PageBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivityOptionRecordBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.OptonRecordAdapter;
import com.example.txassistant.utils.ScreenUtils;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.OptionRecordViewModel;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OptionRecordActivity extends BaseTitileActivity<OptionRecordViewModel>
        implements OnRefreshLoadMoreListener {
    /**
     * Holds the view binding that getLayoutView fills; initView and the observer both read it.
     */
    private ActivityOptionRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below run in this order so the observer exists before initData starts the
        // first delayed refresh.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityOptionRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected OptionRecordViewModel initViewModel() {
        return new ViewModelProvider(this).get(OptionRecordViewModel.class);
    }

    @Override
    public void initView() {
        // Shows the content state of the inherited container view.
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(titlebar("操作记录", true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OptonRecordAdapter optonRecordAdapter = new OptonRecordAdapter(new ArrayList<>());

        RelativeLayout headRelativeLayout = new RelativeLayout(this);
        headRelativeLayout.setBackgroundResource(R.color.color_f5f5f6);
        // A full-width (-1) strip 10 dp tall, used as a grey spacer header above the first row.
        headRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, ScreenUtils.dp2PxInt(this, 10)));
        optonRecordAdapter.setHeaderView(headRelativeLayout);

        binding.recyclerView.setAdapter(optonRecordAdapter);
        // Both checks return false, so no old item is ever matched to a new one.
        optonRecordAdapter.setDiffCallback(new DiffUtil.ItemCallback<LogListBean>() {
            @Override
            public boolean areItemsTheSame(LogListBean oldItem, LogListBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(LogListBean oldItem, LogListBean newItem) {
                return false;
            }
        });
        setRefreshAndLoadMore();
        // The activity itself receives both gestures, so onRefresh and onLoadMore below drive
        // every query.
        getRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getLogListLiveData().observe(this, new Observer<Response<ResponseBean<List<LogListBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<LogListBean>>> responseBean) {
                // Page size comes from the view model's queryPlotLimit, so with a count of 45 and
                // a limit of 20 the PageBean describes three pages.
                int count = responseBean.body().count;
                PageBean page = new PageBean();
                page.setTotalResult(count);
                page.setPageSize(viewModel.queryPlotLimit);
                List<LogListBean> adaptersList = responseBean.body().data;
                OptonRecordAdapter optonRecordAdapter = (OptonRecordAdapter) binding.recyclerView.getAdapter();
                // The list is updated only while an adapter is attached. The container view is
                // updated either way.
                if (optonRecordAdapter != null) {
                    // isRefresh was set by whichever of onRefresh or onLoadMore issued the
                    // request. It tells optionRecyclerView which kind of result this is.
                    optionRecyclerView(binding.recyclerView, adaptersList, page, isRefresh);
                }
                optionContainerView(binding.recyclerView);
            }
        });
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // True asks the base activity to wrap the content in the refresh layout that
        // getRefreshLayout returns.
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the refresh animation after 500 ms, which in turn calls onRefresh and loads page
        // 1.
        getRefreshLayout().autoRefresh(500);
    }

    private View titlebar(String title, boolean isLight) {
        // Inflates a custom header that holds both a TitleBar and the search text. It is passed to
        // setTitlebar in place of the default title bar.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_option_record_titlebar, null, false);
        TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        // Kept in a field so onActivityResult can later show the chosen department's name here.
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        if (isLight) {
            titleBar.setLeftImageResource(R.mipmap.btn_back_e);
            titleBar.setTitleColor(XOutdatedUtils.getColor(R.color.black_000));
            titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.color_white));
        } else {
            titleBar.setLeftImageResource(R.mipmap.arrow_left_bold);
            titleBar.setTitleColor(XOutdatedUtils.getColor(R.color.color_white));
            titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.purple_200));
        }
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                OptionRecordActivity.this.finish();
            }
        });
        titleBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        titleBar.setTitleSize(16);
        tvSearch.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(OptionRecordActivity.this, SearchBasesActivity.class);
                // Request code 9 must match the check in onActivityResult.
                startActivityForResult(intent, 9);
            }
        });
        return view;

    }

    /**
     * Stays null until titlebar runs, which is why onActivityResult checks it.
     */
    private TextView tvSearch;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page value unchanged; this method does not change page.
        isRefresh = false;
        viewModel.queryLogList(page, viewModel.deptId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets to the first page before querying with the current deptId.
        page = 1;
        viewModel.queryLogList(page, viewModel.deptId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            //查询条件
            OptonRecordAdapter optonRecordAdapter = (OptonRecordAdapter) binding.recyclerView.getAdapter();
            // Clears the old rows at once, even before the result is checked for a department.
            optonRecordAdapter.getData().clear();
            optonRecordAdapter.notifyDataSetChanged();
            QueryAllDeptListBean queryAllDeptListBean = data.getParcelableExtra("result");
            // If no department came back, the list stays empty and no refresh is started.
            if (queryAllDeptListBean != null) {
                String deptName = queryAllDeptListBean.getDeptName();
                String deptId = queryAllDeptListBean.getDeptId();
                // Stored on the view model so later refreshes and load-mores also filter by this
                // department.
                viewModel.deptId = deptId;
                // The refresh starts after 100 ms. It goes through onRefresh, so page returns to
                // 1.
                getRefreshLayout().autoRefresh(100);
                if (tvSearch != null) {
                    tvSearch.setText(TXUtil.getNoNullString(deptName));
                }
            }
        }
    }
}
