/*
 * Shows a paged list of base point report records for one department, filterable by point type
 * through a bottom wheel dialog. Startup loads the point-type dictionary first; only its success
 * callback starts the first list query, so the filter list exists before any records load. Paging
 * state (page, isRefresh) is inherited: load-more asks for the next page, while a filter or
 * department change resets page to 1 and clears the adapter first. A new intent flagged 100
 * refetches one point and redraws only its row.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.view.WheelView;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.PageBean;
import com.example.txassistant.beans.PointInfoDetailBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.databinding.ActivityPointRecordBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.PointRecordAdapter;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.PointRecordViewModel;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

// 上报点位上报记录
public class PointRecordActivity extends BaseTitileActivity<PointRecordViewModel> implements OnItemClickListener,OnLoadMoreListener {

    /**
     * Assigned in getLayoutView; initView and every observer dereference it, so the layout must be
     * inflated before initView runs.
     */
    private ActivityPointRecordBinding binding;

    /**
     * Built lazily on the first filter tap and then reused by each later tap, so its listeners are
     * attached only once.
     */
    private BottomDialog typeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter come first, observers second and the dictionary request last, so
        // no LiveData result can arrive before its observer or the adapter exists.
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPointRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PointRecordViewModel initViewModel() {
        // Scoped to this activity, so the same view model instance, with its point-type list and
        // current filter, is returned across configuration changes.
        return new ViewModelProvider(this).get(PointRecordViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("基地定点上报",true));

        // Department id and name from the launching intent are kept in the view model and later
        // forwarded to the detail screen in onItemClick.
        Intent intent = getIntent();
        if(intent != null) {
            String deptId = intent.getStringExtra("deptId");
            String deptName = intent.getStringExtra("deptName");

            viewModel.setDeptId(deptId);
            viewModel.setDeptName(deptName);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PointRecordAdapter adapter = new PointRecordAdapter(new ArrayList<>());
        // Both checks return false, so any diff-based update treats every old and new item as
        // different and never matches rows.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<QueryPointListBean.ResultVoListDTO>() {
            @Override
            public boolean areItemsTheSame(@NonNull QueryPointListBean.ResultVoListDTO oldItem, @NonNull QueryPointListBean.ResultVoListDTO newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull QueryPointListBean.ResultVoListDTO oldItem, @NonNull QueryPointListBean.ResultVoListDTO newItem) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //点击筛选点位
        binding.tvSelectType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                alertPointType();
            }
        });
        //启用加载更多
        setLoadMore();
        //加载更多
        getRefreshLayout().setOnLoadMoreListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Success path for a list page: the loading dialog and content view are restored first,
        // even when data turns out to be null and nothing is added.
        viewModel.getQueryPointListLiveData().observe(this, new Observer<Response<ResponseBean<QueryPointListBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<QueryPointListBean>> responseBeanResponse) {
                dismissDialog();
                container.showContent();
                ResponseBean<QueryPointListBean> body = responseBeanResponse.body();
                QueryPointListBean data = body.data;
                if(data != null) {
                    List<QueryPointListBean.ResultVoListDTO> resultVoList = data.getResultVoList();
                    PointRecordAdapter adapter = (PointRecordAdapter) binding.recyclerView.getAdapter();
                    // Paging metadata uses the server total from body.count and a fixed page size
                    // of 50; isRefresh tells the helper whether this is a fresh first page or an
                    // appended load-more page.
                    PageBean pageBean = new PageBean();
                    pageBean.setTotalResult(body.count);
                    pageBean.setPageSize(50);
                    if(adapter != null) {
                        optionRecyclerView(binding.recyclerView, resultVoList, pageBean, isRefresh);
                    }
                }
            }
        });
        viewModel.getQueryPointListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                // A failed list query swaps the whole content area for the error view.
                container.showError();
            }
        });

        //查询点位详情并刷新对应条目
        viewModel.getQueryPointInfoLiveData().observe(this, new Observer<Response<ResponseBean<PointInfoDetailBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<PointInfoDetailBean>> responseBeanResponse) {
                dismissDialog();
                ResponseBean<PointInfoDetailBean> bean = responseBeanResponse.body();
                PointInfoDetailBean data = bean.data;
                if(data != null) {
                    // Only the point entry inside the detail is used to find and update the
                    // matching loaded row.
                    PointInfoDetailBean.PlatformEnterpriseBasePointEntryDTO temp = data.getPlatformEnterpriseBasePointEntry();
                    if(temp != null) {
                        PointRecordAdapter adapter = (PointRecordAdapter) binding.recyclerView.getAdapter();
                        List<QueryPointListBean.ResultVoListDTO> data1 = adapter.getData();
                        // Returns the row position to redraw, or -1 when no loaded row matches, in
                        // which case the list is left untouched.
                        int index = viewModel.initCurrentUpdateItem(data1, temp);
                        if(index != -1) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        });

        viewModel.getQueryPointInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed single-point refresh only hides the loading dialog; the row keeps its
                // old values.
                dismissDialog();
            }
        });
        //查询点位类型列表成功
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> responseBeanResponse) {
                ResponseBean<List<QueryDictResBean>> body = responseBeanResponse.body();
                List<QueryDictResBean> data = body.data;
                // An entry with an empty dictId is put at index 0 as "all points", so wheel
                // position 0 always means no type filter and picking it sets currentPointType to
                // "".
                QueryDictResBean resBean = new QueryDictResBean();
                resBean.setDictId("");
                resBean.setDictDesc("全部点位");
                data.add(0,resBean);
                // Stored before the first list query so the filter dialog can read it; the first
                // list request is sent only from this callback.
                viewModel.setPointTypeList(data);

                //查询点位列表
                queryBasePoint();
            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // When the dictionary query fails, the list query is never started and only the
                // error view shows.
                container.showError();
            }
        });
    }

    @Override
    protected void error(String type) {
        super.error(type);

    }

    @Override
    public void initData() {
        super.initData();
        //查询点位类型列表
        viewModel.queryDictList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 returns a chosen department as a QueryAllDeptListBean under "result"; a
        // null selection or a non-OK result changes nothing.
        if(requestCode == 9) {
            if(resultCode == Activity.RESULT_OK) {
                QueryAllDeptListBean selectItem = data.getParcelableExtra("result");
                if(selectItem != null) {
                    String deptName = selectItem.getDeptName();
                    String deptId = selectItem.getDeptId();

                    // The picked department goes into separate search fields, leaving deptId and
                    // deptName from the launching intent unchanged for the detail screen.
                    viewModel.setSearchDeptId(deptId);
                    viewModel.setSearchDeptName(deptName);

                    showDialog();
                    // Page is reset to 1 and the adapter emptied before querying, so the new
                    // department's results are not mixed with rows already shown.
                    page = 1;
                    PointRecordAdapter adapter = (PointRecordAdapter) binding.recyclerView.getAdapter();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    //查询列表
                    queryBasePoint();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with flag1 equal to 100 are handled; the point id travels under "flags",
        // and an empty or missing id is ignored without showing a dialog.
        int flag = intent.getIntExtra("flag1", 0);
        if(flag == 100) {
            String pointId = intent.getStringExtra("flags");
            if(TextUtils.isEmpty(pointId)) {
                return;
            }
            showDialog();
            viewModel.queryPlatformEnterpriseBasePointByPointId(pointId);
        }
    }

    private void queryBasePoint() {
        // Sends the current type filter and the inherited page number; changing either before this
        // call decides which page of which type is requested.
        viewModel.queryBasePointByListBaseId(viewModel.currentPointType, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item itself is passed under "flags" together with the department, and the
        // detail screen is started with request code 16.
        List<?> data = adapter.getData();
        if(data != null && data.size() > 0) {
            Intent intent = new Intent(this, PointRecordDetailActivity.class);
            intent.putExtra("flags", (QueryPointListBean.ResultVoListDTO) data.get(position));
            intent.putExtra("deptName",viewModel.getDeptName());
            intent.putExtra("deptId",viewModel.getDeptId());

            startActivityForResult(intent, 16);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the coming result as an appended page rather than a refresh before the next page
        // is requested.
        isRefresh = false;
        queryBasePoint();
    }

    /**
     * 选择点位类型
     */
    private void alertPointType() {
        if (typeDialog == null) {
            typeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            // The wheel's starting item is found by matching currentPointType
                            // against each dictId, e.g. types ["", "A", "B"] with current "B"
                            // gives index 2; no match or a null list falls back to 0, the
                            // all-points entry.
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14f);
                            int selected = 0;
                            List<QueryDictResBean> types = viewModel.getPointTypeList();
                            for (int i = 0; types != null && i < types.size(); i++) {
                                if (TextUtils.equals(types.get(i).getDictId(), viewModel.currentPointType)) {
                                    selected = i;
                                    break;
                                }
                            }
                            wheelView.setCurrentItem(selected);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getPointTypeList()));
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (typeDialog != null) {
                                        if (typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                    }
                                    // The wheel position indexes straight into the same point-type
                                    // list that fed the wheel adapter, so index 0 maps back to the
                                    // empty all-points id.
                                    int currentItem = wheelView.getCurrentItem();
                                    List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                                    String dictId = pointTypeList.get(currentItem).getDictId();
                                    String dictDesc = pointTypeList.get(currentItem).getDictDesc();
                                    viewModel.currentPointType = dictId;
                                    // The label shows the chosen description, with getNoNullString
                                    // guarding against a missing one.
                                    binding.tvSelectType.setText(TXUtil.getNoNullString(dictDesc));
                                    showDialog();
                                    // Same reset as a department change: page 1 and an empty
                                    // adapter, so rows of the old type do not stay under the new
                                    // filter.
                                    page = 1;
                                    PointRecordAdapter adapter = (PointRecordAdapter) binding.recyclerView.getAdapter();
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                    //查询列表
                                    queryBasePoint();

                                }
                            });

                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    // Cancel only closes the dialog; the current filter and list
                                    // stay unchanged.
                                    if (typeDialog != null) {
                                        if (typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                    }
                                }
                            });
                            TextView textView = v.findViewById(R.id.tv_name);
                            // The shared bottom layout gets its title here because the same layout
                            // file carries a generic name view.
                            textView.setText("点位类型");

                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        typeDialog.show();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Returning true asks the base class for the refresh layout that initView relies on
        // through setLoadMore and getRefreshLayout.
        return true;
    }
}
