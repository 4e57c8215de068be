/*
 * Shows and edits the contact details and logo of the enterprise subject whose id and name are
 * stored under "deptid" and "deptName". onCreate wires the click handlers, then registers the
 * LiveData observers, then starts loading, so the fetched CoreDeptInfoBean fills the four text
 * fields and the logo. Tapping the logo checks storage and camera permissions and opens a bottom
 * sheet that starts ImagePicker for the gallery or the camera. The picked image comes back in
 * onActivityResult, where it is previewed and uploaded at once through UploadImageViewModel.
 * Confirm sends the trimmed fields plus that view model's data to DeptInfoViewModel, and the
 * button stays disabled until the success or error observer re-enables it.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.app.Activity;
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
import com.example.txassistant.databinding.ActivityDeptInfoBinding;
import com.example.txassistant.databinding.ViewButtomPhotoBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.FileUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.viewmodel.DeptInfoViewModel;
import com.example.txassistant.viewmodel.UploadImageViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.Response;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业信息
 */
public class DeptInfoActivity extends BaseTitileActivity<DeptInfoViewModel> {
    private ActivityDeptInfoBinding binding;
    private final int RC_CAMERA_AND_LOCATION = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls run in this order so that observers are registered in initViewObservable
        // before initData calls getCoreDeptInFo; initView also touches binding, which is assigned
        // only in getLayoutView.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }
    @Override
    public View getLayoutView() {
        binding = ActivityDeptInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Second view model, created next to the main one in initViewModel. It holds the upload state
     * (isUploaded, data) that the confirm handler reads and that onActivityResult resets.
     */
    private UploadImageViewModel uploadImageViewModel;
    @Override
    protected DeptInfoViewModel initViewModel() {
        // Both view models come from ViewModelProvider(this), so they are scoped to this activity
        // and survive configuration changes with it.
        uploadImageViewModel = new ViewModelProvider(this).get(UploadImageViewModel.class);
        return new ViewModelProvider(this).get(DeptInfoViewModel.class);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("企业信息", true));

        binding.ivIcon.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                methodRequiresTwoPermission();
            }
        });

        binding.btnConfirm.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The values are read and trimmed when confirm is tapped; the prompt's OK handler
                // later submits these captured strings.
                String etWebsite = binding.etWebsite.getText().toString().trim();
                String etWechat = binding.etWechat.getText().toString().trim();
                String etMobile = binding.etMobile.getText().toString().trim();
                String etEmail = binding.etEmail.getText().toString().trim();
                // The prompt appears only when data is non-null and isUploaded is false, meaning
                // an upload was started and is not marked finished. OK submits with whatever data
                // holds at that moment; cancel only closes the dialog and nothing is sent.
                if (!uploadImageViewModel.isUploaded&&uploadImageViewModel.data!=null) {
                    View dialogView = LayoutInflater.from(DeptInfoActivity.this).inflate(R.layout.dialog_two_b, null);
                    TextView tvMsg= dialogView.findViewById(R.id.tv_msg);
                    tvMsg.setText("当前图片正在努力传输中，\t是否继续提交？");
                    AlertDialog dialog = DialogUtils.createDialog(DeptInfoActivity.this, dialogView);
                    dialogView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {

                        @Override
                        public void onMyClick(View v) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            toSubmit(etWebsite,etWechat,etMobile,etEmail);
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
                }else {//图片传完了的或没有图片
                    toSubmit(etWebsite,etWechat,etMobile,etEmail);
                }

            }
        });
    }

    /**
     * Disabling the button and showing "请稍等" blocks repeat taps while the request is in flight.
     * Only the success and error observers of the modify call restore "确定", so a request that
     * never reports back leaves the button disabled.
     */
    private void toSubmit(String etWebsite, String etWechat, String etMobile, String etEmail) {
        binding.btnConfirm.setEnabled(false);
        binding.btnConfirm.setText("请稍等");
        viewModel.modifyEnterpriseDept(etWebsite,etWechat,etMobile,etEmail,uploadImageViewModel.data);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean data) {
                // Any successful load switches the container to content, even when coreDeptVo is
                // null and the fields stay empty.
                container.showContent();
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = data.getCoreDeptVo();
                if (coreDeptVo != null) {
                    String logo = coreDeptVo.getLogo();
                    String contactMobile = coreDeptVo.getContactMobile();
                    String enterpriseWebsite = coreDeptVo.getEnterpriseWebsite();
                    String email = coreDeptVo.getEmail();
                    String enterpriseWechat = coreDeptVo.getEnterpriseWechat();
                    // Each field passes through TXUtil.getNoNullString before setText. The logo is
                    // loaded only when it is non-empty; otherwise the image view keeps its layout
                    // default.
                    binding.etMobile.setText(TXUtil.getNoNullString(contactMobile));
                    binding.etWebsite.setText(TXUtil.getNoNullString(enterpriseWebsite));
                    binding.etEmail.setText(TXUtil.getNoNullString(email));
                    binding.etWechat.setText(TXUtil.getNoNullString(enterpriseWechat));
                    if (!TextUtils.isEmpty(logo)) {
                        Glide.with(DeptInfoActivity.this)
                                .load(logo).into(binding.ivIcon);
                    }
                }

            }
        });
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean s) {
                // A failed load replaces the form with the error state, and the payload is
                // ignored.
                container.showError();
            }
        });

        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> responseResponse) {
                // finish() runs only from the dialog's callback, so the activity stays open until
                // the user acknowledges the success message, with the button already re-enabled.
                SuccDialog succDialog=new SuccDialog(DeptInfoActivity.this);
                succDialog.setTv_des("修改成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });
                binding.btnConfirm.setEnabled(true);
                binding.btnConfirm.setText("确定");
            }
        });
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnConfirm.setEnabled(true);
                binding.btnConfirm.setText("确定");
            }
        });

    }


    @Override
    protected void error(String errorMsg) {
        super.error(errorMsg);
    }

    @Override
    public void initData() {
        super.initData();
        // These are the same keys that DeptPerfectActivity writes after a subject is picked. If
        // either value is empty, the empty state is shown and no request is made, though the view
        // model still receives both values.
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        viewModel.setDeptId(deptid);
        viewModel.setDeptName(deptName);
        if (TextUtils.isEmpty(deptid) || TextUtils.isEmpty(deptName)) {
            container.showEmpty();
        } else {
            viewModel.getCoreDeptInFo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK with a non-null Intent is treated as a
        // picked image.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
//                获取图片url
                Uri uri = data.getData();
                String path = FileUtils.getFilePathFromUri(getApplicationContext(), uri);
                Glide.with(DeptInfoActivity.this)
                        .load(path)
                        .placeholder(R.color.color_f5f5f6)
                        .into(binding.ivIcon);
                File file = new File(path);
                // isUploaded is cleared before the new upload starts, so the confirm handler
                // treats this image as pending and asks before submitting.
                uploadImageViewModel.isUploaded=false;
                uploadImageViewModel.uploadImage(file);//立马请求接口，这时不校验输入框
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    @AfterPermissionGranted(200)
    private void methodRequiresTwoPermission() {
        // A single check covers both sheet options, so using the gallery also needs camera
        // permission. When both are held, the sheet opens right away; otherwise EasyPermissions
        // asks with the given rationale.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            showBottomSheetDialog(1);
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限", RC_CAMERA_AND_LOCATION, perms);
        }
    }
    /**
     * Inflated once and reused for every bottom sheet the activity opens.
     */
    private ViewButtomPhotoBinding buttomPhotoBinding;
    /**
     * flag becomes the request code passed to ImagePicker.start. The only caller passes 1, and
     * onActivityResult does not read it.
     */
    private void showBottomSheetDialog(int flag) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        if (buttomPhotoBinding==null){
            buttomPhotoBinding = ViewButtomPhotoBinding.inflate(getLayoutInflater());
        }else {
            // A view can have only one parent, so the reused root is detached from the previous
            // sheet's container before setContentView attaches it again; adding a view that still
            // has a parent throws IllegalStateException.
            if (buttomPhotoBinding.getRoot().getParent()!=null){
                ((ViewGroup)buttomPhotoBinding.getRoot().getParent()).removeView(buttomPhotoBinding.getRoot());
            }
        }

        // The listeners are set again on each call so they refer to this call's bottomSheetDialog
        // and flag, not to an earlier sheet that has already been dismissed.
        buttomPhotoBinding.tvXc.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Each option dismisses the sheet before launching the picker, so the sheet is
                // gone when the result returns.
                if (bottomSheetDialog!=null&&bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(DeptInfoActivity.this)
                        .compress(5024)            //Final image size will be less than 5024 KB
                        .galleryOnly()  //User can only select image from Gallery
                        .start(flag);
            }
        });
        buttomPhotoBinding.tvPz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog!=null&&bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(DeptInfoActivity.this)
                        .compress(5024)            //Final image size will be less than 5024 KB
                        .cameraOnly()  //User can only capture image with the camera
                        .start(flag);
            }

        });
        buttomPhotoBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog!=null&&bottomSheetDialog.isShowing()){
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(buttomPhotoBinding.getRoot());
        bottomSheetDialog.show();

    }

}
