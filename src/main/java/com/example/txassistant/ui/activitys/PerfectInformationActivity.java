/*
 * Shows a paged list of the department's product entries and opens the add screen either empty or
 * filled from a tapped row. onCreate builds the views, subscribes to the view model's list
 * LiveData and then loads data, so the observer is in place before the first response arrives.
 * Pull-to-refresh and load-more both call queryDeptProductList with the inherited page counter.
 * The shared isRefresh flag tells the observer whether a response came from a refresh or from a
 * load-more. Nothing is loaded when no department id is stored.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.example.txassistant.beans.PerFectInfoResBean;
import com.example.txassistant.databinding.ActivityPerfectInformationBinding;
import com.example.txassistant.ui.adapter.PerfectinfoAdapter;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PerfectInformationViewModel;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PerfectInformationActivity extends BaseTitileActivity<PerfectInformationViewModel>
        implements OnRefreshLoadMoreListener,
        OnItemClickListener, PerfectinfoAdapter.ItemClick {

    /**
     * Assigned in getLayoutView. initView runs after super.onCreate and reads views through it, so
     * the binding must already be set by then.
     */
    private ActivityPerfectInformationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPerfectInformationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PerfectInformationViewModel initViewModel() {
        return new ViewModelProvider(this).get(PerfectInformationViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);

        View title = getDefTitlebar("信息完善", true);
        TitleBar titleBar = title.findViewById(R.id.title_bar);
        TitleBar.Action action = new TitleBar.TextAction("新增") {
            @Override
            public void performAction(View view) {
                startActivity(PerfectInformationAddActivity.class);
            }
        };
        titleBar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_2eb574));
        titleBar.addAction(action);
        setTitlebar(title);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PerfectinfoAdapter adapter = new PerfectinfoAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // Both callbacks return false, so a diff treats every old and new row as a different item
        // and rebinds all of them.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<PerFectInfoResBean>() {
            @Override
            public boolean areItemsTheSame(PerFectInfoResBean oldItem, PerFectInfoResBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(PerFectInfoResBean oldItem, PerFectInfoResBean newItem) {
                return false;
            }
        });
        // Two click hooks are registered: the library's whole-row listener and the adapter's own
        // ItemClick callback. Both lead to the same navigation with the row's data.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemClicksListener(this);

        setRefreshAndLoadMore();
        getRefreshLayout().setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getProductListLiveData().observe(this, new Observer<Response<ResponseBean<List<PerFectInfoResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<PerFectInfoResBean>>> responseBeanResponse) {
                // count is the server's total number of rows, not the size of this page. Pairing
                // it with productLimit gives optionRecyclerView both the total and the page size;
                // for example, 25 rows at 10 per page span three pages.
                int count = responseBeanResponse.body().count;
                PageBean pageBean = new PageBean();
                pageBean.setTotalResult(count);
                pageBean.setPageSize(viewModel.productLimit);
                List<PerFectInfoResBean> dataList = responseBeanResponse.body().data;
                PerfectinfoAdapter adapter =
                        (PerfectinfoAdapter) binding.recyclerView.getAdapter();
                if (adapter != null) {
                    optionRecyclerView(binding.recyclerView, dataList, pageBean, isRefresh);
                }
                optionContainerView(binding.recyclerView);
            }
        });
    }

    @Override
    protected void error(String msg) {
        super.error(msg);
        // After the base handling in super.error, any request error replaces the list area with
        // the error view.
        container.showError();
    }

    @Override
    public void initData() {
        super.initData();
        // The department id is read from shared preferences under "deptid". Without it there is
        // nothing to query, so the page shows the empty state and never starts a refresh.
        String deptId = SpUtil.getString(getApplicationContext(), "deptid");
        if (!TextUtils.isEmpty(deptId)) {
            // autoRefresh(500) triggers onRefresh after the delay, and that sends the first query
            // for page 1.
            viewModel.setDeptId(deptId);
            //进入页面自动刷新
            getRefreshLayout().autoRefresh(500);
        } else {
            container.showEmpty();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent, the list restarts from page 1 and refreshes.
        // autoRefresh then calls onRefresh, which sets these same two fields again.
        isRefresh = true;
        page = 1;
        getRefreshLayout().autoRefresh(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resetting page before the query makes a refresh always fetch the first page, and
        // isRefresh marks the coming response as a refresh for optionRecyclerView.
        page = 1;
        viewModel.queryDeptProductList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more leaves page unchanged here. This class only ever resets it to 1, so the page
        // sent is whatever the inherited counter holds at this moment.
        isRefresh = false;
        viewModel.queryDeptProductList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PerFectInfoResBean info = (PerFectInfoResBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The add screen receives flags 1 plus the row's product id, category id, category name
        // and remarks. The 新增 title action opens the same screen with no extras.
        bundle.putInt("flags", 1);
        bundle.putString("proId", info.getProId());
        bundle.putString("categorysId", info.getCategorysId());
        bundle.putString("categorysName", info.getCategorysName());
        bundle.putString("remarks", info.getRemarks());
        startActivity(PerfectInformationAddActivity.class, bundle);
    }

    @Override
    public void onItemClick(PerFectInfoResBean info) {
        // Builds the same bundle as the row-click overload above, but is reached through the
        // adapter's ItemClick callback with the bean already resolved.
        Bundle bundle = new Bundle();
        bundle.putInt("flags", 1);
        bundle.putString("proId", info.getProId());
        bundle.putString("categorysId", info.getCategorysId());
        bundle.putString("categorysName", info.getCategorysName());
        bundle.putString("remarks", info.getRemarks());
        startActivity(PerfectInformationAddActivity.class, bundle);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Returning true opts this screen into the inherited refresh layout that
        // getRefreshLayout() returns.
        return true;
    }
}
