/*
 * Screen for viewing and editing a department's basic information. On creation it wires the click
 * handlers, registers observers on the view model's LiveData, then requests the stored
 * department's data. Loaded data fills the text fields, and through the view model's lookup tables
 * it also fills the enterprise type, management type and subject type labels. Two wheel pickers
 * and a multi-select list write the chosen codes into the view model, which holds the current
 * selections that are read back on submit. Submitting disables the confirm button until the
 * success or error observer turns it back on; success shows a dialog whose callback closes the
 * screen.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.view.WheelView;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.SubJectBean;
import com.example.txassistant.databinding.ActivityBaseInfoManageBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BaseMapForIntWheelAdapter;
import com.example.txassistant.ui.adapter.SubjectTypeAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.BaseInfoViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * 基础信息管理页
 */
public class BaseInfoManageActivity extends BaseTitileActivity<BaseInfoViewModel> implements OnItemClickListener {

    /**
     * Assigned only in getLayoutView; every other method reaches the views through it.
     */
    private ActivityBaseInfoManageBinding           binding;
    /**
     * Enterprise type picker, created on first use by alertEnterpriseType and kept so later opens
     * reuse the same dialog object.
     */
    private BottomDialog                            enterpriseTypeDialog;
    /**
     * Management type picker, built and reused the same way by alertManagementType.
     */
    private BottomDialog                            managementTypeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads binding, which only getLayoutView assigns, so that call must already have
        // happened inside super.onCreate; initData runs last so the observers registered just
        // before are in place for its results.
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityBaseInfoManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseInfoViewModel initViewModel() {
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes, so the selections it holds outlive a rotation.
        return new ViewModelProvider(this).get(BaseInfoViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("基础信息", true));

        // Each handler here is an OnMyClickListener, so a second tap within 500 ms of the previous
        // one is ignored.
        binding.tvEnterpriseType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertEnterpriseType();
            }
        });

        binding.tvManagerType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertManagementType();
            }
        });

        binding.tvSubjectType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                showSubjectType();
            }
        });

        binding.btnConfirm.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                /**
                 * 单位名称
                 */
                String deptName = binding.etDeptName.getText().toString().trim();

                /**
                 * 联系人手机号
                 */
                String mobile = binding.etMobile.getText().toString().trim();

                /**
                 * 单位类型
                 */
                int enterpriseType = viewModel.getCurrentEnterpriseType();

                // Display-only label filled by the data observer; its text is sent back unchanged.
                String mergerName = binding.tvMergerName.getText().toString().trim();

                /**
                 * 经度
                 */
                String longitude = binding.etLongitude.getText().toString().trim();

                /**
                 * 纬度
                 */
                String latitude = binding.etLatitude.getText().toString().trim();

                /**
                 * 企业负责人
                 */
                String contacts = binding.etContacts.getText().toString().trim();

                /**
                 * 主体业态以逗号隔开字符串
                 */
                String subjectType = viewModel.getCurrentSubjectType();

                /**
                 * 单位管理
                 */
                int managementType = viewModel.getCurrentManagementType();

                /**
                 * 登记地址
                 */
                String deptApprovalName = binding.tvDeptApprovalName.getText().toString().trim();

                /**
                 * 具体地址
                 */
                String detailAddress = binding.etDetailAdress.getText().toString().trim();

                /**
                 * 社会统一代码
                 */
                String licenseMark = binding.etLicenseMark.getText().toString().trim();


                // The request is refused only when every text is empty and both type codes are -1,
                // which marks no selection; a single filled field is enough to send the update.
                if (TextUtils.isEmpty(deptName) && TextUtils.isEmpty(mobile) && enterpriseType == -1 && TextUtils.isEmpty(mergerName)
                        && TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude) && TextUtils.isEmpty(contacts) && TextUtils.isEmpty(subjectType)
                        && managementType == -1 && TextUtils.isEmpty(deptApprovalName) && TextUtils.isEmpty(detailAddress) && TextUtils.isEmpty(licenseMark)) {
                    Toast.makeText(BaseInfoManageActivity.this, "请输入基础信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabled before sending so repeated taps cannot start a second update; only the
                // two modify observers below enable it again.
                binding.btnConfirm.setText("请稍等");
                binding.btnConfirm.setEnabled(false);
                // Argument order must match modifyEnterpriseDept's parameter list: twelve values,
                // all strings except the two type codes.
                viewModel.modifyEnterpriseDept(deptName, mobile, enterpriseType, mergerName, longitude, latitude, contacts,
                        subjectType, managementType, deptApprovalName, detailAddress, licenseMark);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs when department data arrives: it switches to content and, if the response carries a
        // department record, copies each field into its view; with no record the content stays
        // shown with the fields left as they are.
        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                container.showContent();
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = coreDeptInfoBean.getCoreDeptVo();
                if (coreDeptVo != null) {
                    /**
                     * 单位名称
                     */
                    String deptName = coreDeptVo.getDeptName();
                    binding.etDeptName.setText(TXUtil.getNoNullString(deptName));

                    /**
                     * 联系人电话
                     */
                    String contactMobile = coreDeptVo.getContactMobile();
                    binding.etMobile.setText(TXUtil.getNoNullString(contactMobile));

                    /**
                     * 单位类型
                     */
                    int enterpriseType = coreDeptVo.getEnterpriseType();
                    // Type codes are translated through the view model's tables instead of shown
                    // raw; an unknown code leaves the label untouched.
                    initEnterpriseType(enterpriseType);

                    String mergerName = coreDeptVo.getMergerName();
                    // Merger name is display-only; when empty, its row and the view next to it are
                    // hidden instead of left blank.
                    if (!TextUtils.isEmpty(mergerName)) {
                        binding.tvMergerName.setText(mergerName);
                    } else {
                        binding.llMergerName.setVisibility(View.GONE);
                        binding.viewMergerName.setVisibility(View.GONE);
                    }

                    /**
                     * 纬度、经度
                     */
                    String latitude = coreDeptVo.getLatitude();
                    String longitude = coreDeptVo.getLongitude();
                    binding.etLatitude.setText(TXUtil.getNoNullString(latitude));
                    binding.etLongitude.setText(TXUtil.getNoNullString(longitude));

                    /**
                     * 企业负责人
                     */
                    String contacts = coreDeptVo.getContacts();
                    binding.etContacts.setText(TXUtil.getNoNullString(contacts));

                    /**
                     * 主体业态(以逗号隔开字符串)
                     */
                    String subjectType = coreDeptVo.getSubjectType();
                    // A comma-separated list of type codes, turned into selection flags and label
                    // text by initSubjectType.
                    initSubjectType(subjectType);

                    /**
                     * 单位管理
                     */
                    int managementType = coreDeptVo.getManagementType();
                    initManagementType(managementType);

                    /**
                     * 登记地址
                     */
                    String deptApprovalName = coreDeptVo.getDeptApprovalName();
                    // Same rule as the merger name: an empty approval name hides its row and
                    // companion view.
                    if (!TextUtils.isEmpty(deptApprovalName)) {
                        binding.tvDeptApprovalName.setText(deptApprovalName);
                    } else {
                        binding.llDeptApprovalName.setVisibility(View.GONE);
                        binding.viewDeptApprovalName.setVisibility(View.GONE);
                    }


                    /**
                     * 具体地址
                     */
                    String detailedAddress = coreDeptVo.getDetailedAddress();
                    binding.etDetailAdress.setText(TXUtil.getNoNullString(detailedAddress));

                    /**
                     * 社会统一代码
                     */
                    String licenseMark = coreDeptVo.getLicenseMark();
                    binding.etLicenseMark.setText(TXUtil.getNoNullString(licenseMark));

                }

            }
        });

        // Failure to load replaces the content with the container's error state.
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                container.showError();
            }
        });

        // Runs after a successful update. The success dialog is shown first and its callback
        // closes the screen only when the dialog reports back. The button is restored right away
        // regardless.
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> response) {
                SuccDialog succDialog = new SuccDialog(BaseInfoManageActivity.this);
                succDialog.setTv_des("修改成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });
                binding.btnConfirm.setText("确定");
                binding.btnConfirm.setEnabled(true);
            }
        });

        // Restores the confirm button so the user can submit again after a failed update.
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnConfirm.setText("确定");
                binding.btnConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Looks the code up in the view model's enterprise table; only when a name comes back is the
     * code stored as current and the name shown, otherwise the current selection and label stay as
     * they were.
     */
    private void initEnterpriseType(int enterpriseType) {
        String enterpriseName = viewModel.getEnterpriseType().get(enterpriseType);
        if (enterpriseName != null) {
            viewModel.setCurrentEnterpriseType(enterpriseType);
            binding.tvEnterpriseType.setText(enterpriseName);
        }
    }

    /**
     * Same lookup rule as initEnterpriseType, using the management table and the management
     * selection.
     */
    private void initManagementType(int managementType) {
        String managementName = viewModel.getManagementType().get(managementType);
        if (managementName != null) {
            viewModel.setCurrentManagementType(managementType);
            binding.tvManagerType.setText(managementName);
        }
    }

    /**
     * Marks matching beans as selected; for example "2,5" selects the beans whose type is 2 or 5.
     * Ids are compared as strings, case-insensitively and without trimming. Nothing is cleared
     * first, so beans already selected stay selected.
     */
    private void initSubjectType(String subjectType) {
        if (TextUtils.isEmpty(subjectType)) {
            return;
        }
        List<SubJectBean> subjectList = viewModel.getSubjectType();
        String[] ids = subjectType.split(",");
        for (SubJectBean subJectBean : subjectList) {
            String type = subJectBean.getType() + "";
            for (String id : ids) {
                if (type.equalsIgnoreCase(id)) {
                    subJectBean.setSelected(true);
                }
            }
        }
        // The view model builds the current value from the marked list and returns the text shown
        // in the label.
        String showSubjectType = viewModel.setCurrentSubjectType(subjectList);
        binding.tvSubjectType.setText(showSubjectType);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Both values must be stored in preferences under these keys; if either one is empty, the
        // screen shows its empty state and sends no request.
        String deptId = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        // Stored on the view model before getCoreDeptInFo so the request can use them.
        viewModel.setDeptId(deptId);
        viewModel.setDeptName(deptName);
        if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(deptName)) {
            container.showEmpty();
        } else {
            viewModel.getCoreDeptInFo();
        }
    }

    /**
     * 主体类型选择器
     */
    private void alertEnterpriseType() {
        // Built once with the shared bottom_base_type layout; later calls only show the existing
        // dialog.
        if (enterpriseTypeDialog == null) {
            enterpriseTypeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View view) {
                            WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            // The wheel lists the names from the view model's enterprise type
                            // table.
                            BaseMapForIntWheelAdapter baseMapForIntWheelAdapter = new BaseMapForIntWheelAdapter(viewModel.getEnterpriseType());
                            wheelView.setAdapter(baseMapForIntWheelAdapter);
                            view.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    // The dismiss checks visibility first so a tap after the
                                    // dialog has already closed does not dismiss it again.
                                    if (enterpriseTypeDialog != null && enterpriseTypeDialog.isVisible()) {
                                        enterpriseTypeDialog.dismiss();
                                    }
                                    // The stored code is the wheel position plus one: picking the
                                    // first row (position 0) stores 1, and the label is looked up
                                    // under key 1.
                                    int currentItem = wheelView.getCurrentItem();
                                    int index = currentItem + 1;

                                    viewModel.setCurrentEnterpriseType(index);

                                    String enterpriseTypeName = viewModel.getEnterpriseType().get(index);
                                    // If the table has no entry for that key, the label is set
                                    // through getNoNullString with the missing name.
                                    binding.tvEnterpriseType.setText(TXUtil.getNoNullString(enterpriseTypeName));
                                }
                            });
                            view.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (enterpriseTypeDialog != null && enterpriseTypeDialog.isVisible()) {
                                        enterpriseTypeDialog.dismiss();
                                    }
                                }
                            });

                            TextView textView = (TextView) view.findViewById(R.id.tv_name);
                            textView.setText("主体类型");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        // Shown on every call, whether it was just created or reused.
        enterpriseTypeDialog.show();
    }

    /**
     * 经营类型选择器
     */
    private void alertManagementType() {
        // Built like the enterprise picker, but fed the management type table, and it stores into
        // the current management type.
        if (managementTypeDialog == null) {
            managementTypeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View view) {
                            WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            BaseMapForIntWheelAdapter baseMapForIntWheelAdapter = new BaseMapForIntWheelAdapter(viewModel.getManagementType());
                            wheelView.setAdapter(baseMapForIntWheelAdapter);
                            view.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (managementTypeDialog != null && managementTypeDialog.isVisible()) {
                                        managementTypeDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    // Same position-plus-one rule: the third row (position 2)
                                    // stores management code 3.
                                    int index = currentItem + 1;

                                    viewModel.setCurrentManagementType(index);

                                    String managementTypeName = viewModel.getManagementType().get(index);
                                    binding.tvManagerType.setText(TXUtil.getNoNullString(managementTypeName));
                                }
                            });
                            view.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (managementTypeDialog != null && managementTypeDialog.isVisible()) {
                                        managementTypeDialog.dismiss();
                                    }
                                }
                            });

                            TextView textView = (TextView) view.findViewById(R.id.tv_name);
                            textView.setText("经营类型");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        managementTypeDialog.show();
    }

    /**
     * 主体业态
     */
    private void showSubjectType() {
        // Unlike the two pickers, this dialog is rebuilt on every call with a new adapter over the
        // view model's subject list, so it shows the selection flags as they are at that moment.
        View subjectTypeView = LayoutInflater.from(this).inflate(R.layout.dialog_select_mul_list, null);
        AlertDialog subjectTypeDialog = DialogUtils.createDialog(this, subjectTypeView);
        RecyclerView recyclerView = subjectTypeView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        SubjectTypeAdapter subjectTypeAdapter = new SubjectTypeAdapter(viewModel.getSubjectType());
        recyclerView.setAdapter(subjectTypeAdapter);
        // Row taps go to this activity's onItemClick, which implements the library listener
        // directly and so is not debounced.
        subjectTypeAdapter.setOnItemClickListener(this);

        subjectTypeView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (subjectTypeDialog != null && subjectTypeDialog.isShowing()) {
                    subjectTypeDialog.dismiss();
                }
                // Recomputes the current subject value from the flags and shows the returned text
                // in the label.
                List<SubJectBean> subJectBeanList = viewModel.getSubjectType();
                String showSubjectType = viewModel.setCurrentSubjectType(subJectBeanList);
                binding.tvSubjectType.setText(showSubjectType);

            }
        });

        subjectTypeView.findViewById(R.id.acb_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Cancel only dismisses; toggles already made through onItemClick are not undone.
                if (subjectTypeDialog != null && subjectTypeDialog.isShowing()) {
                    subjectTypeDialog.dismiss();
                }

            }
        });
        subjectTypeDialog.show();
    }

    /**
     * Flips the selected flag of the bean at the tapped position in the view model's subject list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<SubJectBean> subjectTypeList = viewModel.getSubjectType();
        SubJectBean subJectBean = subjectTypeList.get(position);
        subJectBean.setSelected(!subJectBean.isSelected());
        // Redraws just that row so its checked state matches the flipped flag.
        adapter.notifyItemChanged(position);
        // Recomputes the current subject value at once; the returned text is ignored here, and the
        // label changes only when OK is tapped.
        viewModel.setCurrentSubjectType(viewModel.getSubjectType());
    }
}
