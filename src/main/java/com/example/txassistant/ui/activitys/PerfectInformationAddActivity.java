/*
 * Drives a form for adding or updating a product's information: name, a category picked from a
 * cascading tree of wheels, spec type and unit, spec value, expected market time, default flag,
 * remarks and uploaded images. onCreate builds the views and listeners, registers the LiveData
 * observers, then reads the dept id and intent extras and starts either a product-info query
 * (update mode, flags 1) or a spec-list query. Pickers, observers and the image grid share state
 * held in the view model: current spec type, the spec and category lists, the current category,
 * and the image list, in which a bean with type 1 is the upload placeholder. Submit validates the
 * fields, joins the image URLs and calls addProduct or updateProduct; the add-result observers
 * re-enable the button.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.CategorysItmeDTO;
import com.example.txassistant.beans.PerFectInforAddBean;
import com.example.txassistant.beans.ProductInfoBean;
import com.example.txassistant.beans.ProductReqBean;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.databinding.ActivityPerfectInformationAddBinding;
import com.example.txassistant.databinding.ViewButtomPhotoBinding;
import com.example.txassistant.enums.SpeciType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.PerfectInfoImageAdapter;
import com.example.txassistant.ui.adapter.SpeciSimpleWheelAdapter;
import com.example.txassistant.ui.adapter.SpeciWheelAdapter;
import com.example.txassistant.ui.adapter.TreeListWheelAdapter;
import com.example.txassistant.utils.FileUtils;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.VerificationUtil;
import com.example.txassistant.viewmodel.PerfectInformationAddViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善信息--添加
 */
public class PerfectInformationAddActivity extends BaseTitileActivity<PerfectInformationAddViewModel> implements OnItemChildClickListener, OnItemClickListener {

    /**
     * Inflated in getLayoutView and read by every other method, so it must exist before initView
     * runs.
     */
    private ActivityPerfectInformationAddBinding binding;
    /**
     * Spec-unit picker for the standard spec type; built on first use and then reused, so its
     * wheel adapter is bound only once.
     */
    private BottomDialog typeDialog;
    /**
     * Spec-type picker; unlike the other pickers, alertSpeciType builds a new dialog on every
     * call.
     */
    private BottomDialog speciTypeDialog;
    /**
     * Picker over the simple spec-unit list; built on first use and reused.
     */
    private BottomDialog simpleTypeDialog;
    /**
     * Cascading category picker; built on first use and reused, so its wheels come from the tree
     * list present when the dialog first binds its view.
     */
    private BottomDialog categoryDialog;
    /**
     * Kept across photo sheets; showBottomSheetDialog detaches its root from the previous sheet
     * before reusing it.
     */
    private ViewButtomPhotoBinding buttomPhotoBinding;
    private final int RC_CAMERA_AND_LOCATION = 200;

    /**
     * Order matters: initView creates the adapter and listeners, initViewObservable registers
     * observers, and only then does initData start the queries whose results those observers
     * handle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    /**
     * Supplies the root view to the base activity and sets binding as a side effect.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityPerfectInformationAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * ViewModelProvider scopes the view model to this activity, so its lists and image state
     * outlive configuration changes.
     */
    @Override
    protected PerfectInformationAddViewModel initViewModel() {
        return new ViewModelProvider(this).get(PerfectInformationAddViewModel.class);
    }

    /**
     * Sets up title, the three-column image grid and click routing, then calls initListener.
     */
    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("信息完善", true));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Runs before the adapter is set, so addFooterUpload takes its adapter == null branch and
        // appends a placeholder straight to the view model's image list; with an empty list the
        // grid then starts as [placeholder].
        addFooterUpload();
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList());
        binding.recyclerView.setAdapter(adapter);
        // Taps on iv_close inside an item go to onItemChildClick, while taps on the item itself go
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Defaults the unit label to the first simple-type entry, so getSimpleTypeData must not be
        // empty here.
        binding.tvSpeciName.setText(viewModel.getSimpleTypeData().get(0));
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //参照-查询产品规格
        viewModel.getQueryListLiveData().observe(this, listResponse -> {
            // The response's flag is passed to alertPointType as isShow: the spec picker opens
            // only when it is true, though the unit label is refreshed either way once the spec
            // list is non-null.
            ResponseBean<List<PerFectInforAddBean>> responseBean = listResponse.body();

            boolean flag = responseBean.flag;
            alertPointType(flag);
            // Re-enables the spec-name row that was disabled while the query ran.
            isEnableQueryPlotType(true);
            // In update mode (isUpdate 1) the product-info observer controls the page state, so
            // this one leaves it alone.
            if (viewModel.getIsUpdate() != 1) {
                container.showContent();

            }

        });
        // On failure the spec-name row is unlocked again; the error page is shown only outside
        // update mode.
        viewModel.getQueryListErrorLiveData().observe(this, errorStr -> {
            isEnableQueryPlotType(true);
            if (viewModel.getIsUpdate() != 1) {
                container.showError();

            }
        });
        //参照-查询树形下拉列表
        viewModel.getTreeSelectLiveData().observe(this, treeSelectResponse -> {
            // Opens the category picker once the tree arrives; alertCategoryType queries again if
            // the list is still null.
            alertCategoryType(true);

            isEnableCategory(true);

        });
        // Unlocks the category row after a failed tree query so the user can tap it to retry.
        viewModel.getTreeSelectErrorLiveData().observe(this, error -> {
            isEnableCategory(true);

        });
        //信息完善-添加
        viewModel.getAddProductLiveData().observe(this, productAddResponse -> {
            // Shows a success dialog; its callback opens PerfectInformationActivity once the user
            // acknowledges it.
            SuccDialog dialog = new SuccDialog(PerfectInformationAddActivity.this);
            dialog.setTv_des("提交成功");
            dialog.showDialog();
            dialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                @Override
                public void OnSuccCallBack() {
                    startActivity(PerfectInformationActivity.class);

                }
            });
            // Restores the submit button that the submit handler disabled and relabelled.
            binding.acbSubmit.setText("提交");
            binding.acbSubmit.setEnabled(true);

        });
        viewModel.getAddProductErrorLiveData().observe(this, error -> {
            // Failure path for adding: unlock the button so the form can be sent again.
            binding.acbSubmit.setText("提交");
            binding.acbSubmit.setEnabled(true);
        });
        //上传图片
        viewModel.getUploadIamgeLiveData().observe(this, updateImageResponse -> {
            // Closes the progress dialog opened in onActivityResult before the upload.
            dismissDialog();
            PerfectInfoImageAdapter adapter = (PerfectInfoImageAdapter) binding.recyclerView.getAdapter();
            // Uses a strict > against maxImgNum on the adapter data, which may include the
            // placeholder; e.g. with maxImgNum 3 and data [img, img, img, placeholder] (size 4),
            // the placeholder is removed; at size 3 addFooterUpload runs instead and leaves an
            // existing trailing placeholder in place.
            if (adapter.getData().size() > viewModel.maxImgNum) {
                removeFooterUpload();
            } else {
                addFooterUpload();
            }
            adapter.notifyDataSetChanged();
        });
        //完善信息更新-查询商品信息
        viewModel.getQueryProductInfoLiveData().observe(this, productInfoBeanResponse -> {
            // Update mode only: fills the form from the stored product.
            container.showContent();
            // With a null body nothing is filled, but the content page is still shown.
            ProductInfoBean bean = productInfoBeanResponse.body();
            if (bean != null) {
                String proName = bean.getProName();//产品名称
                String proUploadUrl = bean.getProUploadUrl();//图片地址
                String specsUnit = bean.getSpecsUnit();//规格单位
                String time = bean.getTime();//预估上市时间
                String defaultStatus = bean.getDefaultStatus();//是否默认
                String specsType = bean.getSpecsType();//规格类型

                String specsNum = bean.getSpecsNum();//规格数值

                binding.etProName.setText(TXUtil.getNoNullString(proName));
                binding.tvSpeciName.setText(TXUtil.getNoNullString(specsUnit));
                binding.etSelectTime.setText(TXUtil.getNoNullString(time));
                binding.etSpeci.setText(TXUtil.getNoNullString(specsNum));


                // specsType arrives as a string, so the enum's int type is turned into a string
                // before comparing; if neither matches, tvSpeci keeps the standard label set in
                // initListener and currentSpeciType is unchanged.
                if ((SpeciType.SPECI_TYPE_SIMPLE.getSpeciType() + "").equals(specsType)) {
                    binding.tvSpeci.setText(SpeciType.SPECI_TYPE_SIMPLE.getSpeciName());
                    viewModel.currentSpeciType = SpeciType.SPECI_TYPE_SIMPLE.getSpeciType();

                } else if ((SpeciType.SPECI_TYPE_STANDARD.getSpeciType() + "").equals(specsType)) {
                    binding.tvSpeci.setText(SpeciType.SPECI_TYPE_STANDARD.getSpeciName());
                    viewModel.currentSpeciType = SpeciType.SPECI_TYPE_STANDARD.getSpeciType();

                }

                // Only the exact string "1" checks "yes"; any other value, null included, checks
                // "no".
                if ("1".equals(defaultStatus)) {
                    binding.rbY.setChecked(true);
                } else {
                    binding.rbN.setChecked(true);

                }

                // Rebuilds the image beans from the comma-separated URL field, using each URL for
                // both thumbnail and full image.
                PerfectInfoImageAdapter adapter = (PerfectInfoImageAdapter) binding.recyclerView.getAdapter();
                List<UpdateImageResBean> updateImageResBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(proUploadUrl)) {
                    // For example "u1,u2" yields two beans; a null or empty field yields an empty
                    // list.
                    String[] split = proUploadUrl.split(",");
                    for (String str : split) {
                        UpdateImageResBean updateImageResBean = new UpdateImageResBean();
                        updateImageResBean.setHttpAddressThumb(str);

                        updateImageResBean.setHttpAddress(str);
                        updateImageResBeans.add(updateImageResBean);
                    }

                }
                adapter.setList(updateImageResBeans);
                // The view model's list is what submit reads, so it is replaced with the loaded
                // images before the placeholder is appended.
                viewModel.getImageList().clear();
                viewModel.getImageList().addAll(updateImageResBeans);
                // With n loaded images the placeholder is inserted at index n, behind all of them,
                // but only while n is below maxImgNum.
                if (updateImageResBeans.size() < viewModel.maxImgNum) {
                    UpdateImageResBean updateImageResBean = new UpdateImageResBean();
                    updateImageResBean.type = 1;
                    viewModel.getImageList().add(updateImageResBeans.size(), updateImageResBean);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // A failed product-info query shows the error page.
        viewModel.getQueryProductInfoErrorLiveData().observe(this, error -> {
            container.showError();
        });
    }

    /**
     * Also closes the upload progress dialog whenever the base activity reports an error.
     */
    @Override
    protected void error(String errorStr) {
        super.error(errorStr);
        dismissDialog();
    }

    /**
     * Reads the dept id saved in SpUtil and the intent extras, then picks which query starts the
     * page.
     */
    @Override
    public void initData() {
        super.initData();
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");

        viewModel.setDeptId(deptid);
        //完善信息-更新获取传过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "flags" extra gives 0, meaning add mode; 1 switches to update mode.
            int flags = intent.getIntExtra("flags", 0);

            viewModel.setIsUpdate(flags);
            String proId = intent.getStringExtra("proId");
            String categorysId = intent.getStringExtra("categorysId");
            String categorysName = intent.getStringExtra("categorysName");
            String remarks = intent.getStringExtra("remarks");

            viewModel.setProId(proId);
            //更新页品类相关数据初始化
            CategorysItmeDTO categorysBean = new CategorysItmeDTO();
            // This runs whenever an intent exists, so in add mode the view model gets a category
            // bean with null id and name; the submit check therefore relies on the category label
            // staying empty until a picker choice fills it.
            categorysBean.setCategorysId(categorysId);
            categorysBean.setCategorysName(categorysName);
            viewModel.setCurrentCategory(categorysBean);
            binding.tvCategory.setText(TXUtil.getNoNullString(categorysName));
            binding.etRemarks.setText(TXUtil.getNoNullString(remarks));


        }
        // Without a dept id the empty page is shown and no query starts.
        if (TextUtils.isEmpty(viewModel.getDeptId())) {
            container.showEmpty();
            return;
        }
        if (!TextUtils.isEmpty(viewModel.getDeptId())) {
            // Update mode loads the stored product; add mode loads the spec list with isShow
            // false, so only the unit label is filled and no picker opens.
            if (viewModel.getIsUpdate() == 1) {
                viewModel.queryProductInfo(viewModel.getProId());
            } else {
                viewModel.queryList(false);

            }

        } else {
            container.showEmpty();
        }
    }

    /**
     * Wires the spec-name, spec-type, category and submit rows; called from initView, so it runs
     * before initData.
     */
    private void initListener() {
        //规格名称
        binding.llSpeciName.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Hides the soft keyboard first so the bottom picker is not covered.
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // The spec-name row opens a different picker for each spec type: the fixed simple
                // list, or the spec list fetched from the server.
                if (viewModel.currentSpeciType == SpeciType.SPECI_TYPE_SIMPLE.getSpeciType()) {
                    alertSimpleType(true);
                } else if (viewModel.currentSpeciType == SpeciType.SPECI_TYPE_STANDARD.getSpeciType()) {
                    List<PerFectInforAddBean> speciDataList = viewModel.getSpeciDataList();
                    // A null or an empty spec list both lead to a fresh query with isShow true,
                    // and the row stays disabled until the query returns.
                    if (speciDataList == null) {
                        isEnableQueryPlotType(false);
                        viewModel.queryList(true);
                        return;
                    }
                    if (speciDataList.size() <= 0) {
                        isEnableQueryPlotType(false);
                        viewModel.queryList(true);
                    } else {
                        alertPointType(true);
                    }
                }
            }
        });
        //规格类型
        binding.tvSpeci.setText(SpeciType.SPECI_TYPE_STANDARD.getSpeciName());
        // Opens the spec-type picker, which can switch between simple and standard specs.
        binding.llSpeci.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());

                alertSpeciType();
            }
        });
        //产品品类
        binding.llCategory.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());

                // Same fetch-or-show rule as the spec row: a null or empty tree triggers
                // treeselect with the row locked, otherwise the picker opens.
                List<CategorysItmeDTO> treeSelectList = viewModel.getTreeSelectList();
                if (treeSelectList == null) {
                    isEnableCategory(false);
                    viewModel.treeselect();
                    return;
                }
                if (treeSelectList.size() <= 0) {
                    isEnableCategory(false);
                    viewModel.treeselect();
                } else {
                    alertCategoryType(true);

                }

            }
        });
        //提交
        binding.acbSubmit.setOnClickListener(new OnMyClickListener() {
            // Checks the fields in order and stops at the first failure with a toast; nothing is
            // sent until all checks pass.
            @Override
            public void onMyClick(View v) {
                //产品名称
                String trim = binding.etProName.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(PerfectInformationAddActivity.this, "请输入产品名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                //产品品类
                String trim1 = binding.tvCategory.getText().toString().trim();
                if (TextUtils.isEmpty(trim1) || viewModel.getCurrentCategory() == null) {
                    Toast.makeText(PerfectInformationAddActivity.this, "请选择产品品类", Toast.LENGTH_SHORT).show();
                    return;
                }
                //产品规格
                String trim2 = binding.etSpeci.getText().toString().trim();
                // The spec value must be non-empty and pass VerificationUtil.isNumberOrDot.
                if (TextUtils.isEmpty(trim2) || !VerificationUtil.isNumberOrDot(trim2)) {
                    Toast.makeText(PerfectInformationAddActivity.this, "请输入正确的产品规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                //预估上市时间
                String trim3 = binding.etSelectTime.getText().toString().trim();
                if (TextUtils.isEmpty(trim3)) {
                    Toast.makeText(PerfectInformationAddActivity.this, "请输入预估上市时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // RadioGroup returns -1 when no button is checked.
                int checkedRadioButtonId = binding.rgDefault.getCheckedRadioButtonId();
                if (-1 == checkedRadioButtonId) {
                    Toast.makeText(PerfectInformationAddActivity.this, "请选择产品是否绑定默认数据链", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Disables the button to block double submits; the add-result observers enable it
                // again.
                binding.acbSubmit.setEnabled(false);
                binding.acbSubmit.setText("请稍等");


                // Joins the URLs of real images only, skipping placeholder beans (type 1).
                List<UpdateImageResBean> imageList = viewModel.getImageList();
                StringBuilder httpUrl = new StringBuilder();
                for (int i = 0; i < imageList.size(); i++) {
                    UpdateImageResBean updateImageResBean = imageList.get(i);
                    if (updateImageResBean.type != 1) {
                        httpUrl.append(updateImageResBean.getHttpAddress());
                        httpUrl.append(",");
                    }
                }

                // Trims the trailing comma, e.g. [A, B, placeholder] gives "A,B," and then "A,B";
                // with no images the string stays empty.
                if (!TextUtils.isEmpty(httpUrl.toString())) {
                    httpUrl = new StringBuilder(httpUrl.substring(0, httpUrl.length() - 1));

                }
                // The unit comes from the label text, which the spec and simple pickers keep in
                // sync.
                String specUnit = binding.tvSpeciName.getText().toString().trim();
                String remarks = binding.etRemarks.getText().toString();

                ProductReqBean productReqBean = new ProductReqBean();
                productReqBean.setProName(trim);
                productReqBean.setCategorysId(viewModel.getCurrentCategory().getCategorysId());
                productReqBean.setCategorysName(viewModel.getCurrentCategory().getCategorysName());
                productReqBean.setSpecsUnit(specUnit);
                productReqBean.setTime(trim3);
                productReqBean.setRemarks(remarks);
                productReqBean.setSpecsNum(trim2);
                productReqBean.setProUploadUrl(httpUrl.toString());
                // Maps the checked button to "1" (yes) or "0" (no); the -1 case has already
                // returned above.
                switch (checkedRadioButtonId) {
                    case R.id.rb_y:
                        productReqBean.setDefaultStatus("1");
                        break;
                    case R.id.rb_n:
                        productReqBean.setDefaultStatus("0");

                        break;
                }


                // Update mode sends the same request bean to updateProduct instead of addProduct.
                if (viewModel.getIsUpdate() == 1) {
                    viewModel.updateProduct(productReqBean);
                } else {
                    viewModel.addProduct(productReqBean);
                }
            }
        });
    }


    /**
     * Builds and shows a new spec-type picker; wheel index 0 is treated as the simple type and 1
     * as the standard type, so getSpeciTypeData must list them in that order.
     */
    private void alertSpeciType() {

        speciTypeDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {

                        WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                        wheelView.setTextSize(14);
                        wheelView.setCyclic(false);
                        wheelView.setTextXOffset(1);//去除文字阴影

                        wheelView.setAdapter(new SpeciSimpleWheelAdapter(viewModel.getSpeciTypeData()));
                        v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                            @Override
                            public void onMyClick(View v) {
                                // Dismisses first, then applies the selection.
                                if (speciTypeDialog != null && speciTypeDialog.isVisible()) {
                                    speciTypeDialog.dismiss();
                                }

                                int currentItem = wheelView.getCurrentItem();
                                switch (currentItem) {
                                    case 0:
                                        viewModel.currentSpeciType = SpeciType.SPECI_TYPE_SIMPLE.getSpeciType();
                                        // Switching to simple resets the unit label to the first
                                        // simple entry.
                                        binding.tvSpeciName.setText(viewModel.getSimpleTypeData().get(0));
                                        break;
                                    case 1:
                                        viewModel.currentSpeciType = SpeciType.SPECI_TYPE_STANDARD.getSpeciType();

                                        // Switching to standard: a null or empty spec list
                                        // triggers a query with isShow true (which opens the
                                        // picker on return); otherwise the label takes the first
                                        // spec's unit.
                                        List<PerFectInforAddBean> speciDataList = viewModel.getSpeciDataList();
                                        if (speciDataList == null) {
                                            isEnableQueryPlotType(false);
                                            viewModel.queryList(true);
                                        } else {
                                            if (speciDataList.size() <= 0) {
                                                isEnableQueryPlotType(false);
                                                viewModel.queryList(true);
                                            } else {
                                                PerFectInforAddBean perFectInforAddBean = speciDataList.get(0);
                                                binding.tvSpeciName.setText(TXUtil.getNoNullString(perFectInforAddBean.getSpecsUnit()));
                                            }
                                        }


                                        break;
                                    default:
                                        break;
                                }

                                // The type label comes from the same list and index as the wheel,
                                // so it matches the chosen row.
                                String s = viewModel.getSpeciTypeData().get(currentItem);
                                binding.tvSpeci.setText(TXUtil.getNoNullString(s));

                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                            @Override
                            public void onMyClick(View v) {
                                if (speciTypeDialog != null && speciTypeDialog.isVisible()) {
                                    speciTypeDialog.dismiss();
                                }
                            }
                        });
                        TextView tvName = v.findViewById(R.id.tv_name);
                        tvName.setText("产品规格类型");
                    }
                }).setLayoutRes(R.layout.bottom_base_type);

        speciTypeDialog.show();
    }

    /**
     * 品类选择
     */
    private void alertCategoryType(boolean isShow) {
        List<CategorysItmeDTO> datas = viewModel.getTreeSelectList();
        if (datas == null) {
            viewModel.treeselect();
            return;
        }

        if (isShow) {
            if (categoryDialog == null) {


                // bindView reads the tree list when the dialog builds its view, and initWheelView
                // fills llContent with one wheel per level.
                categoryDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                LinearLayout llContent = v.findViewById(R.id.ll_content);
                                List<CategorysItmeDTO> treeSelectList = viewModel.getTreeSelectList();


                                initWheelView(treeSelectList, llContent);


                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (categoryDialog != null && categoryDialog.isVisible()) {
                                            categoryDialog.dismiss();
                                        }
                                        // The last child is the deepest wheel, so the chosen
                                        // category is the selected item at the lowest level shown;
                                        // e.g. with wheels A > A1 > A1a, the item picked on the
                                        // third wheel is stored.
                                        int childCount = llContent.getChildCount();
                                        if (childCount >= 1) {
                                            // 取最后一级 wheel view 的选中项
                                            WheelView parentWheelView = (WheelView) llContent.getChildAt(childCount - 1);
                                            int currentItem = parentWheelView.getCurrentItem();

                                            TreeListWheelAdapter adapter = (TreeListWheelAdapter) parentWheelView.getAdapter();
                                            List<CategorysItmeDTO> dataList = adapter.getDataList();

                                            // With no data list the picker closes without changing
                                            // the current category.
                                            if (dataList != null) {
                                                CategorysItmeDTO treeselectBean = dataList.get(currentItem);

                                                viewModel.setCurrentCategory(treeselectBean);

                                                String categorysName = treeselectBean.getCategorysName();

                                                binding.tvCategory.setText(TXUtil.getNoNullString(categorysName));
                                            }
                                        }


                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (categoryDialog != null && categoryDialog.isVisible()) {
                                            categoryDialog.dismiss();
                                        }
                                    }
                                });
                                TextView tvName = v.findViewById(R.id.tv_name);
                                tvName.setText("产品品类");
                            }
                        }).setLayoutRes(R.layout.bottom_category);
            }
            categoryDialog.show();
        }
    }

    /**
     * 品类动态创建wheelview
     */
    private void initWheelView(List<CategorysItmeDTO> treeSelectList, LinearLayout llContent) {
        if (treeSelectList == null || treeSelectList.size() <= 0) {
            return;
        }
        int childCount = llContent.getChildCount();
        WheelView wv1 = (WheelView) LayoutInflater.from(PerfectInformationAddActivity.this).inflate(R.layout.layout_wheel_1, null);

        wv1.setTextSize(14);
        wv1.setCyclic(false);
        wv1.setTextXOffset(1);//去除文字阴影
        TreeListWheelAdapter treeselectFileAdapter = new TreeListWheelAdapter(treeSelectList);

        wv1.setAdapter(treeselectFileAdapter);
        wv1.setTag(childCount);//设置当前索引标记
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        llContent.addView(wv1, layoutParams);

        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The tag gives this wheel's level, which marks where the wheels below it start.
                Object tag = wv1.getTag();
                if (tag != null) {
                    int tagIndex = (int) tag;
                    int childCount1 = llContent.getChildCount();

                    if (tagIndex < childCount1) {
                        // Drops every wheel below this one before adding the new child level; e.g.
                        // with 3 wheels and tag 0, removeViews(1, 2) removes indices 1 and 2.
                        llContent.removeViews(tagIndex + 1, childCount1 - tagIndex - 1);
                        TreeListWheelAdapter adapter = (TreeListWheelAdapter) wv1.getAdapter();
                        List<CategorysItmeDTO> dataList = adapter.getDataList();

                        if (dataList != null) {
                            CategorysItmeDTO treeselectBean = dataList.get(index);
                            List<CategorysItmeDTO> children = treeselectBean.getChildren();
                            // A selected item without children leaves this wheel as the last
                            // level.
                            if (children != null && children.size() > 0) {
                                initWheelView(children, llContent);
                            }

                        }

                    }
                }

            }
        });
        // Builds the initial chain down the first item of each level, so that with a tree
        // A(A1(A1a)) first in each list, three wheels appear.
        if (treeSelectList != null && treeSelectList.size() > 0) {
            List<CategorysItmeDTO> children = treeSelectList.get(0).getChildren();
            if (children != null && children.size() > 0) {
                initWheelView(children, llContent);
            }

        }
    }

    /**
     * 产品规格选择
     */
    private void alertPointType(boolean isShow) {
        List<PerFectInforAddBean> speciDataList = viewModel.getSpeciDataList();
        if (speciDataList == null) {
            viewModel.queryList(isShow);

            return;
        }


        if (speciDataList.size() > 0) {
            PerFectInforAddBean perFectInforAddBean = speciDataList.get(0);
            binding.tvSpeciName.setText(TXUtil.getNoNullString(perFectInforAddBean.getSpecsUnit()));
        } else {
            binding.tvSpeciName.setText("");

        }
        if (isShow) {
            // The dialog and its wheel adapter are created only the first time; later calls reuse
            // them.
            if (typeDialog == null) {


                typeDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {

                                WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                                wheelView.setTextSize(14);
                                wheelView.setCyclic(false);
                                wheelView.setTextXOffset(1);//去除文字阴影

                                wheelView.setAdapter(new SpeciWheelAdapter(viewModel.getSpeciDataList()));
                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (typeDialog != null && typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                        // The wheel index selects both the view model's current
                                        // spec and the entry whose unit fills the label.
                                        int currentItem = wheelView.getCurrentItem();
                                        viewModel.setCurrentSpeci(currentItem);

                                        PerFectInforAddBean perFectInforAddBean = viewModel.getSpeciDataList().get(currentItem);
                                        if (perFectInforAddBean != null) {
                                            String specsUnit = perFectInforAddBean.getSpecsUnit();
                                            binding.tvSpeciName.setText(TXUtil.getNoNullString(specsUnit));
                                        }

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
                                TextView tvName = v.findViewById(R.id.tv_name);
                                tvName.setText("产品规格");
                            }
                        }).setLayoutRes(R.layout.bottom_base_type);
            }
            typeDialog.show();
        }

    }

    /**
     * 简单数据类型选择
     *
     * @param isShow
     */
    private void alertSimpleType(boolean isShow) {
        if (isShow) {
            if (simpleTypeDialog == null) {


                simpleTypeDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {

                                WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                                wheelView.setTextSize(14);
                                wheelView.setCyclic(false);
                                wheelView.setTextXOffset(1);//去除文字阴影
                                wheelView.setAdapter(new SpeciSimpleWheelAdapter(viewModel.getSimpleTypeData()));
                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (simpleTypeDialog != null && simpleTypeDialog.isVisible()) {
                                            simpleTypeDialog.dismiss();
                                        }
                                        // Stores the index as the current spec and shows the
                                        // matching simple entry as the unit label.
                                        int currentItem = wheelView.getCurrentItem();
                                        viewModel.setCurrentSpeci(currentItem);
                                        String s = viewModel.getSimpleTypeData().get(currentItem);

                                        binding.tvSpeciName.setText(TXUtil.getNoNullString(s));
                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (simpleTypeDialog != null && simpleTypeDialog.isVisible()) {
                                            simpleTypeDialog.dismiss();
                                        }
                                    }
                                });
                                TextView tvName = v.findViewById(R.id.tv_name);
                                tvName.setText("产品规格");
                            }
                        }).setLayoutRes(R.layout.bottom_base_type);
            }

            simpleTypeDialog.show();
        }

    }

    /**
     * Locks or unlocks the spec-name row during a query; ivSpeci1 shows while enabled and ivSpeci2
     * while locked, so exactly one icon is visible.
     */
    private void isEnableQueryPlotType(boolean isEnable) {
        binding.llSpeciName.setEnabled(isEnable);
        if (!isEnable) {
            binding.ivSpeci1.setVisibility(View.GONE);
            binding.ivSpeci2.setVisibility(View.VISIBLE);
        } else {
            binding.ivSpeci1.setVisibility(View.VISIBLE);
            binding.ivSpeci2.setVisibility(View.GONE);
        }
    }

    /**
     * Same locking as isEnableQueryPlotType, for the category row and its two icons.
     */
    private void isEnableCategory(boolean isEnable) {
        binding.llCategory.setEnabled(isEnable);
        if (!isEnable) {
            binding.ivCategory1.setVisibility(View.GONE);
            binding.ivCategory2.setVisibility(View.VISIBLE);
        } else {
            binding.ivCategory1.setVisibility(View.VISIBLE);
            binding.ivCategory2.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the base activity not to add a refresh layout to this page.
     */
    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    /**
     * Annotated so EasyPermissions can call it again once the permissions for
     * RC_CAMERA_AND_LOCATION are granted; when both storage read and camera are held, it opens the
     * photo source sheet.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            showBottomSheetDialog(1);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限",
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    /**
     * flag is passed to ImagePicker.start as the request code; onActivityResult does not check
     * requestCode, so any value leads to an upload.
     */
    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PerfectInformationAddActivity.this);
        // A view can have only one parent, so the reused root is detached from the previous sheet
        // before setContentView attaches it to this new one.
        if (buttomPhotoBinding == null) {
            buttomPhotoBinding = ViewButtomPhotoBinding.inflate(getLayoutInflater());
        } else {
            if (buttomPhotoBinding.getRoot().getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) buttomPhotoBinding.getRoot().getParent();
                viewGroup.removeView(buttomPhotoBinding.getRoot());
            }

        }
        // Listeners are set again on each call so they capture this call's sheet and flag.
        buttomPhotoBinding.tvXc.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(PerfectInformationAddActivity.this)
                        .compress(5024)
                        .galleryOnly()
                        .start(flag);
            }
        });
        buttomPhotoBinding.tvPz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                ImagePicker.Companion.with(PerfectInformationAddActivity.this)
                        .compress(5024)
                        .cameraOnly()
                        .start(flag);
            }
        });
        buttomPhotoBinding.tvCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(buttomPhotoBinding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * RESULT_OK with data turns the returned Uri into a file path, shows a progress dialog and
     * uploads; an ImagePicker error shows its message; a cancel does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri fileUri = data.getData();
                String filePath = FileUtils.getFilePathFromUri(getApplicationContext(), fileUri);
                File file = new File(filePath);
                showDialog();
                viewModel.uploadImage(file);
            }

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the tapped item, then re-checks the placeholder against maxImgNum, e.g. with
     * maxImgNum 3 and [img, img, img, placeholder], removing one image leaves size 3, so
     * removeFooterUpload runs and the placeholder at the end is dropped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        adapter.removeAt(position);
        if (adapter.getData().size() >= viewModel.maxImgNum) {
            removeFooterUpload();
        } else {
            addFooterUpload();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Taps on an item with view type 1 start the permission check, which leads on to the photo
     * source sheet.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == 1) {
            methodRequiresTwoPermission();
        }
    }

    //添加图片上传图标
    private void addFooterUpload() {
        PerfectInfoImageAdapter adapter = (PerfectInfoImageAdapter) binding.recyclerView.getAdapter();
        if (adapter == null) {
            UpdateImageResBean updateImageResBean = new UpdateImageResBean();
            updateImageResBean.type = 1;
            viewModel.getImageList().add(updateImageResBean);
        } else {

            List<UpdateImageResBean> data = adapter.getData();
            if (data.size() > 0) {
                UpdateImageResBean lastImageResBean = data.get(data.size() - 1);
                int type = lastImageResBean.type;
                if (type == 1) {
                    return;
                } else {
                    UpdateImageResBean updateImageResBean = new UpdateImageResBean();
                    updateImageResBean.type = 1;
                    viewModel.getImageList().add(data.size(), updateImageResBean);
                }
            }


        }

    }

    //移除图片上传图标
    private void removeFooterUpload() {
        PerfectInfoImageAdapter adapter = (PerfectInfoImageAdapter) binding.recyclerView.getAdapter();

        List<UpdateImageResBean> data = adapter.getData();
        if (data.size() > 0) {
            UpdateImageResBean lastImageResBean = data.get(data.size() - 1);
            int type = lastImageResBean.type;
            if (type == 1) {
                adapter.removeAt(data.size() - 1);
                return;
            }

        }


    }
}
