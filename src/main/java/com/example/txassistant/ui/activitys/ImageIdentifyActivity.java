/*
 * Shows the recognition result for an ID card or business licence photo, lets the user pick a new
 * photo to recognize, and uploads the confirmed result. initData reads the document kind, the
 * expected code or name and an already recognized entry from the launching intent, then draws that
 * entry. A new photo's path goes to PerfectBaseModuleViewModel for recognition, and its observers
 * redraw the screen and store the entry in ImageIdentifyViewModel. saveData compares the stored
 * entry with the expected values before uploading, and the upload observers restore the save
 * button. The current image path lives in perfectBaseModuleViewModel, and tvBusinessType is filled
 * later, when the dictionary query returns.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.GlideLoader;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.SFZBean;
import com.example.txassistant.beans.YYZZImageBean;
import com.example.txassistant.databinding.ActivityImageIdentifyBinding;
import com.example.txassistant.databinding.DialogTwoBBinding;
import com.example.txassistant.enums.IdCardType;
import com.example.txassistant.enums.SFZ_YYZZ;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.viewmodel.ImageIdentifyViewModel;
import com.example.txassistant.viewmodel.PerfectBaseModuleViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ImageIdentifyActivity extends BaseTitileActivity<ImageIdentifyViewModel> {

    /**
     * Assigned in getLayoutView; initView and every renderer reach views only through it, so it
     * must be set before they run.
     */
    private ActivityImageIdentifyBinding binding;

    /**
     * Second view model, created as a side effect of initViewModel; it owns the current image path
     * and the recognition requests and LiveData.
     */
    private PerfectBaseModuleViewModel perfectBaseModuleViewModel;

    private final int RC_CAMERA_AND_LOCATION = 200;

    /**
     * Type row of the most recently drawn licence layout; the dictionary observer writes into it
     * asynchronously, and it stays null while only an ID card has been drawn.
     */
    private TextView tvBusinessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered before initData so that the dictionary query started by
        // initYYZZ during initData already has an observer.
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityImageIdentifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ImageIdentifyViewModel initViewModel() {
        // Both view models are scoped to this activity through ViewModelProvider, so they survive
        // configuration changes together.
        perfectBaseModuleViewModel = new ViewModelProvider(this).get(PerfectBaseModuleViewModel.class);
        return new ViewModelProvider(this).get(ImageIdentifyViewModel.class);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("图片识别", true));

        // Re-pick leads through the permission check to the image picker; the pick comes back in
        // onActivityResult.
        binding.tvAgain.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                methodRequiresTwoPermission();
            }
        });

        binding.tvSave.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Fills the %s in hint with value and shows the row, or hides it when value is null or empty;
     * e.g. hint "民族：%s" with value "汉" gives "民族：汉", while "" hides the view.
     */
    private void setZZValue(TextView textView, String hint, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(String.format(hint, value));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //查询字典成功
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // Caches the dictionary, then maps the type code saved by initYYZZ to its
                // description; when nothing matches, initBusinessType returns "" and setZZValue
                // hides the row.
                List<QueryDictResBean> types = response.body().data;
                viewModel.setTypeList(types);
                String type = initBusinessType(viewModel.getCurrentType());
                if (tvBusinessType != null) {
                    setZZValue(tvBusinessType, "类型：%s", type);
                }
            }
        });

        //查询字典失败
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String throwable) {
                // Only a toast appears; the type row keeps the empty text that initYYZZ gave it.
                Toast.makeText(ImageIdentifyActivity.this, "企业类型解析失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });

        perfectBaseModuleViewModel.getBusinessLicenseLiveData().observe(this, new Observer<Response<ResponseBean<YYZZImageBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<YYZZImageBean>> responseBeanResponse) {
                // Recognition of a licence photo finished: the loading dialog closes, and the
                // entry is stamped with the local image path so initYYZZ can load the image and
                // saveData can upload the same file.
                dismissDialog();
                ResponseBean<YYZZImageBean> responseBean = responseBeanResponse.body();
                YYZZImageBean yyzzImageBean = responseBean.data;
                if (yyzzImageBean != null) {
                    YYZZImageBean.EntryDTO entryDTO = yyzzImageBean.getEntry();
                    if (entryDTO != null) {
                        entryDTO.setPath(perfectBaseModuleViewModel.getCurrentImagePath());
                        initYYZZ(entryDTO);
                        viewModel.setYyzzEntry(entryDTO);
                    } else {
                        showErrorDialog();
                    }
                }
            }
        });

        // Any recognition failure closes the loading dialog and asks for a correct licence or ID
        // photo.
        perfectBaseModuleViewModel.getBusinessLicenseErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                showErrorDialog();
            }
        });

        // Same flow as the licence observer, but for ID card recognition, drawn through initSFZ.
        perfectBaseModuleViewModel.getIdcardLiveData().observe(this, new Observer<Response<ResponseBean<SFZBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<SFZBean>> responseBeanResponse) {
                dismissDialog();
                ResponseBean<SFZBean> responseBean = responseBeanResponse.body();
                SFZBean sfzBean = responseBean.data;
                if (sfzBean != null) {
                    SFZBean.EntryDTO entryDTO = sfzBean.getEntry();
                    if (entryDTO != null) {
                        entryDTO.setPath(perfectBaseModuleViewModel.getCurrentImagePath());
                        initSFZ(entryDTO);
                        viewModel.setSfzEntry(entryDTO);
                    } else {
                        showErrorDialog();
                    }
                }
            }
        });

        perfectBaseModuleViewModel.getIdcardErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                showErrorDialog();
            }
        });

        // 企业部门验证成功
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> responseBeanResponse) {
                // Upload accepted: a success dialog opens, and its callback goes to
                // PerfectBaseModuleActivity; the save button is re-enabled and relabelled, undoing
                // what saveData did.
                SuccDialog succDialog = new SuccDialog(ImageIdentifyActivity.this);
                succDialog.setTv_des("操作成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        startActivity(PerfectBaseModuleActivity.class);
                    }
                });
                dismissDialog();
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("保存");
            }
        });

        // 企业部门验证失败
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On failure only the button and the loading dialog are restored, so the user can
                // try saving again.
                dismissDialog();
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("保存");
            }
        });

        // 上传图片验证成功
        viewModel.getUploadIamgeZLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Same handling as the department observer, for a completed image upload.
                SuccDialog succDialog = new SuccDialog(ImageIdentifyActivity.this);
                succDialog.setTv_des("操作成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        startActivity(PerfectBaseModuleActivity.class);
                    }
                });
                dismissDialog();
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("保存");
            }
        });

        // 上传图片验证失败
        viewModel.getUploadIamgeErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissDialog();
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("保存");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // Extras: flag1 is the document kind (default 0), flag2 the expected licence code, flags
        // the recognized entry, and flag3, for ID cards only, the expected name; any other kind
        // shows the empty state.
        Intent intent = getIntent();
        if (intent != null) {
            int identity = intent.getIntExtra("flag1", 0);
            String factCode = intent.getStringExtra("flag2");
            viewModel.setIdentityTypt(identity);
            viewModel.setIdentityCode(factCode);

            if (SFZ_YYZZ.TypeSFZ.getType() == identity) {
                // A missing entry makes initSFZ do nothing, and the null is stored, which saveData
                // later reports as an unrecognized type.
                SFZBean.EntryDTO entry = intent.getParcelableExtra("flags");
                initSFZ(entry);
                viewModel.setSfzEntry(entry);
                viewModel.certificateName = intent.getStringExtra("flag3");
            } else if (SFZ_YYZZ.TypeYYZZ.getType() == identity) {
                YYZZImageBean.EntryDTO entry = intent.getParcelableExtra("flags");
                initYYZZ(entry);
                viewModel.setYyzzEntry(entry);
            } else {
                container.showEmpty();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the document kind that methodRequiresTwoPermission passed to the
        // picker, so it decides which recognition runs; only the first selected path is used.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // 返回选择图片数据成功
                List<String> images = data.getStringArrayListExtra("selectItems");
                if (images != null && images.size() > 0) {
                    String path = images.get(0);
                    // The path is stored before the request so that the result observers can
                    // attach it to the returned entry.
                    perfectBaseModuleViewModel.setCurrentImagePath(path);
                    File file = new File(path);
                    if (requestCode == SFZ_YYZZ.TypeSFZ.getType()) {
                        showDialog();
                        perfectBaseModuleViewModel.getIdcard(file);
                    } else if (requestCode == SFZ_YYZZ.TypeYYZZ.getType()) {
                        showDialog();
                        perfectBaseModuleViewModel.getBusinessLicense(file);
                    }
                }
            }
        } else if (resultCode == 64) {
            // 返回选择图片数据失败
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Opens a single-image picker with a camera option once storage and camera permissions are
     * held; otherwise it asks for them, and after a grant the annotation runs this method again.
     */
    @AfterPermissionGranted(200)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 选择图片
            com.lcw.library.imagepicker.ImagePicker.getInstance()
                    .setTitle("选择图片")          //设置标题
                    .showCamera(true)           //设置是否显示拍照按钮
                    .showImage(true)            //设置是否展示图片
                    .setMaxCount(1)            //设置最大选择图片数目
                    .setImageLoader(new GlideLoader())  //设置自定义图片加载器
                    .start(this, viewModel.getIdentityTypt());         //证件类型作为requestCode
        } else {
            EasyPermissions.requestPermissions(
                    this, "请设置相册或拍照权限", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    /**
     * Draws at most one card layout: the container is cleared, then the front or back layout is
     * inflated according to idCardType; a null entry leaves the screen unchanged, and an unknown
     * side shows the empty state.
     */
    private void initSFZ(SFZBean.EntryDTO entryDTO) {
        if (entryDTO != null) {

            if (binding.llIdentifyContent.getChildCount() > 0) {
                binding.llIdentifyContent.removeAllViews();
            }

            int idCardType = entryDTO.getIdCardType();

            // Re-stores the entry's path, so saveData uploads the image of whatever entry is
            // drawn, including one that came from the intent.
            perfectBaseModuleViewModel.setCurrentImagePath(entryDTO.getPath());
            if (IdCardType.IdCardTypeZ.getType() == idCardType) {
                // 正面
                View view = LayoutInflater.from(this).inflate(R.layout.layout_perfect_sfz_z, null);
                // The inflated layout's own re-pick button and divider are hidden, because this
                // screen has its own re-pick button.
                view.findViewById(R.id.tv_again).setVisibility(View.GONE);
                view.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                binding.llIdentifyContent.addView(view);

                // 图片
                Glide.with(this).load(new File(entryDTO.getPath())).into(binding.ivTop);

                // 姓名
                TextView tvCertificateName = view.findViewById(R.id.tv_certificate_name);
                setZZValue(tvCertificateName, "姓名：%s", entryDTO.getName());

                // 证件号码
                TextView tvCertificateNumber = view.findViewById(R.id.tv_certificate_number);
                setZZValue(tvCertificateNumber, "身份证号：%s", entryDTO.getIdNumber());

                // 住所
                TextView tvAddress = view.findViewById(R.id.tv_address);
                setZZValue(tvAddress, "住所：%s", entryDTO.getAddress());

                // 性别
                TextView tv_gender = view.findViewById(R.id.tv_gender);
                setZZValue(tv_gender, "性别：%s", entryDTO.getGender());

                // 民族
                TextView tv_nation = view.findViewById(R.id.tv_nation);
                setZZValue(tv_nation, "民族：%s", entryDTO.getNation());

                container.showContent();
            } else if (IdCardType.IdCardTypeB.getType() == idCardType) {
                // 反面
                View view = LayoutInflater.from(this).inflate(R.layout.layout_perfect_sfz_b, null);
                view.findViewById(R.id.tv_again).setVisibility(View.GONE);
                view.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                binding.llIdentifyContent.addView(view);

                // 图片
                Glide.with(this).load(new File(entryDTO.getPath())).into(binding.ivTop);

                // 签发机关
                TextView tv_issuing_authority = view.findViewById(R.id.tv_issuing_authority);
                setZZValue(tv_issuing_authority, "签发机关：%s", entryDTO.getIssuingAuthority());

                // 有效期
                TextView tv_date = view.findViewById(R.id.tv_date);
                // Issuing and expiry dates are joined with "-", e.g. "20200101" and "20300101"
                // give "有效期：20200101-20300101"; the joined text is never empty, so this row is
                // never hidden.
                setZZValue(tv_date, "有效期：%s", entryDTO.getIssuingDate() + "-" + entryDTO.getExpiryDate());

                container.showContent();
            } else {
                container.showEmpty();
            }
        }
    }

    /**
     * Draws a licence entry in the same way as initSFZ, but a null entry shows the empty state;
     * the type row starts blank and is filled by the dictionary observer.
     */
    private void initYYZZ(YYZZImageBean.EntryDTO entryDTO) {
        if (entryDTO != null) {
            if (binding.llIdentifyContent.getChildCount() > 0) {
                binding.llIdentifyContent.removeAllViews();
            }

            perfectBaseModuleViewModel.setCurrentImagePath(entryDTO.getPath());
            // 正面
            View view = LayoutInflater.from(this).inflate(R.layout.layout_perfect_zz, null);
            view.findViewById(R.id.tv_again).setVisibility(View.GONE);
            view.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
            binding.llIdentifyContent.addView(view);

            // 图片
            Glide.with(this).load(new File(entryDTO.getPath())).into(binding.ivTop);

            // 主体名称
            TextView tv_dept_name = view.findViewById(R.id.tv_dept_name);
            setZZValue(tv_dept_name, "主体名称：%s", entryDTO.getCompanyName());

            // 营业执照编号
            TextView tv_license_mark = view.findViewById(R.id.tv_license_mark);
            setZZValue(tv_license_mark, "营业执照编号：%s", entryDTO.getSocialCreditCode());

            // 住所
            TextView tv_detailed_address = view.findViewById(R.id.tv_detailed_address);
            setZZValue(tv_detailed_address, "住所：%s", entryDTO.getAddress());

            // 法定代表人
            TextView tv_certificate_name = view.findViewById(R.id.tv_certificate_name);
            setZZValue(tv_certificate_name, "法定代表人：%s", entryDTO.getLegalPerson());

            // 企业类型
            tvBusinessType = view.findViewById(R.id.tv_business_type);
            tvBusinessType.setText("");

            // 注册资本
            TextView tv_registered_capital = view.findViewById(R.id.tv_registered_capital);
            // The capital text is parsed as a Long and used as a key for the display text; text
            // that is not a number, or is null, throws here and is caught, so the row keeps its
            // layout default.
            try {
                setZZValue(tv_registered_capital, "注册资本：%s", initRegisteredCapital(Long.valueOf(entryDTO.getRegisteredCapital())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 成立日期
            TextView tv_registrstionTime = view.findViewById(R.id.tv_registrstionTime);
            setZZValue(tv_registrstionTime, "成立日期：%s", entryDTO.getDateOfIncorporation());

            // 经营范围
            TextView tv_business_scope = view.findViewById(R.id.tv_business_scope);
            setZZValue(tv_business_scope, "经营范围：%s", entryDTO.getNatureOfBusiness());

            // 查询企业类型
            String currentType = entryDTO.getType();
            viewModel.setCurrentType(currentType);
            tvBusinessType.setVisibility(View.VISIBLE);
            viewModel.queryDictList();

            container.showContent();
        } else {
            container.showEmpty();
        }
    }

    /**
     * Checks the stored entry against the intent values before uploading; while the upload runs,
     * the save button is disabled and shows "请稍等" until an upload observer restores it.
     */
    private void saveData() {
        String path = perfectBaseModuleViewModel.getCurrentImagePath();
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "无效的图片路径！", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        if (SFZ_YYZZ.TypeSFZ.getType() == viewModel.getIdentityTypt()) {
            SFZBean.EntryDTO entryDTO = viewModel.getSfzEntry();
            if (entryDTO == null) {
                Toast.makeText(this, "未识别的证件类型，返回重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // A front side must have a name equal, ignoring case, to flag3's certificateName, or
            // the warning dialog blocks the upload; a back side uploads with no check, and any
            // other side does nothing.
            if (IdCardType.IdCardTypeZ.getType() == entryDTO.getIdCardType()) {
                if (entryDTO != null && (entryDTO.getName() == null || !entryDTO.getName().equalsIgnoreCase(viewModel.certificateName))) {
                    showWarnDialog();
                    return;
                }
                if (entryDTO != null) {
                    showDialog();
                    binding.tvSave.setEnabled(false);
                    binding.tvSave.setText("请稍等");
                    viewModel.uploadImageSFZ(file, entryDTO);
                } else {
                    Toast.makeText(this, "未识别的证件类型，返回重试", Toast.LENGTH_SHORT).show();
                }
            } else if (IdCardType.IdCardTypeB.getType() == entryDTO.getIdCardType()) {
                showDialog();
                binding.tvSave.setEnabled(false);
                binding.tvSave.setText("请稍等");
                viewModel.uploadImageSFZ(file, entryDTO);
            }
        } else if (SFZ_YYZZ.TypeYYZZ.getType() == viewModel.getIdentityTypt()) {
            YYZZImageBean.EntryDTO entryDTO = viewModel.getYyzzEntry();
            // The licence's social credit code must equal flag2's identity code, ignoring case; on
            // a mismatch the warning dialog offers to replace it instead of uploading at once.
            if (entryDTO != null && (entryDTO.getSocialCreditCode() == null || !entryDTO.getSocialCreditCode().equalsIgnoreCase(viewModel.getIdentityCode()))) {
                showWarnDialog();
                return;
            }
            if (entryDTO != null) {
                showDialog();
                binding.tvSave.setEnabled(false);
                binding.tvSave.setText("请稍等");
                viewModel.uploadImageYYZZ(file, entryDTO);
            } else {
                Toast.makeText(this, "未识别的证件类型，返回重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未识别的证件类型，返回重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the display text of registered capital by its numeric key from the view model.
     */
    private String initRegisteredCapital(long idx) {
        return viewModel.getRegisteredCapital().get(idx);
    }

    /**
     * Linear search for the first dictionary entry whose value equals type; e.g. entries [{value
     * "1", desc "A"}] with type "1" give "A", and type "2", or a null list, give "".
     */
    private String initBusinessType(String type) {
        List<QueryDictResBean> types = viewModel.getTypeList();
        String _type = "";
        if (types != null) {
            for (int i = 0; i < types.size(); i++) {
                QueryDictResBean bean = types.get(i);
                if (bean.getDictValue().equals(type)) {
                    _type = bean.getDictDesc();
                    break;
                }
            }
        }
        return _type;
    }

    /**
     * Builds the re-upload prompt with a message chosen by document kind, which is empty for an
     * unknown kind; both buttons only close it.
     */
    private void showErrorDialog() {
        // 重新上传提示
        DialogTwoBBinding view2 = DialogTwoBBinding.inflate(getLayoutInflater());
        AlertDialog dialog = DialogUtils.createDialog(this, view2.getRoot());
        String msg = "";
        if (SFZ_YYZZ.TypeSFZ.getType() == viewModel.getIdentityTypt()) {
            msg = "请上传正确的身份证图片!";
        } else if (SFZ_YYZZ.TypeYYZZ.getType() == viewModel.getIdentityTypt()) {
            msg = "请上传正确的营业执照图片!";
        }
        view2.tvMsg.setText(msg);
        view2.acbOk.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view2.ivCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Mismatch prompt: for a licence, confirm re-uploads the stored entry despite the mismatch;
     * for an ID card, confirm only closes the dialog.
     */
    private void showWarnDialog() {
        DialogTwoBBinding view2 = DialogTwoBBinding.inflate(getLayoutInflater());
        AlertDialog dialog = DialogUtils.createDialog(this, view2.getRoot());
        String msg = "";
        if (SFZ_YYZZ.TypeSFZ.getType() == viewModel.getIdentityTypt()) {
            msg = "当前身份证法人与营业执照法人不一致，\n请上传法人身份证！";
        } else if (SFZ_YYZZ.TypeYYZZ.getType() == viewModel.getIdentityTypt()) {
            msg = "当前营业执照与已认证营业执照不一致，\n是否替换？";
        }
        view2.tvMsg.setText(msg);
        view2.acbOk.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The path is checked again, because confirm can be tapped after it changed.
                String path = perfectBaseModuleViewModel.getCurrentImagePath();
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(ImageIdentifyActivity.this, "无效的图片路径！", Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(path);
                // 仅营业执照支持替换上传
                if (SFZ_YYZZ.TypeSFZ.getType() != viewModel.getIdentityTypt()
                        && SFZ_YYZZ.TypeYYZZ.getType() == viewModel.getIdentityTypt()) {
                    // Uses the same upload call and button lock as saveData, so the upload
                    // observers restore the button afterwards.
                    YYZZImageBean.EntryDTO entryDTO = viewModel.getYyzzEntry();
                    if (entryDTO != null) {
                        showDialog();
                        binding.tvSave.setEnabled(false);
                        binding.tvSave.setText("请稍等");
                        viewModel.uploadImageYYZZ(file, entryDTO);
                    }
                }
            }
        });
        view2.ivCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
