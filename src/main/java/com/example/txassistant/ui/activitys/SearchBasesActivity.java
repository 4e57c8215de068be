/*
 * Lets the user find a dept entry by keyword and hands the chosen entry back to the calling screen
 * as a QueryAllDeptListBean under the "result" extra with RESULT_OK. The screen shows one of two
 * panels: the search-history list (llRecord) or the query-result list (llReslt). The view-model
 * LiveData observers switch between them: history loads on start and after deletions, and results
 * arrive after a query. Picking a result first fetches that entry's full info, then saves it to
 * history before returning. Picking a history row returns it at once, after calling updateRecord
 * on it.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.DeptInfoResBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivitySearchBaseBinding;
import com.example.txassistant.databinding.LayoutSelectSearchModeBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.SearchBasePointAdapter;
import com.example.txassistant.ui.adapter.SearchRecordAdapter;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.viewmodel.SearchBaseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchBasesActivity extends BaseTitileActivity<SearchBaseViewModel> implements OnItemClickListener, OnItemChildClickListener {


    /**
     * Assigned in getLayoutView; the adapters, listeners and observers all reach views through it,
     * so inflation has to happen before initView.
     */
    private ActivitySearchBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView creates both adapters before any observer can fire, because the
        // observers cast rvResult's and rvRecord's adapters. initData then asks for the history
        // list.
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivitySearchBaseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SearchBaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchBaseViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("主体搜索", true));
        initQueryResult();
        initSearch();
        initSearchRecord();
    }

    @Override
    public void initData() {
        super.initData();
        // The history list arrives through getSearchRecordListLiveData, whose observer brings the
        // record panel into view.
        viewModel.getSearchRecord();
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        // The search result switches the screen to the result panel. setList replaces whatever
        // the result list already holds, as each search asks for page 1 only.
        viewModel.getQueryDeptListLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryAllDeptListBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryAllDeptListBean>>> listResponse) {
                binding.llReslt.setVisibility(View.VISIBLE);
                binding.llRecord.setVisibility(View.GONE);
                // When data is null the previous result rows stay on screen, but the panel still
                // switches and the button is re-enabled below.
                List<QueryAllDeptListBean> dataList = listResponse.body().data;
                if (dataList != null) {
                    ((SearchBasePointAdapter)binding.rvResult.getAdapter()).setList(dataList);
                }
                // Undoes the disable done in the search click handler, so the next query can be
                // sent.
                binding.ivSearch.setEnabled(true);
                dismissDialog();
            }
        });
        viewModel.getSearchRecordListLiveData().observe(this, new Observer<List<QueryAllDeptListBean>>() {
            @Override
            public void onChanged(List<QueryAllDeptListBean> queryAllDeptListBean) {
                // Any history reload shows the record panel again and hides the result panel,
                // including the reload after a full delete.
                binding.llRecord.setVisibility(View.VISIBLE);
                binding.llReslt.setVisibility(View.GONE);
                ((SearchRecordAdapter)binding.rvRecord.getAdapter()).setDiffNewData(queryAllDeptListBean);
            }
        });
        viewModel.getDeptInfoLiveData().observe(this, new Observer<Response<DeptInfoResBean>>() {
            @Override
            public void onChanged(Response<DeptInfoResBean> result) {
                // Copies six fields of the fetched info into a list bean and stores it with
                // saveDeptData. It is returned under the same "result" key and result code as a
                // history pick, so the caller handles both paths alike.
                DeptInfoResBean deptInfoResBean = result.body();
                QueryAllDeptListBean deptListBean = new QueryAllDeptListBean();
                deptListBean.setDeptId(deptInfoResBean.getDeptId());
                deptListBean.setDeptName(deptInfoResBean.getDeptName());
                deptListBean.setAreaCode(deptInfoResBean.getAreaCode());
                deptListBean.setAreaName(deptInfoResBean.getAreaName());
                deptListBean.setContacts(deptInfoResBean.getContacts());
                deptListBean.setContactMobile(deptInfoResBean.getContactMobile());
                viewModel.saveDeptData(deptListBean);
                dismissDialog();
                Intent intent = new Intent();
                intent.putExtra("result", deptListBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void error(String string) {
        // Any failed request closes the progress dialog and re-enables the search button, so the
        // user can retry.
        super.error(string);
        dismissDialog();
        binding.ivSearch.setEnabled(true);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both adapters send their row clicks here, and instanceof tells a result row from a
        // history row.
        if (adapter instanceof SearchBasePointAdapter) {
            List<QueryAllDeptListBean> dataList = (List<QueryAllDeptListBean>) adapter.getData();
            if (dataList != null) {
                QueryAllDeptListBean bean = dataList.get(position);
                String deptId = bean.getDeptId();
                String deptName = bean.getDeptName();
                // A result without a deptId is ignored: no dialog opens and no request is sent.
                if (!TextUtils.isEmpty(deptId)) {
                    showDialog();
                    viewModel.getDeptInfo(deptId, deptName);
                }
            }
        } else if (adapter instanceof SearchRecordAdapter) {
            List<QueryAllDeptListBean> dataList = (List<QueryAllDeptListBean>) adapter.getData();
            if (dataList != null) {
                // History rows already hold the full bean, so no info request is needed.
                // updateRecord is called on the row and it is returned at once.
                QueryAllDeptListBean bean = dataList.get(position);
                viewModel.updateRecord(bean);
                Intent intent = new Intent();
                intent.putExtra("result", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    //初始化搜索结果
    private void initQueryResult() {
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        SearchBasePointAdapter adapter = new SearchBasePointAdapter(new ArrayList<>());
        // Both checks return false, so DiffUtil treats every old and new item as different and a
        // diff-based update rebinds every row rather than keeping matched ones.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<QueryAllDeptListBean>() {
            @Override
            public boolean areItemsTheSame(QueryAllDeptListBean oldItem, QueryAllDeptListBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(QueryAllDeptListBean oldItem, QueryAllDeptListBean newItem) {
                return false;
            }
        });
        binding.rvResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    //初始化历史记录
    private void initSearchRecord() {
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        SearchRecordAdapter adapter = new SearchRecordAdapter(new ArrayList<>());
        adapter.setDiffCallback(new DiffUtil.ItemCallback<QueryAllDeptListBean>() {
            @Override
            public boolean areItemsTheSame(QueryAllDeptListBean oldItem, QueryAllDeptListBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(QueryAllDeptListBean oldItem, QueryAllDeptListBean newItem) {
                return false;
            }
        });
        binding.rvRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only the per-row delete icon produces child clicks, and they are handled in
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.iv_item_del);
        adapter.setOnItemChildClickListener(this);
        binding.ivDel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Confirming via the "确定" button wipes the whole history. The other button closes
                // the dialog and does nothing else.
                new AlertDialog.Builder(SearchBasesActivity.this)
                        .setTitle("友情提示")
                        .setMessage("是否删除历史记录？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clears the stored history, then reloads the record list from it.
                                viewModel.removeAll();
                                viewModel.getSearchRecord();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        });
    }

    //初始化可搜索
    private void initSearch() {
        binding.ivSearch.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // Input is trimmed, so whitespace-only text counts as empty: a toast is shown and
                // no query is sent.
                String search = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(SearchBasesActivity.this,"请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stays disabled until the result observer or error() re-enables it, which
                // prevents a second overlapping query.
                binding.ivSearch.setEnabled(false);
                showDialog();
                viewModel.queryCoreDeptList(search);
            }
        });
        binding.tvSelectSearch.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // A new bottom sheet is inflated on every tap. Each option cancels it, sets the
                // mode on the view model, and relabels this button.
                LayoutSelectSearchModeBinding modeBinding = LayoutSelectSearchModeBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(SearchBasesActivity.this, R.style.BottomSheetDialog);
                dialog.setContentView(modeBinding.getRoot());
                dialog.show();
                modeBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (null != dialog && dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                });
                modeBinding.tvZt.setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        dialog.cancel();
                        // Mode 0 goes with the "主体名称" label and mode 1 goes with "账号"; the view
                        // model keeps whichever was picked last.
                        viewModel.setSearchSelectMode(0);
                        binding.tvSelectSearch.setText("主体名称");
                    }
                });
                modeBinding.tvZh.setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        dialog.cancel();
                        viewModel.setSearchSelectMode(1);
                        binding.tvSelectSearch.setText("账号");
                    }
                });
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings the history panel back. Typing on its own never starts a
                // query.
                if (TextUtils.isEmpty(s)) {
                    binding.llReslt.setVisibility(View.GONE);
                    binding.llRecord.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key reuses the button handler through callOnClick, so the
                // same empty check and disabling apply. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.ivSearch.callOnClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_item_del) {
            new AlertDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("是否删除该条记录？")
                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row index is the one captured when the icon was tapped. The row
                            // is dropped from the adapter's list, the list is redrawn, and the
                            // stored record with that deptId is removed through the view model.
                            List<?> data = adapter.getData();
                            if (data != null) {
                                QueryAllDeptListBean bean = (QueryAllDeptListBean) data.get(position);
                                if (bean != null) {
                                    data.remove(position);
                                    adapter.notifyDataSetChanged();
                                    viewModel.removeForId(bean.getDeptId());
                                }
                            }
                        }
                    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }
}
