/*
 * Lets the user replace the enterprise's business licence image. On start it reads the dept id and
 * name from SpUtil, fetches dept info through BusinessLicenseViewModel and shows the stored
 * licence picture. Tapping the image checks storage and camera permissions, then a bottom sheet
 * starts ImagePicker for gallery or camera. The picked file is previewed and passed to
 * UploadImageViewModel.uploadImage. Submit sends uploadImageViewModel.data to modifyEnterpriseDept
 * and keeps the button disabled until the success or error LiveData re-enables it.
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
import com.example.txassistant.databinding.ActivityBusinessLicenseBinding;
import com.example.txassistant.databinding.ViewButtomPhotoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.FileUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.BusinessLicenseViewModel;
import com.example.txassistant.viewmodel.UploadImageViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.Response;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BusinessLicenseActivity extends BaseTitileActivity<BusinessLicenseViewModel> {
    /**
     * 200 is both the permission request code and, through showBottomSheetDialog(200), the
     * ImagePicker request code; onActivityResult does not check requestCode.
     */
    private final int RC_CAMERA_AND_LOCATION = 200;
    private ActivityBusinessLicenseBinding binding;
    private UploadImageViewModel uploadImageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Observers are registered before initData starts the dept info fetch.
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityBusinessLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BusinessLicenseViewModel initViewModel() {
        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their upload state.
        uploadImageViewModel = new ViewModelProvider(this).get(UploadImageViewModel.class);
        return new ViewModelProvider(this).get(BusinessLicenseViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("营业执照", true));
        binding.ivBusiness.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                methodRequiresTwoPermission();
            }
        });
        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                // There are three cases. With no uploaded data a toast blocks submit; with data
                // but isUploaded still false the user must confirm; otherwise submit goes ahead
                // directly.
                if (uploadImageViewModel.data == null) {
                    Toast.makeText(BusinessLicenseActivity.this, "请先上传营业执照或者请稍后重试。", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!uploadImageViewModel.isUploaded) {
                    View dialogView = LayoutInflater.from(BusinessLicenseActivity.this).inflate(R.layout.dialog_two_b, null);
                    ((TextView) (dialogView.findViewById(R.id.tv_msg))).setText("当前图片正在努力传输中，\t是否继续提交？");
                    AlertDialog dialog = DialogUtils.createDialog(BusinessLicenseActivity.this, dialogView);
                    dialogView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            toSubmit();
                        }
                    });
                    dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    toSubmit();
                }

            }
        });
    }

    private void toSubmit() {
        // The button stays disabled, which blocks repeated submits, until one of the modify result
        // observers enables it again.
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setText("请稍等");
        viewModel.modifyEnterpriseDept(uploadImageViewModel.data);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                container.showContent();

                // When getCoreDeptVo is null or has no image URL, the image view is left
                // unchanged.
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = coreDeptInfoBean.getCoreDeptVo();
                if (coreDeptVo != null) {
                    String businessLicenseJustImage = coreDeptVo.getBusinessLicenseJustImage();
                    if (!TextUtils.isEmpty(businessLicenseJustImage)) {
                        Glide.with(BusinessLicenseActivity.this).load(businessLicenseJustImage).into(binding.ivBusiness);
                    }
                }
            }
        });
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean coreDeptInfoBean) {
                container.showError();
            }
        });
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> responseBeanResponse) {
                // finish happens only after the user dismisses the success dialog; the button is
                // re-enabled meanwhile.
                SuccDialog succDialog = new SuccDialog(BusinessLicenseActivity.this);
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
                // On error only the button is restored; no message is shown here.
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("提交");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        // Both values are stored in the view model even when empty, but dept info is fetched only
        // when both are present; otherwise the empty state is shown.
        viewModel.setDeptId(deptid);
        viewModel.setDeptName(deptName);
        if (!TextUtils.isEmpty(deptid) && !TextUtils.isEmpty(deptName)) {
            viewModel.getCoreDeptInFo();
        } else {
            container.showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Uri fileUri = data.getData();
                String filePathFromUri = FileUtils.getFilePathFromUri(getApplicationContext(), fileUri);
                Glide.with(this).load(filePathFromUri).placeholder(R.color.color_f5f5f6).into(binding.ivBusiness);
                File filePicture = new File(filePathFromUri);
                // Reset to false so that submit asks for confirmation until the new upload marks
                // the image as uploaded.
                uploadImageViewModel.isUploaded = false;
                uploadImageViewModel.uploadImage(filePicture);
            }
        } else if (resultCode == 64) {
            // ImagePicker 返回的错误结果
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用EasyPermissions获取权限
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresTwoPermission() {
        // If the user grants these after the request, EasyPermissions calls this method again
        // through @AfterPermissionGranted, which then opens the sheet.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showBottomSheetDialog(200);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    /**
     * A single binding is reused by every bottom sheet. A view can have only one parent, so
     * showBottomSheetDialog detaches it from the previous dialog before attaching it again.
     */
    private ViewButtomPhotoBinding buttomPhotoBinding;

    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        if (buttomPhotoBinding == null) {
            buttomPhotoBinding = ViewButtomPhotoBinding.inflate(getLayoutInflater());
        } else {
            if (buttomPhotoBinding.getRoot().getParent() != null) {
                ((ViewGroup) buttomPhotoBinding.getRoot().getParent()).removeView(buttomPhotoBinding.getRoot());
            }
        }
        // The click listeners are set again on each show so they dismiss the current sheet instead
        // of an earlier one.
        buttomPhotoBinding.tvXc.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(BusinessLicenseActivity.this)
                        .compress(5024)
                        .galleryOnly()    //User can only select image from Gallery
                        .start(flag);
            }
        });

        buttomPhotoBinding.tvPz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(BusinessLicenseActivity.this)
                        .compress(5024)
                        .cameraOnly()    //User can only take image with Camera
                        .start(flag);
            }
        });
        buttomPhotoBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(buttomPhotoBinding.getRoot());
        bottomSheetDialog.show();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
