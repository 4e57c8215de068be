/*
 * Shows and edits eleven picture sections of a department's profile and submits them together;
 * each section is a three-column grid backed by a list held in ScenePhotosViewModel. The saved
 * dept id and name start the first fetch, and the fields of its response are loaded into the lists
 * by section number, 1 to 11. Tapping a section's upload tile (item type 1) stores that number in
 * viewModel.currentType, checks storage and camera permission, and opens the image picker with the
 * same number as request code. onActivityResult then uses that number to find the grid, adds the
 * picked paths and starts their uploads. Submit gathers all eleven lists, asks for confirmation
 * when they are all empty or waits while uploads are unfinished, then calls modifyEnterpriseDept;
 * LiveData observers handle the result.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.DeptInfoResBean;
import com.example.txassistant.beans.FileRequestBean;
import com.example.txassistant.beans.GlideLoader;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.databinding.ActivityScenePhotosBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.PerfectInfoImageAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.ScenePhotosViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers itself as item and child click listener on all eleven adapters, so every tap in any
 * section lands in onItemClick or onItemChildClick, which must work out the section from the
 * adapter's RecyclerView or from viewModel.currentType.
 */
public class ScenePhotosActivity extends BaseTitileActivity<ScenePhotosViewModel> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Assigned in getLayoutView; every other method reads views through it, so it must be set
     * before initView runs.
     */
    private ActivityScenePhotosBinding binding;
    /**
     * Runs the 300 ms delayed dialogs of the submit button; it is cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * Request code for the runtime permission request only; picker results use the section numbers
     * 1 to 11 as request codes, so this value must stay outside that range.
     */
    private final int RC_CAMERA_AND_LOCATION = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the eleven lists and adapters, observers are attached next, and initData
        // runs last, because the fetch it starts fills the lists the adapters already show.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityScenePhotosBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ScenePhotosViewModel initViewModel() {
        return new ViewModelProvider(this).get(ScenePhotosViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        // Title text means "value-added information"; the boolean argument is passed straight to
        // the base class's default title bar.
        setTitlebar(getDefTitlebar("增值信息", true));
        // Each initRVn seeds its list with one upload tile before building the adapter, so every
        // section starts with a tappable upload item.
        initRV1();
        initRV2();
        initRV3();
        initRV4();
        initRV5();
        initRV6();
        initRV7();
        initRV8();
        initRV9();
        initRV10();
        initRV11();


        initListenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Submit flow: disable the button, take each section's list through removeListIcon, then pick
     * one of three paths: confirm when all are empty, warn while uploads are unfinished, or submit
     * directly.
     */
    private void initListenter() {
        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                // Disabled at once so repeated taps cannot start a second submission while this
                // one is being decided.
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setText("请稍等");

                List<UpdateImageResBean> imageList1 = viewModel.getImageList1();
                // The list returned by removeListIcon, not the raw list, is what gets checked for
                // emptiness and sent to the server; the same pattern repeats for sections 2 to 11.
                List<UpdateImageResBean> removeListIcon1 = viewModel.removeListIcon(imageList1);

                List<UpdateImageResBean> imageList2 = viewModel.getImageList2();
                List<UpdateImageResBean> removeListIcon2 = viewModel.removeListIcon(imageList2);

                List<UpdateImageResBean> imageList3 = viewModel.getImageList3();
                List<UpdateImageResBean> removeListIcon3 = viewModel.removeListIcon(imageList3);

                List<UpdateImageResBean> imageList4 = viewModel.getImageList4();
                List<UpdateImageResBean> removeListIcon4 = viewModel.removeListIcon(imageList4);

                List<UpdateImageResBean> imageList5 = viewModel.getImageList5();
                List<UpdateImageResBean> removeListIcon5 = viewModel.removeListIcon(imageList5);

                List<UpdateImageResBean> imageList6 = viewModel.getImageList6();
                List<UpdateImageResBean> removeListIcon6 = viewModel.removeListIcon(imageList6);

                List<UpdateImageResBean> imageList7 = viewModel.getImageList7();
                List<UpdateImageResBean> removeListIcon7 = viewModel.removeListIcon(imageList7);

                List<UpdateImageResBean> imageList8 = viewModel.getImageList8();
                List<UpdateImageResBean> removeListIcon8 = viewModel.removeListIcon(imageList8);

                List<UpdateImageResBean> imageList9 = viewModel.getImageList9();
                List<UpdateImageResBean> removeListIcon9 = viewModel.removeListIcon(imageList9);

                List<UpdateImageResBean> imageList10 = viewModel.getImageList10();
                List<UpdateImageResBean> removeListIcon10 = viewModel.removeListIcon(imageList10);

                List<UpdateImageResBean> imageList11 = viewModel.getImageList11();
                List<UpdateImageResBean> removeListIcon11 = viewModel.removeListIcon(imageList11);

                //只要有一张图片 就行
                if (removeListIcon1.size() <= 0 && removeListIcon2.size() <= 0 && removeListIcon3.size() <= 0 && removeListIcon4.size() <= 0
                        && removeListIcon5.size() <= 0 && removeListIcon6.size() <= 0 && removeListIcon7.size() <= 0 && removeListIcon8.size() <= 0
                        && removeListIcon9.size() <= 0 && removeListIcon10.size() <= 0 && removeListIcon11.size() <= 0) {

                    // Every section is empty: after 300 ms, ask the user to confirm, since
                    // submitting then clears all images already uploaded.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //弹窗提示
                            View view = LayoutInflater.from(ScenePhotosActivity.this).inflate(R.layout.dialog_two_b, null);
                            ((TextView) view.findViewById(R.id.tv_msg)).setText("继续提交会清空所有已上传图片，\n是否继续提交？");
                            AlertDialog dialog = DialogUtils.createDialog(ScenePhotosActivity.this, view);
                            // Confirm dismisses the dialog, disables the button again and submits
                            // the eleven empty lists; the button is re-enabled only by the success
                            // or error observer of modifyEnterpriseDept.
                            view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    binding.btnSubmit.setEnabled(false);
                                    binding.btnSubmit.setText("请稍等");
                                    viewModel.modifyEnterpriseDept(removeListIcon1, removeListIcon2, removeListIcon3, removeListIcon4, removeListIcon5,
                                            removeListIcon6, removeListIcon7, removeListIcon8, removeListIcon9, removeListIcon10, removeListIcon11);
                                }
                            });
                            view.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            // The button is re-enabled as soon as the dialog is built, so
                            // cancelling leaves it usable; only the confirm path disables it
                            // again.
                            binding.btnSubmit.setEnabled(true);
                            binding.btnSubmit.setText("提交");
                        }
                    }, 300);
                } else {
                    //有图片在上传，请稍后提交
                    if (!viewModel.isCompleteUpdateed()) {
                        // At least one section has images but isCompleteUpdateed is false: after
                        // 300 ms, show a notice that pictures are still being sent and submit
                        // nothing.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //弹窗提示
                                View view = LayoutInflater.from(ScenePhotosActivity.this).inflate(R.layout.dialog_two_b, null);
                                ((TextView) view.findViewById(R.id.tv_msg)).setText("当前图片正在努力传输中，\n请稍后继续提交？");
                                AlertDialog dialog = DialogUtils.createDialog(ScenePhotosActivity.this, view);
                                // Both buttons of this notice only dismiss it; no submit follows
                                // from either.
                                view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                view.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                // Restores the button so the user can try again once the uploads
                                // finish.
                                binding.btnSubmit.setEnabled(true);
                                binding.btnSubmit.setText("提交");
                            }
                        }, 300);
                    } else {
                        // All uploads are done: submit now, leaving the button disabled until the
                        // modifyEnterpriseDept success or error observer resets it.
                        viewModel.modifyEnterpriseDept(removeListIcon1, removeListIcon2, removeListIcon3, removeListIcon4, removeListIcon5,
                                removeListIcon6, removeListIcon7, removeListIcon8, removeListIcon9, removeListIcon10, removeListIcon11);
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fills the sections from the fetched department record, or shows the empty state when the
        // response has no body.
        viewModel.getDeptInfoLiveData().observe(this, new Observer<Response<DeptInfoResBean>>() {
            @Override
            public void onChanged(Response<DeptInfoResBean> response) {
                DeptInfoResBean body = response.body();
                if (body == null) {
                    container.showEmpty();
                    return;
                }
                String doorHeaderImagList = body.getDoorHeadImage();
                String bigHeadImagList = body.getBigHeadImage();
                String planthingBaseImageList = body.getPlanthingBaseImage();
                String enterpriseHonorImageList = body.getEnterpriseHonorImage();
                String enterprisePersonnelImageList = body.getEnterprisePersonnelImage();
                String promiseImageList = body.getPromiseImage();
                String officeEnvironmentImageList = body.getOfficeEnvironmentImage();
                String otoTrainingImageList = body.getOtoTrainingImage();
                String productImageList = body.getProductImage();
                String promotionalVideo = body.getPromotionalVideo();
                String otherImageList = body.getOtherImage();

                // The second argument is the section number, the same number used by currentType
                // and the picker's request code; note that product images go to 7, training to 8
                // and office environment to 9.
                viewModel.handlerShow(doorHeaderImagList, 1);
                viewModel.handlerShow(bigHeadImagList, 2);
                viewModel.handlerShow(planthingBaseImageList, 3);
                viewModel.handlerShow(enterpriseHonorImageList, 4);
                viewModel.handlerShow(enterprisePersonnelImageList, 5);
                viewModel.handlerShow(promiseImageList, 6);
                viewModel.handlerShow(productImageList, 7);
                viewModel.handlerShow(otoTrainingImageList, 8);
                viewModel.handlerShow(officeEnvironmentImageList, 9);
                viewModel.handlerShow(promotionalVideo, 10);
                viewModel.handlerShow(otherImageList, 11);

                // Switches the container from its loading state to the content only after all
                // eleven lists are filled.
                container.showContent();
            }
        });
        // Any fetch error replaces the page with the error view; the message itself is ignored.
        viewModel.getDeptInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
        // On success a dialog shows "提交成功" (submitted successfully), and its callback closes the
        // activity; the button is reset in case the dialog is dismissed another way.
        viewModel.getModifyEnterpriseDeptLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> response) {
                SuccDialog succDialog = new SuccDialog(ScenePhotosActivity.this);
                succDialog.setTv_des("提交成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });

                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });
        // On failure only the button is restored, so the user can submit again.
        viewModel.getModifyEnterpriseDeptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });
    }

    @Override
    protected void error(String error) {
        // Adds dismissDialog to the base error handling so any loading dialog is closed when an
        // error is reported.
        super.error(error);
        dismissDialog();
    }

    @Override
    public void initData() {
        super.initData();
        String deptID = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");

        viewModel.setDeptID(deptID);
        viewModel.setDeptName(deptName);

        if (!TextUtils.isEmpty(deptID) && !TextUtils.isEmpty(deptName)) {
            viewModel.getDeptInfo();
        } else {
            container.showEmpty();
        }
    }

    /**
     * Section 1: three images per row, a footer upload tile added to viewModel.getImageList1()
     * before the adapter wraps that list, and close-button and item clicks routed to this
     * activity.
     */
    private void initRV1() {
        binding.rv1.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList1());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList1());
        binding.rv1.setAdapter(adapter);
        // Only taps on the iv_close view reach onItemChildClick, where they remove that item.
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Same set-up as initRV1 for section 2; initRV3 to initRV11 repeat it for their own
     * RecyclerView and list.
     */
    private void initRV2() {
        binding.rv2.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList2());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList2());
        binding.rv2.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV3() {
        binding.rv3.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList3());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList3());
        binding.rv3.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV4() {
        binding.rv4.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList4());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList4());
        binding.rv4.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV5() {
        binding.rv5.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList5());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList5());
        binding.rv5.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV6() {
        binding.rv6.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList6());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList6());
        binding.rv6.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV7() {
        binding.rv7.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList7());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList7());
        binding.rv7.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV8() {
        binding.rv8.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList8());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList8());
        binding.rv8.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV9() {
        binding.rv9.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList9());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList9());
        binding.rv9.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV10() {
        binding.rv10.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList10());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList10());
        binding.rv10.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initRV11() {
        binding.rv11.setLayoutManager(new GridLayoutManager(this, 3));
        initFooterUpload(viewModel.getImageList11());
        PerfectInfoImageAdapter adapter = new PerfectInfoImageAdapter(viewModel.getImageList11());
        binding.rv11.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Re-adds the upload tile to the section whose number is in viewModel.currentType, that is,
     * the section whose upload tile was tapped last; a value outside 1 to 11 does nothing.
     */
    private void addFooterUpload() {
        if (viewModel.currentType == 1) {
            addImageList((PerfectInfoImageAdapter) binding.rv1.getAdapter(), viewModel.getImageList1());
        } else if (viewModel.currentType == 2) {
            addImageList((PerfectInfoImageAdapter) binding.rv2.getAdapter(), viewModel.getImageList2());
        } else if (viewModel.currentType == 3) {
            addImageList((PerfectInfoImageAdapter) binding.rv3.getAdapter(), viewModel.getImageList3());
        } else if (viewModel.currentType == 4) {
            addImageList((PerfectInfoImageAdapter) binding.rv4.getAdapter(), viewModel.getImageList4());
        } else if (viewModel.currentType == 5) {
            addImageList((PerfectInfoImageAdapter) binding.rv5.getAdapter(), viewModel.getImageList5());
        } else if (viewModel.currentType == 6) {
            addImageList((PerfectInfoImageAdapter) binding.rv6.getAdapter(), viewModel.getImageList6());
        } else if (viewModel.currentType == 7) {
            addImageList((PerfectInfoImageAdapter) binding.rv7.getAdapter(), viewModel.getImageList7());
        } else if (viewModel.currentType == 8) {
            addImageList((PerfectInfoImageAdapter) binding.rv8.getAdapter(), viewModel.getImageList8());
        } else if (viewModel.currentType == 9) {
            addImageList((PerfectInfoImageAdapter) binding.rv9.getAdapter(), viewModel.getImageList9());
        } else if (viewModel.currentType == 10) {
            addImageList((PerfectInfoImageAdapter) binding.rv10.getAdapter(), viewModel.getImageList10());
        } else if (viewModel.currentType == 11) {
            addImageList((PerfectInfoImageAdapter) binding.rv11.getAdapter(), viewModel.getImageList11());
        }
    }

    /**
     * Marks the new item with type 1, which the adapter reports as item view type 1, the upload
     * tile that onItemClick responds to.
     */
    private void initFooterUpload(List<UpdateImageResBean> list) {
        UpdateImageResBean result = new UpdateImageResBean();
        result.type = 1;
        list.add(result);
    }

    /**
     * Appends an upload tile unless the last item already is one, so a section never gets two
     * trailing tiles.
     */
    private void addImageList(PerfectInfoImageAdapter adapter, List<UpdateImageResBean> list) {
        // With no adapter yet, the tile goes straight onto the end of the list.
        if (adapter == null) {
            UpdateImageResBean result = new UpdateImageResBean();
            result.type = 1;
            list.add(result);
            return;
        }
        List<UpdateImageResBean> data = adapter.getData();
        // When the adapter holds no items at all, nothing is added.
        if (data.size() > 0) {
            UpdateImageResBean updateImageResBean = data.get(data.size() - 1);
            // The last item is already an upload tile, so return; this is what makes repeated
            // calls harmless.
            if (updateImageResBean.type == 1) {
                return;
            }

            UpdateImageResBean result = new UpdateImageResBean();
            result.type = 1;
            // Inserted at the adapter's current item count; for example, with 4 picture items the
            // tile goes in at index 4, after them.
            list.add(data.size(), result);
        }
    }

    private void removeFooterUpload() {
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    /**
     * Tied to request code 200, so EasyPermissions can run this method again once both permissions
     * are granted.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresTwoPermission() {
        // Both reading external storage and the camera are needed before the picker opens; it
        // opens for the section in viewModel.currentType.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经申请过权限，做想做的事
            showBottomSheetDialog(viewModel.currentType);
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "请设置相册或拍照权限", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    private void showBottomSheetDialog(int requestCode) {
        // Opens the picker with camera, images and videos shown, no mixing of images and videos,
        // and at most maxImgNum picks; requestCode is the section number, so the result comes back
        // to onActivityResult with that number.
        ImagePicker.getInstance()
                .setTitle("标题")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(viewModel.maxImgNum)//设置最大选择图片数目
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == viewModel.currentType && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<String> images = data.getStringArrayListExtra("selectItems");
            PerfectInfoImageAdapter adapter = null;
            // Maps the section number back to its grid, the reverse of the mapping onItemClick
            // uses when it sets currentType.
            if (requestCode == 1) {
                adapter = (PerfectInfoImageAdapter) binding.rv1.getAdapter();
            } else if (requestCode == 2) {
                adapter = (PerfectInfoImageAdapter) binding.rv2.getAdapter();
            } else if (requestCode == 3) {
                adapter = (PerfectInfoImageAdapter) binding.rv3.getAdapter();
            } else if (requestCode == 4) {
                adapter = (PerfectInfoImageAdapter) binding.rv4.getAdapter();
            } else if (requestCode == 5) {
                adapter = (PerfectInfoImageAdapter) binding.rv5.getAdapter();
            } else if (requestCode == 6) {
                adapter = (PerfectInfoImageAdapter) binding.rv6.getAdapter();
            } else if (requestCode == 7) {
                adapter = (PerfectInfoImageAdapter) binding.rv7.getAdapter();
            } else if (requestCode == 8) {
                adapter = (PerfectInfoImageAdapter) binding.rv8.getAdapter();
            } else if (requestCode == 9) {
                adapter = (PerfectInfoImageAdapter) binding.rv9.getAdapter();
            } else if (requestCode == 10) {
                adapter = (PerfectInfoImageAdapter) binding.rv10.getAdapter();
            } else if (requestCode == 11) {
                adapter = (PerfectInfoImageAdapter) binding.rv11.getAdapter();
            }
            // A section number with no matching grid leaves adapter null, and nothing is added.
            if (adapter == null) return;
            List<UpdateImageResBean> updateImageResBeans = adapter.getData();
            // Each picked path becomes one item whose thumbnail and address are the local path;
            // handlerImageList adds it to the adapter's list, then its upload starts.
            for (String path : images) {
                UpdateImageResBean updateImageResBean = new UpdateImageResBean();
                updateImageResBean.setHttpAddressThumb(path);
                updateImageResBean.setHttpAddress(path);
                viewModel.handlerImageList(updateImageResBeans, updateImageResBean);
                File file = new File(path);
                // The section number travels with the file, so the upload result can be matched to
                // its section.
                FileRequestBean fileRequestBean = new FileRequestBean(requestCode, file);
                viewModel.uploadImage(fileRequestBean, updateImageResBean);
            }
            // Compares the item count with maxImgNum; for example, with maxImgNum 9, a count of 9
            // goes to addFooterUpload and a count of 10 goes to removeFooterUpload.
            if (updateImageResBeans.size() > viewModel.maxImgNum) {
                removeFooterUpload();
            } else {
                addFooterUpload();
            }
            // A full refresh, because items may have been inserted both before and after the tile.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        adapter.removeAt(position);
        // The count is read after the removal; for example, with maxImgNum 9, a section dropping
        // from 10 items to 9 goes to removeFooterUpload, and one dropping to 8 goes to
        // addFooterUpload.
        if (adapter.getData().size() >= viewModel.maxImgNum) {
            removeFooterUpload();
        } else {
            addFooterUpload();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        // 点击的是上传按钮
        if (itemViewType == 1) {
            RecyclerView recyclerView = adapter.getRecyclerView();
            // The RecyclerView id identifies the section; its number is stored in currentType
            // before the permission check, because both the picker request code and later footer
            // handling read it from there.
            switch (recyclerView.getId()) {
                case R.id.rv_1:
                    viewModel.currentType = 1;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_3:
                    viewModel.currentType = 3;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_4:
                    viewModel.currentType = 4;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_5:
                    viewModel.currentType = 5;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_10:
                    viewModel.currentType = 10;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_11:
                    viewModel.currentType = 11;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_2:
                    viewModel.currentType = 2;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_6:
                    viewModel.currentType = 6;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_7:
                    viewModel.currentType = 7;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_8:
                    viewModel.currentType = 8;
                    methodRequiresTwoPermission();
                    break;
                case R.id.rv_9:
                    viewModel.currentType = 9;
                    methodRequiresTwoPermission();
                    break;
            }
        }
    }
}
