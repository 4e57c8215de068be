/*
 * Lists the department's plots for picking and returns the choice to the caller in one of two
 * forms. Tapping a row returns that QueryPlotResBean under "flags" with result code 200. The 新增
 * action instead asks for a new plot name in a dialog and returns the text under the same key with
 * RESULT_OK, so the caller tells the two apart by result code. Refresh and load-more both call
 * queryPlatformEnterprisePlotAndBaseList with the stored department id. The observer hands each
 * page, plus the total count, to the inherited list helper.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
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
import com.example.txassistant.beans.QueryPlotResBean;
import com.example.txassistant.databinding.ActivityPlotListBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.PlotListAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PlotListViewModel;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PlotListActivity extends BaseTitileActivity<PlotListViewModel>
        implements OnItemClickListener, OnRefreshLoadMoreListener {

    private ActivityPlotListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPlotListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotListViewModel initViewModel() {
        return new ViewModelProvider(this).get(PlotListViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);

        View title = getDefTitlebar("地块选择", true);
        TitleBar titleBar = title.findViewById(R.id.title_bar);
        TitleBar.Action action = new TitleBar.TextAction("新增") {
            @Override
            public void performAction(View view) {
                // The dialog is inflated from dialog_note each time the action is tapped. Both
                // button listeners close over etMsg, v and dialog from this call.
                View v = LayoutInflater.from(PlotListActivity.this).inflate(R.layout.dialog_note, null);
                AlertDialog dialog = DialogUtils.createDialog(PlotListActivity.this, v);
                AppCompatEditText etMsg = v.findViewById(R.id.et_msg);
                etMsg.setHint("请输入地块名称");
                AppCompatButton acbOut = v.findViewById(R.id.acb_ok);
                acbOut.setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View clicked) {
                        String msg = etMsg.getText().toString().trim();
                        // The text is trimmed first, so input of only spaces counts as empty; it
                        // shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(PlotListActivity.this, "请输入地块名称~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Closes the dialog by running the cancel button's listener before
                        // finishing, so the dismiss logic lives in one place.
                        v.findViewById(R.id.iv_cancel).callOnClick();
                        Intent intent = new Intent();
                        intent.putExtra("flags", msg);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                v.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View clicked) {
                        // Dismisses only while the dialog is showing, so a repeated click, such as
                        // the one from the OK path, does nothing once it is gone.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        };
        titleBar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_2eb574));
        titleBar.addAction(action);
        setTitlebar(title);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PlotListAdapter adapter = new PlotListAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // Both callbacks return false, so a diff treats every old and new row as a different item
        // and rebinds all of them.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<QueryPlotResBean>() {
            @Override
            public boolean areItemsTheSame(QueryPlotResBean oldItem, QueryPlotResBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(QueryPlotResBean oldItem, QueryPlotResBean newItem) {
                return false;
            }
        });
        adapter.setOnItemClickListener(this);
        setRefreshAndLoadMore();
        getRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //查询平台对接企业地块及基地地块
        viewModel.getQueryPlotLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryPlotResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryPlotResBean>>> response) {
                // The content view is shown only once a response arrives. The error LiveData below
                // switches to the error view instead.
                container.showContent();
                // count is the server's total, not this page's size. With queryPlotLimit as the
                // page size, 25 rows at 10 per page span three pages.
                int count = response.body().count;
                PageBean pageBean = new PageBean();
                pageBean.setTotalResult(count);
                pageBean.setPageSize(viewModel.queryPlotLimit);
                List<QueryPlotResBean> dataList = response.body().data;
                PlotListAdapter adapter = (PlotListAdapter) binding.recyclerView.getAdapter();
                if (adapter != null) {
                    optionRecyclerView(binding.recyclerView, dataList, pageBean, isRefresh);
                }
                optionContainerView(binding.recyclerView);
            }
        });
        viewModel.getQueryPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String deptId = SpUtil.getString(getApplicationContext(), "deptid");
        // The id is stored in the view model so later refresh and load-more calls reuse it. It is
        // sent even when empty, and the first query goes out at once rather than waiting for a
        // pull.
        viewModel.setDeptId(deptId);
        viewModel.queryPlatformEnterprisePlotAndBaseList(deptId, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        QueryPlotResBean info = (QueryPlotResBean) adapter.getData().get(position);
        // A null row is ignored and the screen stays open.
        if (info != null) {
            Intent intent = new Intent();
            intent.putExtra("flags", info);
            // 200 is a custom code, distinct from RESULT_OK (-1), which the 新增 path uses for a
            // typed name.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not advanced here. This class only resets it to 1, so the query uses whatever
        // the inherited counter holds.
        isRefresh = false;
        viewModel.queryPlatformEnterprisePlotAndBaseList(viewModel.getDeptId(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always restarts from page 1, and isRefresh marks the response as a refresh for
        // optionRecyclerView.
        page = 1;
        viewModel.queryPlatformEnterprisePlotAndBaseList(viewModel.getDeptId(), page);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return true;
    }
}
