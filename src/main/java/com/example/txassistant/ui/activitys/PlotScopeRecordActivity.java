/*
 * Shows a department's plot records as a pull-to-refresh, paged list, and keeps single rows
 * current after they are edited. onCreate first builds the list and its listeners, then registers
 * observers on the view model's LiveData, then starts the first refresh only when a department id
 * is stored. Refresh and load-more ask the view model for a page, and the page observer passes the
 * rows to the base class's list helpers. Tapping a row opens the detail screen with request code
 * 16; an OK result re-fetches just that region and redraws its row.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.PageBean;
import com.example.txassistant.beans.PlotDetailBean;
import com.example.txassistant.beans.PlotScopeRecordBean;
import com.example.txassistant.beans.RegionInfoBean;
import com.example.txassistant.databinding.ActivityPlotScopeRecordBinding;
import com.example.txassistant.ui.adapter.PlotScopeRecordAdapter;
import com.example.txassistant.utils.ScreenUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.PlotRecordViewModel;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PlotScopeRecordActivity extends BaseTitileActivity<PlotRecordViewModel> implements
        OnRefreshLoadMoreListener, OnItemClickListener {
    private ActivityPlotScopeRecordBinding binding;

    /**
     * The order matters: initView stores the department id in the view model and installs the
     * adapter and refresh listener, and initData reads that id and may start a refresh that
     * depends on both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        // The binding is assigned here, and every later method reaches the list through
        // binding.recyclerView.
        binding = ActivityPlotScopeRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotRecordViewModel initViewModel() {
        return new ViewModelProvider(this).get(PlotRecordViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("圈地记录",true));
        // The id comes from shared preferences and is made non-null before it is stored. An empty
        // value makes initData show the empty state instead of loading.
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        viewModel.setDeptId(TXUtil.getNoNullString(deptid));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PlotScopeRecordAdapter recordAdapter = new PlotScopeRecordAdapter(new ArrayList<>());
        // A 10dp grey spacer header takes adapter position 0, so data index i is drawn at adapter
        // position i+1.
        View headView = new RelativeLayout(this);
        headView.setBackgroundResource(R.color.color_f5f5f6);
        headView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2PxInt(this, 10)));
        recordAdapter.setHeaderView(headView);
        binding.recyclerView.setAdapter(recordAdapter);
        // Both checks return false, so DiffUtil treats every old and new item as different.
        recordAdapter.setDiffCallback(new DiffUtil.ItemCallback<PlotScopeRecordBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PlotScopeRecordBean oldItem, @NonNull PlotScopeRecordBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PlotScopeRecordBean oldItem, @NonNull PlotScopeRecordBean newItem) {
                return false;
            }
        });
        recordAdapter.setOnItemClickListener(this);
        // The base class's refresh layout is set up before this activity registers itself for
        // refresh and load-more events.
        setRefreshAndLoadMore();
        getRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getQueryPlotLiveData().observe(this,
                new Observer<Response<ResponseBean<List<PlotScopeRecordBean>>>>() {
                    @Override
                    public void onChanged(Response<ResponseBean<List<PlotScopeRecordBean>>> listResponse) {
                        // The total count and the view model's page size go into a PageBean, which
                        // is handed to optionRecyclerView with this page's rows.
                        int count = listResponse.body().count;
                        PageBean pageBean = new PageBean();
                        pageBean.setTotalResult(count);
                        pageBean.setPageSize(viewModel.queryPlotLimit);
                        List<PlotScopeRecordBean> records = listResponse.body().data;
                        PlotScopeRecordAdapter recordAdapter =
                                (PlotScopeRecordAdapter) binding.recyclerView.getAdapter();
                        if (recordAdapter != null) {
                            // isRefresh was set by onRefresh or onLoadMore and tells the helper
                            // which kind of request this response answers. The container update
                            // below runs even if no adapter is attached.
                            optionRecyclerView(binding.recyclerView, records, pageBean, isRefresh);
                        }
                        optionContainerView(binding.recyclerView);
                    }
                });
        viewModel.getQueryPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any list-query failure replaces the content with the error view.
                container.showError();
            }
        });
        viewModel.getQueryPlateForRegionIdLiveData().observe(this, new Observer<Response<RegionInfoBean>>() {
            @Override
            public void onChanged(Response<RegionInfoBean> regionInfoBeanResponse) {
                // This closes the dialog opened in onActivityResult before the single-region
                // lookup started.
                dismissDialog();
                RegionInfoBean regionInfo = regionInfoBeanResponse.body();
                if (regionInfo != null) {
                    PlotScopeRecordAdapter recordAdapter = (PlotScopeRecordAdapter) binding.recyclerView.getAdapter();
                    List<PlotScopeRecordBean> records = recordAdapter.getData();
                    // The view model finds the row that matches the returned region in the
                    // adapter's data. -1 means there is no row to redraw.
                    int currentUpdateItem = viewModel.initCurrentUpdateItem(records, regionInfo);
                    if (currentUpdateItem != -1) {
                        // shift by one for the header view
                        recordAdapter.notifyItemChanged(currentUpdateItem + 1);
                    }
                }
            }
        });
    }

    @Override
    protected void error(String errorCode) {
        super.error(errorCode);
        // A failed request also closes the progress dialog, so a failed lookup started from
        // onActivityResult does not leave it on screen.
        dismissDialog();
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(viewModel.getDeptId())) {
            container.showEmpty();
        } else {
            // autoRefresh shows the refresh animation after a 500 ms delay and fires onRefresh
            // through the listener set in initView.
            getRefreshLayout().autoRefresh(500);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always restarts from page 1.
        page = 1;
        viewModel.queryPlatformEnterprisePlotRegionList(viewModel.getDeptId(), page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Load-more asks again for the current page value. This method does not change it; the
        // page field belongs to the base class.
        viewModel.queryPlatformEnterprisePlotRegionList(viewModel.getDeptId(), page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // BaseQuickAdapter reports click positions without the header, so the position indexes
        // getData directly.
        PlotScopeRecordBean recordBean = (PlotScopeRecordBean) adapter.getData().get(position);
        if (recordBean != null) {
            PlotDetailBean detailBean = new PlotDetailBean(recordBean.getDeptId(),
                    recordBean.getPlotId(), recordBean.getRegionId());
            Intent intent = new Intent(this, PlotScopeDetailActivity.class);
            intent.putExtra("flags", detailBean);
            // Request code 16 is the one onActivityResult checks for.
            startActivityForResult(intent, 16);
        }
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == RESULT_OK) {
            // The detail screen hands back a PlotDetailBean under the same "flags" key. Only its
            // region id is used, so one row is re-fetched instead of the whole list.
            PlotDetailBean detailBean = data.getParcelableExtra("flags");
            if (detailBean == null) {
                return;
            }
            showDialog();
            viewModel.queryPlatformEnterprisePlotRegionByRegionId(detailBean.getRegionId());
        }
    }
}
