/*
 * Shows the currently selected organisation and lets the user open the point-marking, plot-scope
 * and details screens for it, or pick another one through SearchBasesActivity. The selection lives
 * in SpUtil under "deptName" and "deptid". initInfo and onActivityResult write the name into
 * tvDeptName1, and the click handlers read it back from that label. Both marking screens need a
 * non-empty name and GPS switched on, and the details screen needs only the name. Enterprise
 * users, matched on the stored "deptType", get a warning instead of the search screen.
 */
package com.example.txassistant.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivityHomeMarkerBinding;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.HomeMarkerViewModel;
import com.example.txassistant.weight.TitleBar;

/**
 * 基地地块标注
 */
public class HomeMarkerActivity extends BaseTitileActivity<HomeMarkerViewModel> {

    /**
     * Assigned in getLayoutView; initView and every click handler dereference it, so getLayoutView
     * must have run before initView.
     */
    private ActivityHomeMarkerBinding binding;
    /**
     * Built once by showMsg and reused on later calls; showWarnMsg keeps its own local dialog and
     * never touches this field.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses container and binding, so it is called only after super.onCreate has done
        // the base setup.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityHomeMarkerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected HomeMarkerViewModel initViewModel() {
        return new ViewModelProvider(this).get(HomeMarkerViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        LinearLayout ll_content_t = findViewById(R.id.ll_content_t);
        // With false the root layout gets no system-bar padding, so content can draw under the
        // transparent title bar set in setTitlebar.
        ll_content_t.setFitsSystemWindows(false);
        setTitlebar();

        // Read once here and captured by the search listener, so a type change saved later is not
        // seen until the activity is recreated.
        String depttype = SpUtil.getString(getApplicationContext(), "deptType");
        initInfo();

        binding.toPointMarker.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The gate reads the label, not SharedPreferences, so it reflects whatever
                // initInfo or onActivityResult last displayed; trim makes a whitespace-only name
                // count as empty.
                String deptName = binding.tvDeptName1.getText().toString().trim();
                if (TextUtils.isEmpty(deptName)) {
                    showMsg();
                } else {
                    // When GPS is off, only the settings dialog appears; the user must tap again
                    // after enabling it.
                    if (!GpsUtil.checkGps(HomeMarkerActivity.this)) {
                        openGps();
                    } else {
                        // Written by onActivityResult, or by LoginActivity for enterprise users,
                        // under the same "deptid" key.
                        String deptId = SpUtil.getString(HomeMarkerActivity.this, "deptid");
                        Bundle bundle = new Bundle();
                        bundle.putString("deptName", deptName);
                        bundle.putString("deptId", deptId);
                        startActivity(PointsMarkerActivity.class, bundle);
                    }
                }

            }
        });

        // Same name and GPS gate as the point-marking handler, but opens PlotScopeActivity.
        binding.toPlotMarker.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                String deptName = binding.tvDeptName1.getText().toString().trim();
                if (TextUtils.isEmpty(deptName)) {
                    showMsg();
                } else {
                    if (!GpsUtil.checkGps(HomeMarkerActivity.this)) {
                        openGps();
                    } else {
                        String deptId = SpUtil.getString(HomeMarkerActivity.this, "deptid");
                        Bundle bundle = new Bundle();
                        bundle.putString("deptName", deptName);
                        bundle.putString("deptId", deptId);
                        startActivity(PlotScopeActivity.class, bundle);
                    }
                }

            }
        });

        // Needs only a selected name: no GPS check and no extras are passed.
        binding.toPerfect.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                String deptName = binding.tvDeptName1.getText().toString().trim();
                if (TextUtils.isEmpty(deptName)) {
                    showMsg();
                } else {
                    startActivity(DeptPerfectActivity.class);
                }
            }
        });

        binding.llSearchPoint.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The enum type is turned into its decimal string because LoginActivity stores
                // deptType as the string the server returned.
                if (("" + DeptType.TYPE_enterprise_user.getType()).equals(depttype)) {
                    showWarnMsg();
                } else {
                    Intent intent = new Intent(HomeMarkerActivity.this, SearchBasesActivity.class);
                    // Request code 9 is the one onActivityResult matches; showMsg launches the
                    // same screen with the same code.
                    startActivityForResult(intent, 9);
                }

            }
        });
        binding.llSearchNear.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(NearActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other request code leaves the current selection untouched.
        if (requestCode==9&&resultCode==RESULT_OK){
            // The search screen is expected to return the chosen entry as a parcelable under
            // "result"; a null extra changes nothing.
            QueryAllDeptListBean selectedData = data.getParcelableExtra("result");
            if (selectedData!=null){
                String name = selectedData.getDeptName();
                String id = selectedData.getDeptId();

                // Persisted under the keys initInfo and the marking handlers read, so the choice
                // survives reopening the screen.
                SpUtil.put(getApplicationContext(), "deptName", name);
                SpUtil.put(getApplicationContext(), "deptid", id);
                binding.tvDeptName1.setText(TXUtil.getNoNullString(name));
            }
        }
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // Tells the base class not to add a refresh layout to this screen.
        return false;
    }

    protected void setTitlebar() {
        TitleBar defTitlebar = findViewById(R.id.title_bar);
        defTitlebar.setLeftImageResource(R.mipmap.arrow_left_bold);
        defTitlebar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        defTitlebar.setTitle("基地地块标注");
        defTitlebar.setTitleSize(17);
        defTitlebar.setTitleColor(XOutdatedUtils.getColor(R.color.white));
        defTitlebar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
    }

    public void openGps() {
        // Uses the framework AlertDialog, not the androidx one used for the other dialogs here.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage("该功能需要使用GPS获取您的位置，请先开启GPS功能。");
        // This is the dialog's only button; it sends the user to the system location settings.
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // On SDK 15 and below the button only closes the dialog.
                if (Build.VERSION.SDK_INT > 15) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * Loads the stored name into the label that the click handlers use as their selection gate.
     */
    private void initInfo() {
        String deptName = SpUtil.getString(this, "deptName");
        binding.tvDeptName1.setText(deptName);
    }

    /**
     * Builds a fresh dialog on every call; both buttons only dismiss it.
     */
    private void showWarnMsg() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
        TextView sureView = view.findViewById(R.id.tv_msg);
        sureView.setText(XOutdatedUtils.getString(this, R.string.warn_msg_1));
        // This local variable shadows the field, so the listeners below close this dialog and not
        // the one cached by showMsg.
        AlertDialog dialog = DialogUtils.createDialog(this, view);
        dialog.show();
        View tv_ok = view.findViewById(R.id.acb_ok);
        tv_ok.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        View tv_cancel = view.findViewById(R.id.iv_cancel);
        tv_cancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The first call inflates, wires and shows the dialog; later calls re-show the cached
     * instance, so the listeners are attached only once.
     */
    private void showMsg() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
            TextView sureView = view.findViewById(R.id.tv_msg);
            sureView.setText("当前暂未获取到相关主体，\n请先选择主体");
            dialog = DialogUtils.createDialog(this, view);
            dialog.show();
            View tv_ok = view.findViewById(R.id.acb_ok);
            tv_ok.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // After dismissing, opens the search screen so that a pick fills the label
                    // through onActivityResult.
                    Intent intent = new Intent(HomeMarkerActivity.this, SearchBasesActivity.class);
                    startActivityForResult(intent, 9);
                }
            });
            View tv_cancel = view.findViewById(R.id.iv_cancel);
            tv_cancel.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            // Avoids calling show on a dialog that is already visible when the user taps again.
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }


}
