/*
 * Completes the selected subject's information. It shows the current subject name from SpUtil and
 * opens the simple info, base module and scene photo screens only when the view model holds a
 * non-empty dept id. Without an id, or through the toggle link, it launches SearchBasesActivity
 * with request code 9, and the Parcelable "result" updates the view model, the label and the
 * stored "deptid" and "deptName" keys that DeptInfoActivity also reads. When the stored "deptType"
 * matches DeptType.TYPE_enterprise_user, the toggle shows a view-only warning instead.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivityDeptPerfectBinding;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.DeptPerfectViewModel;

/**
 * 完善基础信息（选择主体后才能编辑）
 *  企业用户切换主体时提示该账号只能查看，暂不可编辑
 *  切换主体
 */
public class DeptPerfectActivity extends BaseTitileActivity<DeptPerfectViewModel> {
    private ActivityDeptPerfectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityDeptPerfectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected DeptPerfectViewModel initViewModel() {
        return new ViewModelProvider(this).get(DeptPerfectViewModel.class);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initView() {
        // No data is loaded on this screen, so the container goes straight to content.
        container.showContent();

        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("主体资料完善", true));

        // The toggle handler uses the value captured here, not a fresh read on each tap.
        String _deptType = SpUtil.getString(getApplicationContext(), "deptType");

        binding.ll1.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
            }
        });

        binding.ll5.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The gate reads the view model's id, so a subject picked in onActivityResult
                // unlocks these entries without reloading the screen.
                if (!TextUtils.isEmpty(viewModel.getDeptId())) {
                    startActivity(PerfectSimpleInfoActivity.class);
                }else {
                    showMsg();
                }
            }
        });

        binding.ll4.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!TextUtils.isEmpty(viewModel.getDeptId())) {
                    startActivity(PerfectBaseModuleActivity.class);
                }else {
                    showMsg();
                }
            }
        });

        binding.ll6.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!TextUtils.isEmpty(viewModel.getDeptId())) {
                    startActivity(ScenePhotosActivity.class);
                }else {
                    showMsg();
                }
            }
        });


        binding.tvToggle.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Prefixing the enum's type with an empty string turns it into text so it can be
                // compared with the stored string. A missing or different deptType falls through
                // to the subject search.
                if (("" + DeptType.TYPE_enterprise_user.getType()).equals(_deptType)) {
                    //如果是企业用户
                    showWarnMsg();
                } else {
                    Intent intent = new Intent(DeptPerfectActivity.this, SearchBasesActivity.class);
                    // Request code 9 matches the only case that onActivityResult handles.
                    startActivityForResult(intent, 9);

                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        // Only the id goes to the view model, because it alone gates the entries; the name is used
        // just for the label. For example, an empty stored id gives "当前主体: 暂未选择主体".
        viewModel.setDeptId(deptid);
        if (!TextUtils.isEmpty(deptid)){
            binding.tvDeptName.setText(String.format("当前主体: %s" , TXUtil.getNoNullString(deptName)));
        }else {
            binding.tvDeptName.setText(String.format("当前主体: %s" , "暂未选择主体"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 9: {
                if (resultCode == Activity.RESULT_OK) {
                    // A null result leaves the current subject unchanged. Otherwise the view
                    // model, the label and SpUtil are all updated, so the choice also holds for
                    // DeptInfoActivity and for the next launch of this screen.
                    QueryAllDeptListBean result = data.getParcelableExtra("result");
                    if (result != null) {
                        String deptName = result.getDeptName();
                        String deptId = result.getDeptId();
                        viewModel.setDeptId(deptId);
                        binding.tvDeptName.setText(String.format("当前主体: %s" , TXUtil.getNoNullString(deptName)));
                        SpUtil.put(getApplicationContext(), "deptName", deptName);
                        SpUtil.put(getApplicationContext(), "deptid", deptId);
                    }
                }
                break;
            }
        }
    }

    /**
     * Cached so that showMsg builds the dialog once; later calls only show it again if it is
     * hidden.
     */
    private AlertDialog dialog;
    private void showMsg() {
        if (dialog==null){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
            TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
            tvMsg.setText("当前暂未获取到相关主体，\n请先选择主体");
            dialog = DialogUtils.createDialog(this, dialogView);
            dialog.show();
            dialogView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {

                @Override
                public void onMyClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // OK leads to the same subject search and request code 9 as the toggle, so the
                    // pick comes back through onActivityResult.
                    Intent intent = new Intent(DeptPerfectActivity.this, SearchBasesActivity.class);
                    startActivityForResult(intent, 9);
                }
            });
            dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }else {
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    /**
     * 如果是企业用户
     * 当前账号只能查看，暂不可编辑
     */
    private void showWarnMsg() {
        // Unlike showMsg, a new dialog is built on every call, and both of its buttons only
        // dismiss it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
        TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
        tvMsg.setText(XOutdatedUtils.getString(this ,R.string.warn_msg_1));
        AlertDialog dialog = DialogUtils.createDialog(this, dialogView);
        dialogView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {

            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }
}
