/*
 * Lets the user replace the front and back photos of an identity card for the department saved in
 * preferences, then submit the change. On start it reads the department id and name, asks the view
 * model for the department record and shows any stored photo URLs in the two image slots. Tapping
 * a slot records in the view model which side is being edited, checks storage and camera
 * permission, and opens a sheet to pick from the gallery or the camera. The picked file is shown
 * at once and handed to the view model for upload. Submit calls the modify request, asking first
 * while either upload flag is false.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.databinding.ActivitySfzupdateBinding;
import com.example.txassistant.databinding.ViewButtomPhotoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.FileUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.SFZUpdateViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.Response;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 身份证信息修改
 */
public class SFZUpdateActivity extends BaseTitileActivity<SFZUpdateViewModel> {
    /**
     * Inflated in getLayoutView; initView and the observers read it, so that call must come first.
     */
    private ActivitySfzupdateBinding binding;
    /**
     * Kept across bottom sheets so the picker layout is inflated once and reused; see
     * showBottomSheetDialog.
     */
    private ViewButtomPhotoBinding buttomPhotoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three calls run in this order so the observers exist before initData may start the
        // department request whose results they handle.
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivitySfzupdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 绑定viewmodel
     *
     * @return
     */
    @Override
    protected SFZUpdateViewModel initViewModel() {
        // A provider scoped to this activity returns the same view model instance after a
        // configuration change, so currentType and the upload flags survive rotation.
        return new ViewModelProvider(this).get(SFZUpdateViewModel.class);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("身份证", true));
        binding.ivZ.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                //选择图片
                viewModel.currentType = 1;
                // currentType 1 marks the front slot; onActivityResult reads it later to decide
                // which image view and upload the result goes to.
                methodRequiresTwoPermission();
            }
        });
        binding.ivB.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                //选择图片
                viewModel.currentType = 2;
                // Same path with 2 for the back slot.
                methodRequiresTwoPermission();

            }
        });
        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {

                //先上传图片
                if (viewModel.certificatePostitve == null && viewModel.certificateMegative == null) {
                    // The toast appears only when neither certificate field is set; with one side
                    // set, the flow goes on to the upload check.
                    Toast.makeText(SFZUpdateActivity.this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both flags true sends the request directly; otherwise showMsg asks whether to
                // submit while an upload is pending. The button stays disabled and relabelled
                // until an observer of the modify result restores it, which blocks a second submit
                // meanwhile.
                if (viewModel.isZUploaded && viewModel.isBUploaded) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setText("请稍等");
                    viewModel.modifyEnterpriseDept();
                } else {
                    showMsg();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both values come from shared preferences; if either is empty the empty state is shown
        // and no request is made, so no stored photos load.
        String deptId = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        viewModel.setDeptId(deptId);
        viewModel.setDeptName(deptName);
        if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(deptName)) {
            container.showEmpty();
        } else {
            viewModel.getCoreDeptInFo();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                // The content view is shown before the bean is read; a null coreDeptVo leaves both
                // slots as they are, and an empty URL leaves that slot's current image unchanged.
                container.showContent();
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = coreDeptInfoBean.getCoreDeptVo();
                if (coreDeptVo != null) {
                    String certificatePostitve = coreDeptVo.getCertificatePostitve();
                    String certificateMegative = coreDeptVo.getCertificateMegative();
                    if (!TextUtils.isEmpty(certificatePostitve)) {
                        Glide.with(SFZUpdateActivity.this)
                                .load(certificatePostitve)
                                .into(binding.ivZ);
                    }
                    if (!TextUtils.isEmpty(certificateMegative)) {
                        Glide.with(SFZUpdateActivity.this)
                                .load(certificateMegative)
                                .into(binding.ivB);
                    }
                }
            }
        });
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any load failure switches the container to its error state; the message itself
                // is not shown.
                container.showError();
            }
        });
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> responseBeanResponse) {
                // On success a dialog reports the result, and finishing the activity waits for its
                // callback; the button is reset here as well.
                SuccDialog succDialog = new SuccDialog(SFZUpdateActivity.this);
                succDialog.setTv_des("操作成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("提交");
            }
        });
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed modify only restores the button so the user can submit again.
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("提交");
            }
        });
    }

    /**
     * Request code for the permission request; it also names the method EasyPermissions reruns
     * after a grant, so both uses must match.
     */
    private final int RC_CAMERA_AND_LOCATION = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code this activity treats as a picker error; ImagePicker.getError reads the
        // message from the same data intent.
        int RESULT_ERROR = 64;
        // requestCode is not checked: the slot comes from viewModel.currentType, set when a slot
        // was tapped. RESULT_OK with null data, and any other result code, do nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // The path converted from the returned URI is used both for the preview and for
                // the upload file.
                String path = FileUtils.getFilePathFromUri(getApplicationContext(), uri);
                if (viewModel.currentType == 1) {
                    Glide.with(SFZUpdateActivity.this)
                            .load(path)
                            .placeholder(R.color.color_f5f5f6)
                            .into(binding.ivZ);
                    File file = new File(path);
                    // The flag is cleared before the upload starts, so a submit during the upload
                    // goes through showMsg; for example, picking a front image and then tapping
                    // submit at once shows the confirmation.
                    viewModel.isZUploaded = false;
                    viewModel.uploadZImage(file);
                } else if (viewModel.currentType == 2) {
                    Glide.with(SFZUpdateActivity.this)
                            .load(path)
                            .placeholder(R.color.color_f5f5f6)
                            .into(binding.ivB);
                    File file = new File(path);
                    // Same for the back image with its own flag, leaving the front flag untouched.
                    viewModel.isBUploaded = false;
                    viewModel.uploadBImage(file);
                }
            }
        } else if (resultCode == RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EasyPermissions calls an annotated method again once every permission of a request with this
     * code is granted, so the sheet opens after the grant without a second tap.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // currentType is passed through as the picker request code, 1 or 2.
            showBottomSheetDialog(viewModel.currentType);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限",
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // A view can have only one parent, so a reused root still attached to an earlier sheet's
        // container is detached before it becomes this sheet's content.
        if (buttomPhotoBinding == null) {
            buttomPhotoBinding = ViewButtomPhotoBinding.inflate(getLayoutInflater());
        } else {
            if (buttomPhotoBinding.getRoot().getParent() != null) {
                ((ViewGroup) buttomPhotoBinding.getRoot().getParent()).removeView(buttomPhotoBinding.getRoot());
            }
        }
        // Listeners are set again on each call because they capture this call's dialog and flag.
        buttomPhotoBinding.tvXc.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Each option dismisses the sheet first, then starts the picker with flag as
                // request code; its result arrives in onActivityResult.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(SFZUpdateActivity.this)
                        .compress(5024)
                        .galleryOnly()
                        .start(flag);//相册

            }
        });
        buttomPhotoBinding.tvPz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                // Camera variant of the gallery path above, with the same compression and request
                // code.
                ImagePicker.Companion.with(SFZUpdateActivity.this)
                        .compress(5024)
                        .cameraOnly()
                        .start(flag);//拍照
            }
        });
        buttomPhotoBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Cancel only closes the sheet; currentType keeps the tapped value until the next
                // tap.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();

                }
            }
        });
        bottomSheetDialog.setContentView(buttomPhotoBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void showMsg() {
        // A fresh dialog view is inflated on every call and shares no state with the photo sheet.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
        TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
        tvMsg.setText("当前图片正在努力传输中，\t是否继续提交？");
        AlertDialog dialog = DialogUtils.createDialog(this, dialogView);
        dialogView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Confirming submits even though an upload flag is false, with the same button
                // lock as the direct path in initView.
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setText("请稍等");
                viewModel.modifyEnterpriseDept();
            }
        });
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Closing with the icon leaves the button enabled and sends nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 不添加刷新布局
     */
    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }


}
