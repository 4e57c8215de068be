/*
 * Shows the business-license and ID-card details stored for the department saved in SpUtil, and
 * lets the user upload a new photo of either for recognition. initData reads the department id and
 * name; queryDictList then loads the business-type dictionary, whose success calls
 * getCoreDeptInFo, whose success builds cards into llList and adds a "新增" title action. Photos
 * come from the bottom sheet or a card's retake button, both gated by EasyPermissions and started
 * with the SFZ_YYZZ type as request code. onActivityResult sends the file to getIdcard or
 * getBusinessLicense, and a recognized entry opens ImageIdentifyActivity. onNewIntent clears the
 * cards and reloads.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.GlideLoader;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.SFZBean;
import com.example.txassistant.beans.YYZZImageBean;
import com.example.txassistant.databinding.ActivityPerfectBaseModuleBinding;
import com.example.txassistant.databinding.DialogTwoBBinding;
import com.example.txassistant.databinding.ViewButtomYyzzSfzBinding;
import com.example.txassistant.enums.SFZ_YYZZ;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PerfectBaseModuleViewModel;
import com.example.txassistant.weight.TitleBar;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善基础模块
 */
public class PerfectBaseModuleActivity extends BaseTitileActivity<PerfectBaseModuleViewModel> {
    private ActivityPerfectBaseModuleBinding binding;
    private TitleBar titleBar;
    private final int RC_CAMERA_AND_LOCATION = 200;
    /**
     * Request code for the permission prompt behind a card's retake button, used by
     * againRequiresTwoPermission.
     */
    private final int RC_AGAIN_PHOTO = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The observers are registered before initData starts the first request, so every response
        // in the chain has a handler.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Both values are read from shared preferences under the keys "deptid" and "deptName" and
        // copied into the view model for its requests.
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        viewModel.setDeptId(deptid);
        viewModel.setDeptName(deptName);

        // With either value missing, no request is sent and the empty state stays on screen.
        if (TextUtils.isEmpty(deptid) || TextUtils.isEmpty(deptName)) {
            container.showEmpty();
        } else {
            viewModel.queryDictList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The dept-info observer appends cards with addView, so the old cards are removed here
        // first; otherwise a reload would show each card twice.
        container.showLoading();
        if (binding.llList.getChildCount() > 0) {
            binding.llList.removeAllViews();
        }
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker is started with a max count of 1, so only the first path is used.
                List<String> images = data.getStringArrayListExtra("selectItems");
                if (images != null && images.size() > 0) {
                    String path = images.get(0);
                    // The path is kept in the view model because the recognition observers attach
                    // it to the returned entry for the next screen.
                    viewModel.setCurrentImagePath(path);
                    File file = new File(path);
                    // The request code is the SFZ_YYZZ type passed to start(), so it selects which
                    // recognition call gets the file; any other code is ignored.
                    if (requestCode == SFZ_YYZZ.TypeSFZ.getType()) {
                        showDialog();
                        viewModel.getIdcard(file);
                    } else if (requestCode == SFZ_YYZZ.TypeYYZZ.getType()) {
                        showDialog();
                        viewModel.getBusinessLicense(file);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // A RESULT_ERROR result shows the text from ImagePicker.getError as a toast.
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPerfectBaseModuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PerfectBaseModuleViewModel initViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes
        // and keeps the dept record and image path.
        return new ViewModelProvider(this).get(PerfectBaseModuleViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        View defTitlebar = getDefTitlebar("图片识别", true);
        // The title bar is kept in a field so that the dept-info observer can replace its actions
        // later.
        titleBar = (TitleBar) defTitlebar.findViewById(R.id.title_bar);
        titleBar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_2eb574));
        setTitlebar(defTitlebar);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> data) {
                // The dictionary is stored before dept info is requested, so initBusinessType can
                // map the business-type code once the cards are built.
                List<QueryDictResBean> data1 = data.body().data;
                viewModel.setTypeList(data1);
                viewModel.getCoreDeptInFo();
            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed dictionary request shows the error state and does not go on to load
                // dept info.
                container.showError();
            }
        });
        viewModel.getDeptInfoLiveData().observe(this, new Observer<CoreDeptInfoBean>() {
            @Override
            public void onChanged(CoreDeptInfoBean data) {
                // Content is shown even when no dept record exists; then only the "新增" action is
                // added.
                container.showContent();
                CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo = data.getCoreDeptVo();
                // Stored even when null; the recognition observers then send "" in place of the
                // existing license mark, ID number or name.
                viewModel.setCoreDeptVo(coreDeptVo);
                if (coreDeptVo != null) {
                    coreDeptVo.getCardType();
                    String deptName = coreDeptVo.getDeptName();
                    String licenseMark = coreDeptVo.getLicenseMark();
                    String detailedAddress = coreDeptVo.getDetailedAddress();
                    String certificateName = coreDeptVo.getCertificateName();
                    String businessType = coreDeptVo.getBusinessType();
                    long registeredCapital = coreDeptVo.getRegisteredCapital();
                    String registrstionTime = coreDeptVo.getRegistrstionTime();
                    String businessScope = coreDeptVo.getBusinessScope();
                    String certificateNumber = coreDeptVo.getCertificateNumber();
                    // The license card is built only when a license mark exists. setZZValue hides
                    // each row whose value is empty, so missing fields leave no blank labels.
                    if (!TextUtils.isEmpty(licenseMark)) {
                        View view = LayoutInflater.from(PerfectBaseModuleActivity.this).inflate(R.layout.layout_perfect_zz, null);
                        TextView tvDeptName = view.findViewById(R.id.tv_dept_name);
                        setZZValue(tvDeptName, "主体名称：%s", deptName);
                        TextView tvLicenseMark = view.findViewById(R.id.tv_license_mark);
                        setZZValue(tvLicenseMark, "营业执照编号：%s", licenseMark);
                        TextView tvDetailedAddress = view.findViewById(R.id.tv_detailed_address);
                        setZZValue(tvDetailedAddress, "住所：%s", detailedAddress);
                        TextView tvCertificateName = view.findViewById(R.id.tv_certificate_name);
                        setZZValue(tvCertificateName, "法定代表人：%s", certificateName);
                        TextView tvBusinessType = view.findViewById(R.id.tv_business_type);
                        String businessTypeStr = initBusinessType(businessType);
                        setZZValue(tvBusinessType, "类型：%s", businessTypeStr);
                        TextView tvRegisteredCapital = view.findViewById(R.id.tv_registered_capital);
                        String registeredCapitalStr = initRegisteredCapital(registeredCapital);
                        setZZValue(tvRegisteredCapital, "注册资本：%s", registeredCapitalStr);
                        TextView tvRegistrstionTime = view.findViewById(R.id.tv_registrstionTime);
                        setZZValue(tvRegistrstionTime, "成立日期：%s", registrstionTime);
                        TextView tvBusinessScope = view.findViewById(R.id.tv_business_scope);
                        setZZValue(tvBusinessScope, "经营范围：%s", businessScope);
                        // When both records exist, the license card is added above the ID card.
                        binding.llList.addView(view);
                        View viewById = view.findViewById(R.id.tv_again);
                        viewById.setOnClickListener(new OnMyClickListener() {
                            @Override
                            public void onMyClick(View view) {
                                // A retake from this card routes the picker result to
                                // getBusinessLicense.
                                viewModel.againType = SFZ_YYZZ.TypeYYZZ.getType();
                                againRequiresTwoPermission();
                            }
                        });
                    }
                    // The ID-card card appears only when an ID number is stored; only the name and
                    // number rows are filled.
                    if (!TextUtils.isEmpty(certificateNumber)) {
                        View sfzView_z = LayoutInflater.from(PerfectBaseModuleActivity.this).inflate(R.layout.layout_perfect_sfz_z, null);
                        TextView tvCertificateName = sfzView_z.findViewById(R.id.tv_certificate_name);
                        setZZValue(tvCertificateName, "法定代表人：%s", certificateName);
                        TextView tvCertificateNumber = sfzView_z.findViewById(R.id.tv_certificate_number);
                        setZZValue(tvCertificateNumber, "身份证号：%s", certificateNumber);

                        View again1 = sfzView_z.findViewById(R.id.tv_address);
                        // The address, gender and nation rows of the shared ID-card layout are
                        // always hidden here, since the dept record supplies none of them.
                        again1.setVisibility(View.GONE);
                        View again2 = sfzView_z.findViewById(R.id.tv_gender);
                        again2.setVisibility(View.GONE);
                        View again3 = sfzView_z.findViewById(R.id.tv_nation);
                        again3.setVisibility(View.GONE);
                        binding.llList.addView(sfzView_z);
                        View viewById = sfzView_z.findViewById(R.id.tv_again);
                        viewById.setOnClickListener(new OnMyClickListener() {
                            @Override
                            public void onMyClick(View view) {
                                // A retake from this card routes the picker result to getIdcard.
                                viewModel.againType = SFZ_YYZZ.TypeSFZ.getType();
                                againRequiresTwoPermission();
                            }
                        });
                    }
                }
                // Old actions are cleared first, so a reload through onNewIntent leaves a single
                // "新增" action.
                titleBar.removeAllActions();
                titleBar.addAction(new TitleBar.TextAction("新增") {
                    @Override
                    public void performAction(View view) {
                        methodRequiresTwoPermission();
                    }
                });
            }
        });
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
        viewModel.getBusinessLicenseLiveData().observe(this, new Observer<Response<ResponseBean<YYZZImageBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<YYZZImageBean>> data) {
                // This closes the progress dialog that onActivityResult opened before the upload.
                dismissDialog();
                YYZZImageBean data1 = data.body().data;
                // A response without data only closes the dialog; an error dialog appears only
                // when data has no entry.
                if (data1 != null) {
                    YYZZImageBean.EntryDTO entry = data1.getEntry();
                    if (entry != null) {
                        entry.setPath(viewModel.getCurrentImagePath());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("flags", entry);
                        bundle.putInt("flag1", SFZ_YYZZ.TypeYYZZ.getType());
                        // flag2 carries the license mark already on record, or "" when there is no
                        // dept record, alongside the recognized entry.
                        bundle.putString("flag2", viewModel.getCoreDeptVo() != null ? viewModel.getCoreDeptVo().getLicenseMark() : "");
                        startActivity(ImageIdentifyActivity.class, bundle);
                    } else {
                        showErrorDialog(SFZ_YYZZ.TypeYYZZ.getType());
                    }
                }
            }
        });
        viewModel.getBusinessLicenseErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                // A failed upload gets the same license error dialog as an unrecognized image.
                showErrorDialog(SFZ_YYZZ.TypeYYZZ.getType());
            }
        });
        viewModel.getIdcardLiveData().observe(this, new Observer<Response<ResponseBean<SFZBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<SFZBean>> data) {
                dismissDialog();
                SFZBean data1 = data.body().data;
                if (data1 != null) {
                    SFZBean.EntryDTO entry = data1.getEntry();
                    if (entry != null) {
                        entry.setPath(viewModel.getCurrentImagePath());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("flags", entry);
                        bundle.putInt("flag1", SFZ_YYZZ.TypeSFZ.getType());
                        // For ID cards, flag2 holds the stored ID number and flag3 the stored
                        // name, each "" when there is no dept record.
                        bundle.putString("flag2", viewModel.getCoreDeptVo() != null ? viewModel.getCoreDeptVo().getCertificateNumber() : "");
                        bundle.putString("flag3", viewModel.getCoreDeptVo() != null ? viewModel.getCoreDeptVo().getCertificateName() : "");
                        startActivity(ImageIdentifyActivity.class, bundle);
                    } else {
                        showErrorDialog(SFZ_YYZZ.TypeSFZ.getType());
                    }
                }
            }
        });
        viewModel.getIdcardErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                showErrorDialog(SFZ_YYZZ.TypeSFZ.getType());
            }
        });
    }

    @AfterPermissionGranted(200)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // With both permissions already granted, the photo-type sheet opens at once. Otherwise the
        // request is made, and after a grant EasyPermissions calls this method again to open it.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showBottomSheetDialog(RC_CAMERA_AND_LOCATION);
            // Already have permission, do the thing
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    /**
     * The request code comes from viewModel.againType, which is set before this call. That lets it
     * survive a permission prompt and the re-invoke that follows. The 201 must equal RC_AGAIN_PHOTO.
     */
    @AfterPermissionGranted(201)
    private void againRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The request code is the type saved by the card's button, so onActivityResult sends
            // the photo to the matching recognition call.
            com.lcw.library.imagepicker.ImagePicker.getInstance()
                    .setTitle("选择图片")
                    .showCamera(true)
                    .showImage(true)
                    .setMaxCount(1)
                    .setImageLoader(new GlideLoader())
                    .start(PerfectBaseModuleActivity.this, viewModel.againType);
            // Already have permission, do the thing
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限", RC_AGAIN_PHOTO, perms);
        }
    }

    /**
     * One inflated sheet layout is reused for every bottom sheet this activity opens.
     */
    private ViewButtomYyzzSfzBinding buttomPhotoBinding;

    private void showBottomSheetDialog(int requestCode) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        if (buttomPhotoBinding == null)
            buttomPhotoBinding = ViewButtomYyzzSfzBinding.inflate(getLayoutInflater());
        else {
            // A view can have only one parent, so the reused root is detached from the previous
            // sheet; setContentView would otherwise throw.
            if (buttomPhotoBinding.getRoot().getParent() != null) {
                ((ViewGroup) buttomPhotoBinding.getRoot().getParent()).removeView(buttomPhotoBinding.getRoot());
            }
        }
        // The listeners are set again on each call so that they dismiss the sheet created in this
        // call, not an earlier one.
        buttomPhotoBinding.tvSfz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                    bottomSheetDialog.dismiss();
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(PerfectBaseModuleActivity.this, SFZ_YYZZ.TypeSFZ.getType());
            }
        });
        buttomPhotoBinding.tvYyzz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                    bottomSheetDialog.dismiss();
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(PerfectBaseModuleActivity.this, SFZ_YYZZ.TypeYYZZ.getType());
            }
        });
        buttomPhotoBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                    bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(buttomPhotoBinding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * A row is shown only when its value is non-empty. For example, "身份证号：%s" with "A1" shows
     * "身份证号：A1", while null or "" hides the row.
     */
    private void setZZValue(TextView view, String format, String valve) {
        if (!TextUtils.isEmpty(valve)) {
            view.setText(String.format(format, valve));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private String initRegisteredCapital(long sourceId) {
        // The view model's map is looked up by the stored capital value and the result cast to
        // String; a missing key gives null, which setZZValue hides.
        return (String) viewModel.getRegisteredCapital().get(sourceId);
    }


    private String initBusinessType(String business_type) {
        List<QueryDictResBean> typeList = viewModel.getTypeList();
        if (typeList != null) {
            // This is a linear search that returns the description of the first entry whose value
            // equals the code.
            for (int i = 0; i < typeList.size(); i++) {
                QueryDictResBean queryDictResBean = typeList.get(i);
                if (queryDictResBean.getDictValue().equals(business_type)) {
                    return queryDictResBean.getDictDesc();
                }
            }
        }
        // A null list or no match returns "", which hides the type row.
        return "";
    }

    private void showErrorDialog(int type) {
        DialogTwoBBinding binding = DialogTwoBBinding.inflate(getLayoutInflater());
        AlertDialog dialog = DialogUtils.createDialog(this, binding.getRoot());
        String content = "";
        // The message depends on the type; any type other than the two known ones leaves the
        // message empty.
        if (SFZ_YYZZ.TypeSFZ.getType() == type) {
            content = "请上传正确的身份证图片!";
        } else if (SFZ_YYZZ.TypeYYZZ.getType() == type) {
            content = "请上传正确的营业执照图片!";
        }
        binding.tvMsg.setText(content);
        // Both the OK button and the close icon only dismiss the dialog.
        binding.acbOk.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        binding.ivCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
