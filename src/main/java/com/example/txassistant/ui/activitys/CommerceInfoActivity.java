/*
 * Shows and edits a department's business-registration details: business type, staff-count
 * bracket, registered-capital bracket, name, credit code, scope and creation time. onCreate wires
 * the click handlers and subscribes to the view model's LiveData. initData then reads the
 * department id and name from shared preferences and starts loading the department info. When that
 * info arrives, the type dictionary is requested, and the stored business type can only be matched
 * to a list position after the dictionary arrives. Three bottom-sheet wheel pickers write the
 * chosen positions into the view model. The confirm button sends every field through
 * modifyEnterpriseDept and stays disabled until a success or error observer re-enables it.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.databinding.ActivityCommerceInfoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BaseMapWheelAdapter;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.CommerceInfoViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class CommerceInfoActivity extends BaseTitileActivity<CommerceInfoViewModel> {
    private ActivityCommerceInfoBinding binding;
    /**
     * Each picker dialog is built on its first tap and kept here, so later taps show the same
     * instance, with its wheel and listeners, again.
     */
    private BottomDialog typeDialog;
    private BottomDialog numDialog;
    private BottomDialog registeredCapitalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and binding is assigned in getLayoutView, which must have run
        // before initView touches any view. Observers are attached before initData starts the
        // load, so the response is handled by observers already in place.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityCommerceInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    protected CommerceInfoViewModel initViewModel() {
        // The provider is scoped to this activity, so the same view model instance and its
        // selection state outlive configuration changes.
        return new ViewModelProvider(this).get(CommerceInfoViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("工商信息", true));
        //点击事件
        binding.tvType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertType();
            }
        });
        binding.tvNum.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertNum();
            }
        });
        binding.tvMoney.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertRegisteredCapital();
            }
        });
        binding.btnConfirm.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The three picker values are positions held in the view model, with -1 meaning
                // nothing has been chosen yet. The three text values come straight from the edit
                // fields.
                int currentBusType = viewModel.getCurrentBusType();
                int currentEnterpriseScale = viewModel.getCurrentEnterpriseScale();
                String entryName = binding.etName.getText().toString().trim();
                String unifiedSocialCreditCode = binding.etCertificateNumber.getText().toString().trim();
                int currentRegisteredCapital = viewModel.getCurrentRegisteredCapital();
                String businessScope = binding.etScope.getText().toString().trim();

                // The toast appears only when every field is unset. If even one field has a value,
                // for example only the name, the request is sent with -1 for each untouched picker
                // and empty strings for the blank inputs.
                if (currentBusType == -1 && currentEnterpriseScale == -1 && TextUtils.isEmpty(entryName) && TextUtils.isEmpty(unifiedSocialCreditCode) && currentRegisteredCapital == -1 && TextUtils.isEmpty(businessScope)) {
                    Toast.makeText(CommerceInfoActivity.this, "请输入工商信息", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button blocks repeat submissions while the request runs. One
                    // of the two modify observers below restores the label and the enabled state.
                    binding.btnConfirm.setText("请稍等");
                    binding.btnConfirm.setEnabled(false);
                    viewModel.modifyEnterpriseDept(currentBusType, currentEnterpriseScale, entryName, unifiedSocialCreditCode, currentRegisteredCapital, businessScope);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                // The type dictionary is requested each time department info arrives. The raw
                // business type is parked in viewModel.businessType because the list needed to
                // turn it into a wheel position is not loaded yet. It is resolved in the
                // dictionary success observer.
                viewModel.queryDictList();
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = coreDeptInfoBean.getCoreDeptVo();
                if (coreDeptVo != null) {
                    String businessType = coreDeptVo.getBusinessType();
                    viewModel.businessType = businessType;
                    String createTime = coreDeptVo.getCreateTime();
                    long enterpriseScale = coreDeptVo.getEnterpriseScale();
                    String certificateName = coreDeptVo.getCertificateName();
                    // TXUtil.getNoNullString is applied to each text value before it reaches an
                    // edit field.
                    binding.etName.setText(TXUtil.getNoNullString(certificateName));
                    String certificateNumber = coreDeptVo.getCertificateNumber();
                    binding.etCertificateNumber.setText(TXUtil.getNoNullString(certificateNumber));
                    String businessScope = coreDeptVo.getBusinessScope();
                    binding.etScope.setText(TXUtil.getNoNullString(businessScope));
                    long registeredCapital = coreDeptVo.getRegisteredCapital();
                    // With no creation time, both the time row and its separator view are hidden.
                    // Otherwise the row keeps its layout visibility and shows the text.
                    if (TextUtils.isEmpty(createTime)) {
                        binding.llCreateTime.setVisibility(View.GONE);
                        binding.viewTime.setVisibility(View.GONE);
                    } else {
                        binding.tvCreateTime.setText(createTime);
                    }
                    // Both numeric codes are looked up in view-model maps. A code with no entry
                    // leaves its label and stored position unchanged.
                    initEnterpriseScale(enterpriseScale);
                    initRegisteredCapital(registeredCapital);
                }
            }
        });
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                // A failed department load swaps the page to the error state. The dictionary is
                // then never requested, because that request is only made from the success
                // observer above.
                container.showError();
            }
        });

        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // Content is revealed only here, so the page stays in its loading or previous
                // state until both the department info and the dictionary have arrived.
                container.showContent();
                ResponseBean<List<QueryDictResBean>> body = response.body();
                List<QueryDictResBean> data = body.data;
                // The list is stored before initBusinessType runs, because that method reads it
                // back through viewModel.getTypeList.
                viewModel.setTypeList(data);
                initBusinessType(viewModel.businessType);
            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> responseBeanResponse) {
                // Closing the success dialog through its callback finishes the activity. The
                // button is restored regardless, right after the dialog is shown.
                SuccDialog successDialog = new SuccDialog(CommerceInfoActivity.this);
                successDialog.setTv_des("修改成功");
                successDialog.showDialog();
                successDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });
                binding.btnConfirm.setText("确定");
                binding.btnConfirm.setEnabled(true);
            }
        });
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On failure only the button is restored. No message is shown from this observer.
                binding.btnConfirm.setText("确定");
                binding.btnConfirm.setEnabled(true);
            }
        });
    }

    /**
     * The same number is used in two ways: here as a map key, and later as the wheel position in
     * alertRegisteredCapital, whose confirm handler uses the wheel position as the key again. A
     * stored code of 3 therefore opens the picker on item 3, and confirming item 3 looks up key 3.
     */
    private void initRegisteredCapital(long registeredCapital) {
        String s = viewModel.getRegisteredCapital().get(registeredCapital);
        if (s != null) {
            // The long code is narrowed to int for storage. The lookup above used the full long
            // value.
            viewModel.setCurrentRegisteredCapital((int) registeredCapital);
            binding.tvMoney.setText(s);
        }
    }

    /**
     * This mirrors initRegisteredCapital. The code becomes both the label lookup key and the wheel
     * position that alertNum starts from.
     */
    private void initEnterpriseScale(long enterpriseScale) {
        String s = viewModel.getEnterpriseScale().get(enterpriseScale);
        if (s != null) {
            viewModel.setCurrentEnterpriseScale((int) enterpriseScale);
            binding.tvNum.setText(s);
        }
    }

    /**
     * A linear search stores the position of the first dictionary entry whose value equals the
     * saved type, not the type string itself. This matches alertType, which also stores a wheel
     * position.
     */
    private void initBusinessType(String businessType) {
        List<QueryDictResBean> typeList = viewModel.getTypeList();
        // If the dictionary has not loaded, or no entry matches, the label and the current type
        // are left as they were.
        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                QueryDictResBean queryDictResBean = typeList.get(i);
                if (queryDictResBean.getDictValue().equals(businessType)) {
                    binding.tvType.setText(TXUtil.getNoNullString(queryDictResBean.getDictDesc()));
                    viewModel.setCurrentBusType(i);
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both stored values are handed to the view model before the request, which presumably
        // reads them from there. A missing id or name shows the empty state and skips every
        // network call.
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        viewModel.setDeptId(deptid);
        viewModel.setDeptName(deptName);
        if (!TextUtils.isEmpty(deptid) && !TextUtils.isEmpty(deptName)) {
            viewModel.getCoreDeptInFo();
        } else {
            container.showEmpty();
        }
    }

    private void alertType() {
        // bindView runs when the dialog builds its view. The type adapter is created from whatever
        // list the view model holds at that moment.
        if (typeDialog == null) {
            typeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            // Unlike the other two pickers, no starting position is set, so this
                            // wheel opens on its own default item.
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getTypeList()));
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    // The dialog is dismissed before the wheel is read. The wheel
                                    // reference captured in bindView is still used after
                                    // dismissal.
                                    if (typeDialog != null && typeDialog.isVisible()) {
                                        typeDialog.dismiss();
                                    }
                                    // The wheel position becomes the stored business type. For
                                    // example, choosing the third entry stores 2, and its
                                    // description fills the label.
                                    int currentItem = wheelView.getCurrentItem();
                                    viewModel.setCurrentBusType(currentItem);
                                    String dictDesc = viewModel.getTypeList().get(currentItem).getDictDesc();
                                    binding.tvType.setText(TXUtil.getNoNullString(dictDesc));
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (typeDialog != null && typeDialog.isVisible()) {
                                        typeDialog.dismiss();
                                    }
                                }
                            });
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("企业类型");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        typeDialog.show();
    }

    private void alertNum() {
        if (numDialog == null) {
            numDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            // The stored scale position is reused as the starting item. An unset
                            // value of -1 falls back to the first item, 0.
                            wheelView.setCurrentItem(viewModel.getCurrentEnterpriseScale() == -1 ? 0 : (int) viewModel.getCurrentEnterpriseScale());
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BaseMapWheelAdapter(viewModel.getEnterpriseScale()));
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (numDialog != null && numDialog.isVisible()) {
                                        numDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    viewModel.setCurrentEnterpriseScale(currentItem);
                                    // The cast makes the lookup use a Long key, the same way
                                    // initEnterpriseScale looks up its long code. The confirmed
                                    // position doubles as the scale code sent on submit.
                                    String s = viewModel.getEnterpriseScale().get((long) currentItem);
                                    binding.tvNum.setText(s);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (numDialog != null && numDialog.isVisible()) {
                                        numDialog.dismiss();
                                    }
                                }
                            });
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("人员数量");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        numDialog.show();
    }

    private void alertRegisteredCapital() {
        if (registeredCapitalDialog == null) {
            registeredCapitalDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            // As in alertNum, the stored capital position becomes the starting
                            // item, with -1 mapped to 0.
                            wheelView.setCurrentItem(viewModel.getCurrentRegisteredCapital() == -1 ? 0 : (int) viewModel.getCurrentRegisteredCapital());
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BaseMapWheelAdapter(viewModel.getRegisteredCapital()));
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (registeredCapitalDialog != null && registeredCapitalDialog.isVisible()) {
                                        registeredCapitalDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    viewModel.setCurrentRegisteredCapital(currentItem);
                                    // The position is cast to long so the map lookup uses the same
                                    // key type as initRegisteredCapital. Confirming item 2, for
                                    // example, stores 2 and shows the text kept under key 2.
                                    String s = viewModel.getRegisteredCapital().get((long) currentItem);
                                    binding.tvMoney.setText(s);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (registeredCapitalDialog != null && registeredCapitalDialog.isVisible()) {
                                        registeredCapitalDialog.dismiss();
                                    }
                                }
                            });
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("注入资金");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        registeredCapitalDialog.show();
    }
}
