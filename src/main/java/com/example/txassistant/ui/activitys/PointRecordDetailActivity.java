/*
 * Shows one recorded location point that arrives in the launching Intent, lets the user edit it,
 * and submits the changes through the view model. The user can refresh the point's position from a
 * bound GPS service or from a map picker. Loading is a chain of LiveData observers: initData asks
 * for the point-type dictionary, and its observer asks for the GIS point list. That observer runs
 * initPointType, which for base-type points asks for the base info; its observer asks for the
 * member list, whose observer in turn asks for the base list. Base-type points also carry base
 * fields (name, supervisor, address, area, note), and their submit first adds or updates the base
 * before the point update is sent. During a submit the commit button is disabled and shows a wait
 * label; the error observers and the error() override restore it.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.contrarywind.view.WheelView;
import com.example.txassistant.GPSGetLoctionService;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.BaseAddRequestBean;
import com.example.txassistant.beans.BaseInfoResBean;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.BaseUpdateRequestBean;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.databinding.ActivityPointsMarkerBinding;
import com.example.txassistant.enums.MapType;
import com.example.txassistant.enums.PointType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BasePointWheelAdapter;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.VerificationUtil;
import com.example.txassistant.viewmodel.PointRecordDetailViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Most screen state lives in the view model, such as the point bean, the chosen base, the loaded
 * lists and isBasePointType; this class keeps the view binding, the dialogs it builds on demand,
 * and the GPS service plumbing.
 */
public class PointRecordDetailActivity extends BaseTitileActivity<PointRecordDetailViewModel> {
    private ActivityPointsMarkerBinding binding;
    /**
     * Set only when getLocationInfo tries to bind the GPS service; onDestroy unbinds only when
     * this is non-null, so a screen that never asked for a fix skips the unbind.
     */
    private Intent gpsIntent;
    /**
     * Each bottom picker is created on its first open and kept in its field, so later opens reuse
     * the same BottomDialog object instead of building a new one.
     */
    private BottomDialog typeDialog, baseListDialog, memberListDialog;
    private LocationReceiver receiver;
    private static final int LOCATION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView registers the location receiver and the click handlers, and initViewObservable
        // attaches every observer, both before initData starts the first request of the load
        // chain.
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        // Every other method reads binding, so nothing may touch the views before this inflation
        // has run.
        binding = ActivityPointsMarkerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PointRecordDetailViewModel initViewModel() {
        // Obtained through ViewModelProvider with this activity as owner, so the same instance is
        // returned across configuration changes and the loaded lists survive a rotation.
        return new ViewModelProvider(this).get(PointRecordDetailViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("基地定点上报详情", true));
        // The fzr row stays hidden and the supervisor is chosen through llMember instead; the base
        // name field starts read-only and becomes editable only when the base list comes back
        // empty (see initBasePointsStyle).
        binding.llFzr.setVisibility(View.GONE);
        binding.tvPointName.setEnabled(false);
        IntentFilter filter = new IntentFilter();
        filter.addAction(GPSGetLoctionService.action_location_flag);
        receiver = new LocationReceiver();
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps;
        // LocationReceiver handles the action_location_flag broadcast and writes the fix into the
        // form.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        binding.tvSelectMap.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(PointRecordDetailActivity.this, PointMarkForMapActivity.class);
                // Request code 11 replaces coordinates, time, altitude and address with the picked
                // place; request code 12 (the address icon below) replaces only the address.
                startActivityForResult(intent, 11);
            }
        });
        binding.btnAgain.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // Goes through the permission check first; only with both location permissions
                // held does getLocationInfo bind the GPS service.
                methodRequiresLocationPermission();
            }
        });
        binding.llPointType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // true asks for the picker to be shown; if the type list is still null,
                // alertPointType only re-requests the dictionary and the user must tap again.
                alertPointType(true);
            }
        });
        //基地名称弹窗
        binding.ivBaseName.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // An empty base list means it was never loaded or came back empty, so the icon is
                // hidden as a busy cue and a reload starts; the base-list observer shows the icon
                // again, after which a tap opens the picker.
                if (viewModel.getBasePointsList().size() <= 0) {
                    binding.ivBaseName.setVisibility(View.GONE);
                    viewModel.queryBaseList();
                } else {
                    alertBaseName();
                }
            }
        });
        //基地负责人
        binding.llMember.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // Same pattern for members: the row is disabled and its icon hidden until the
                // member-list observer re-enables them, which keeps a second tap from starting a
                // duplicate request.
                if (viewModel.getMemberList().size() <= 0) {
                    binding.llMember.setEnabled(false);
                    binding.ivMember.setVisibility(View.GONE);
                    viewModel.queryUserMemberList();
                } else {
                    alertMemberList();
                }
            }
        });
        binding.ivAddress.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(PointRecordDetailActivity.this, PointMarkForMapActivity.class);
                // Code 12 is handled in onActivityResult by replacing only the address text,
                // leaving the coordinates and time as they were.
                startActivityForResult(intent, 12);
            }
        });

        binding.btnCommit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // Opens only the confirmation dialog; validation and the requests run when the
                // user presses OK in it.
                submit();
            }
        });
    }

    @AfterPermissionGranted(LOCATION_CODE)
    private void methodRequiresLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            getLocationInfo();
        } else {
            EasyPermissions.requestPermissions(this, "定位用来获取当前位置信息，请设置允许访问权限！", LOCATION_CODE, perms);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Point update succeeded. The note section and commit button stay visible only for the
        // base point type. The success dialog's callback then opens PointRecordActivity with the
        // point id, flag1 set to 100, and the dept id and name, and closes this screen.
        viewModel.getUpdatePointLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                QueryPointListBean.ResultVoListDTO listBean = viewModel.getListBean();
                String pointType = PointType.POINT_TYPE_JD.getType();
                // Compared against the point bean's current type, which alertPointType may have
                // changed before the submit, not against the type the screen was opened with.
                if (pointType.equals(listBean.getPointType())) {
                    binding.tvNoteInfo.setVisibility(View.VISIBLE);
                    binding.llNoteInfo.setVisibility(View.VISIBLE);
                    binding.btnCommit.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoteInfo.setVisibility(View.GONE);
                    binding.llNoteInfo.setVisibility(View.GONE);
                    binding.btnCommit.setVisibility(View.GONE);
                }
                SuccDialog dialog = new SuccDialog(PointRecordDetailActivity.this);
                dialog.setTv_des("点位修改成功.");
                dialog.showDialog();
                dialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        Intent intent = new Intent(PointRecordDetailActivity.this, PointRecordActivity.class);
                        intent.putExtra("flags", listBean.getPointId());
                        intent.putExtra("flag1", 100);
                        intent.putExtra("deptId", listBean.getDeptId());
                        intent.putExtra("deptName", viewModel.getDeptName());
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        // Dictionary loaded. This starts the GIS point request, re-enables the type row that
        // initData disabled, and stores the type list that alertPointType and its wheel adapter
        // read.
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                viewModel.queryPlatformEnterpriseBasePointList();
                ResponseBean<List<QueryDictResBean>> body = response.body();
                // data is handed to the view model even when it is null; alertPointType treats a
                // null list as not yet loaded and asks for the dictionary again.
                List<QueryDictResBean> data = body.data;
                binding.llPointType.setEnabled(true);
                viewModel.setPointTypeList(data);
            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Re-enabled even on failure, so a tap on the type row reaches alertPointType,
                // which requests the dictionary again whenever getPointTypeList returns null.
                binding.llPointType.setEnabled(true);
                container.showError();
            }
        });
        //GIS地图点位数据
        viewModel.getGisListLiveData().observe(this, new Observer<Response<ResponseBean<GISResBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<GISResBean>> response) {
                // initPointType runs on every GIS answer before the body is inspected, so the load
                // chain goes on even when no GIS point exists.
                initPointType();
                ResponseBean<GISResBean> body = response.body();
                GISResBean data = body.data;
                if (data != null) {
                    List<GISResBean.PointResultVosDTO> pointResultVos = data.getPointResultVos();
                    if (pointResultVos != null && pointResultVos.size() > 0) {
                        // Only the first GIS point is kept. When the user switches a non-GIS point
                        // to the GIS type, alertPointType uses it to offer editing that existing
                        // point instead.
                        GISResBean.PointResultVosDTO pointResultVosDTO = pointResultVos.get(0);
                        if (pointResultVosDTO != null) {
                            viewModel.setPointResultVosDTO(pointResultVosDTO);
                        }
                    }
                }
            }
        });
        viewModel.getGisListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
        viewModel.getUpdatePointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Re-enables the commit button that alertConfirmPointInfo disabled, so the user
                // can correct the form and submit again.
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("提交");
            }
        });
        //返回基地列表
        viewModel.getBasePointLiveData().observe(this, new Observer<Response<ResponseBean<List<BasePointsBean>>>>() {
            // Base list arrived. The loading image ivJvhua is swapped back for the picker icon,
            // and a non-empty list is stored with the name field kept read-only.
            @Override
            public void onChanged(Response<ResponseBean<List<BasePointsBean>>> response) {
                binding.ivJvhua.setVisibility(View.GONE);
                binding.ivBaseName.setVisibility(View.VISIBLE);
                ResponseBean<List<BasePointsBean>> body = response.body();
                List<BasePointsBean> data = body.data;
                if (data != null && data.size() > 0) {
                    viewModel.setBasePointsList(data);
                    initBasePointsStyle(false);
                    for (BasePointsBean bean : data) {
                        if ("1".equalsIgnoreCase(bean.getDefaultStatus())) {
                            if (!viewModel.isBasePointType) {
                                initNote(bean);
                            }
                            // The loop stops at the first base whose defaultStatus is "1". That
                            // base fills the form only when the point was not loaded as a base
                            // point, so a base point's own base info from queryBaseInfo is not
                            // overwritten.
                            break;
                        }
                    }
                } else {
                    // No bases exist, so the name field becomes editable and the user can type a
                    // new base name; the submit then goes through the add-base path.
                    initBasePointsStyle(true);
                }
                // Last step of the load chain for base-type points, so the content view is shown
                // here.
                container.showContent();
            }
        });
        //返回负责人列表
        viewModel.getQueryUserMemberLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryUserMemberBean>>>>() {
            // Member list arrived. It starts the base-list request and hides the base icon until
            // that answers, then restores the member row and its icon.
            @Override
            public void onChanged(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                binding.ivBaseName.setVisibility(View.GONE);
                viewModel.queryBaseList();
                binding.ivMemberJh.setVisibility(View.GONE);
                binding.ivMember.setVisibility(View.VISIBLE);
                binding.llMember.setEnabled(true);
                ResponseBean<List<QueryUserMemberBean>> body = response.body();
                List<QueryUserMemberBean> data = body.data;
                // A null or empty list is not stored, so the view model keeps its previous member
                // list and alertMemberList shows its "none found" toast if that list is empty.
                if (data != null && data.size() > 0) {
                    viewModel.setMemberList(data);
                }
            }
        });
        // Base info for a base-type point. It fills the form and stores a BasePointsBean in the
        // view model, so a later submit uses this base's id; on a null body the form and the
        // stored base stay as they were.
        viewModel.getQueryBaseInfoLiveData().observe(this, new Observer<Response<BaseInfoResBean>>() {
            @Override
            public void onChanged(Response<BaseInfoResBean> response) {
                BaseInfoResBean bean = response.body();
                if (bean != null) {
                    String address = bean.getAddress();
                    String supervisor = bean.getSupervisor();
                    String baseName = bean.getBaseName();
                    String plotArea = bean.getPlotArea();
                    String remark = bean.getRemark();
                    binding.tvPointName.setText(TXUtil.getNoNullString(baseName));
                    binding.tvMember.setText(TXUtil.getNoNullString(supervisor));
                    binding.tvAddress.setText(TXUtil.getNoNullString(address));
                    binding.etArea.setText(TXUtil.getNoNullString(plotArea));
                    binding.etNote.setText(TXUtil.getNoNullString(remark));
                    BasePointsBean basePointsBean = new BasePointsBean();
                    basePointsBean.setBaseId(bean.getBaseId());
                    basePointsBean.setBaseName(bean.getBaseName());
                    basePointsBean.setDeptId(bean.getDeptId());
                    basePointsBean.setAddress(bean.getAddress());
                    basePointsBean.setRemark(bean.getRemark());
                    basePointsBean.setPlotArea(bean.getPlotArea());
                    basePointsBean.setSupervisor(bean.getSupervisor());
                    basePointsBean.setOrderByDesc(bean.getRemark());
                    viewModel.setBasePointsBean(basePointsBean);
                }

                // Whether or not a body came back, the member row stays disabled until the
                // member-list observer re-enables it, and the content view is shown now.
                binding.ivMember.setVisibility(View.GONE);
                binding.llMember.setEnabled(false);
                viewModel.queryUserMemberList();
                container.showContent();
            }
        });
        viewModel.getQueryBaseInfoErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });
        // Runs after a base add or update answers. The point update goes ahead only with the base
        // id that step gave it (the chosen base, or the one just added); otherwise the commit
        // button is restored so the user can retry.
        viewModel.getBaseOptionLiveData().observe(this, new Observer<InsertPointBean>() {
            @Override
            public void onChanged(InsertPointBean pointBean) {
                // The toast asks the user to pick a base name before the point can be saved.
                if (TextUtils.isEmpty(pointBean.getBaseId())) {
                    Toast.makeText(PointRecordDetailActivity.this, "请选择基地名称", Toast.LENGTH_SHORT).show();
                    binding.btnCommit.setEnabled(true);
                    binding.btnCommit.setText("提交");
                    return;
                }
                viewModel.updatePlatformEnterpriseBasePoint(pointBean);
            }
        });

    }

    /**
     * Overrides the base failure handler. It resets every busy state this screen sets (loading
     * images, the disabled member row and the disabled commit button) so no control stays locked
     * after a failed request.
     */
    @Override
    protected void error(String msg) {
        super.error(msg);
        binding.ivJvhua.setVisibility(View.GONE);
        binding.ivBaseName.setVisibility(View.VISIBLE);
        binding.ivMemberJh.setVisibility(View.GONE);
        binding.ivMember.setVisibility(View.VISIBLE);
        binding.llMember.setEnabled(true);
        binding.btnCommit.setEnabled(true);
        binding.btnCommit.setText("提交");
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    /**
     * Reads the point, dept id and dept name from the launching Intent and fills the read-only
     * fields. The type row and picker icons stay disabled or hidden until their data loads.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // "flags" carries the point as a Parcelable; it is null when the screen is started
            // without a point, which leads to the error view below.
            QueryPointListBean.ResultVoListDTO listBean = intent.getParcelableExtra("flags");
            String deptName = intent.getStringExtra("deptName");
            String deptId = intent.getStringExtra("deptId");
            viewModel.setDeptId(deptId);
            viewModel.setDeptName(deptName);
            if (listBean != null) {
                viewModel.setListBean(listBean);
                binding.tvPointCode.setText(TXUtil.getNoNullString(listBean.getPointNumber()));
                String pointType = listBean.getPointType();
                // The shown label comes from the view model's mapping of the stored type code; the
                // code itself stays in the point bean and is what the submit sends.
                String typeName = viewModel.getTypeName(pointType);
                binding.tvPointType.setText(TXUtil.getNoNullString(typeName));
                String gpsLongitude = listBean.getGpsLongitude();
                String gaodeLongitude = listBean.getGaodeLongitude();
                String tiandituLongitude = listBean.getTiandituLongitude();
                // TXUtil.getLongitude and getLatitude take the GPS, Gaode and Tianditu values of
                // the point and return the single text shown in the field.
                binding.tvLon.setText(TXUtil.getLongitude(gpsLongitude, gaodeLongitude, tiandituLongitude));
                String gpsLatitude = listBean.getGpsLatitude();
                String gaodeLatitude = listBean.getGaodeLatitude();
                String tiandituLatitude = listBean.getTiandituLatitude();
                binding.tvLat.setText(TXUtil.getLatitude(gpsLatitude, gaodeLatitude, tiandituLatitude));
                binding.tvTime.setText(TXUtil.getNoNullString(listBean.getGpsTime()));
                binding.tvAltitude.setText(TXUtil.getNoNullString(listBean.getGpsAltitude()));
            }
            binding.tvDeptName.setText(TXUtil.getNoNullString(deptName));
            binding.llPointType.setEnabled(false);
            // false loads the dictionary without opening the picker; its observer starts the rest
            // of the load chain.
            viewModel.queryDictList(false);
            binding.ivMember.setVisibility(View.GONE);
            binding.ivBaseName.setVisibility(View.GONE);
        }
        // Without a point or a dept id the screen cannot submit, so the error view is shown even
        // though the dictionary request has already started.
        if (viewModel.getListBean() == null || TextUtils.isEmpty(viewModel.getDeptId())) {
            container.showError();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            try {
                // unbindService throws when the connection is not bound, as when no GPS fix was
                // requested, so the exception is ignored.
                unbindService(connection);
            } catch (Exception e) {
            }
            binding.btnAgain.setText("重新获取");
            binding.btnAgain.setEnabled(true);

            viewModel.getListBean();
            // Marks the coordinates as Gaode-sourced, matching the AMap PoiItem they come from;
            // LocationReceiver sets TYPE_GPS instead, so the most recent source decides the
            // coordinate type.
            viewModel.setCoordinateType(MapType.TYPE_GD.getMapType());
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String city = poiItem.getCityName();//市
            String area = poiItem.getAdName();//区县
            String snippet = poiItem.getSnippet();//行政区划
            String title = poiItem.getTitle();//地名
            String cityStr = TXUtil.getNoNullString(city);
            String areaStr = TXUtil.getNoNullString(area);
            String snippetStr = TXUtil.getNoNullString(snippet);
            String titleStr = TXUtil.getNoNullString(title);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            binding.tvLat.setText(latLonPoint.getLatitude() + "");
            binding.tvLon.setText(latLonPoint.getLongitude() + "");
            // A map pick carries no altitude, so "0" is shown and sent; the time is the moment of
            // the pick, in the same yyyy-MM-dd HH:mm:ss pattern the submit parses.
            binding.tvAltitude.setText("0");
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            binding.tvTime.setText(format.format(date));
            // City, district, snippet and title are joined with no separator into one address
            // string.
            binding.tvAddress.setText(cityStr + areaStr + snippetStr + titleStr);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String city = poiItem.getCityName();//市
            String area = poiItem.getAdName();//区县
            String snippet = poiItem.getSnippet();//行政区划
            String title = poiItem.getTitle();//地名
            String cityStr = TXUtil.getNoNullString(city);
            String areaStr = TXUtil.getNoNullString(area);
            String snippetStr = TXUtil.getNoNullString(snippet);
            String titleStr = TXUtil.getNoNullString(title);
            // Only the address changes here; the coordinates, altitude and time keep their earlier
            // values.
            binding.tvAddress.setText(cityStr + areaStr + snippetStr + titleStr);
        }
    }

    /**
     * Bound by getLocationInfo and unbound by LocationReceiver, onActivityResult and onDestroy.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // On connect, the service is asked for a location through its binder; this callback
            // reads no result, and the form is filled only by LocationReceiver.
            GPSGetLoctionService.LocationBinder binder = (GPSGetLoctionService.LocationBinder) service;
            binder.getLocation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Unbinds only if a bind was attempted; the catch covers a connection that
        // LocationReceiver or the map result already unbound.
        if (connection != null && gpsIntent != null) {
            try {
                unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the location broadcast. It unbinds the GPS service first, logging the exception when
     * already unbound, and then writes the fix into the form.
     */
    private final class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (intent != null) {
                Location location = intent.getParcelableExtra("location");
                if (location != null) {
                    viewModel.getListBean();
                    // Marks the coordinates as GPS-sourced, so the submit's coordinate type
                    // follows this fix rather than an earlier map pick.
                    viewModel.setCoordinateType(MapType.TYPE_GPS.getMapType());
                    // The address is read from the Location's extras under the key "address" and
                    // shown as given.
                    String address = location.getExtras().getString("address");
                    binding.tvLon.setText(location.getLongitude() + "");
                    binding.tvLat.setText(location.getLatitude() + "");
                    binding.tvAltitude.setText(location.getAltitude() + "");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // Location.getTime is in epoch milliseconds; it is formatted with the
                        // pattern the submit later parses back into a Date.
                        binding.tvTime.setText(format.format(new Date(location.getTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.tvAddress.setText(address);
                    binding.btnAgain.setEnabled(true);
                    binding.btnAgain.setText("重新获取");
                }
            }
        }
    }

    /**
     * true makes the base name editable; the base-list observer passes true only for an empty
     * list, so with existing bases the name can come only from the picker or the default base.
     */
    private void initBasePointsStyle(boolean isEnabled) {
        //使能不可编辑状态
        binding.tvPointName.setEnabled(isEnabled);
    }

    /**
     * Dialog content views are inflated once and reused; each later open detaches the view from
     * its old dialog before building a new dialog around it.
     */
    private AlertDialog dialogConfirmPointInfo;
    private AlertDialog noteDialog;
    private View viewConfirmPointInfo, viewNote;

    /**
     * Opens the point-type wheel. Confirming a type either applies it to the point bean and shows
     * or hides the base sections, or, for a switch to GIS while a GIS point already exists, offers
     * to edit that point.
     */
    private void alertPointType(boolean isShow) {
        List<QueryDictResBean> list = viewModel.getPointTypeList();
        // A null list means the dictionary has not loaded, so it is requested again with isShow
        // passed through and nothing is shown now.
        if (list == null) {
            viewModel.queryDictList(isShow);
            return;
        }
        if (isShow) {
            if (typeDialog == null) {
                typeDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                TextView tv_ok = v.findViewById(R.id.tv_ok);
                                WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                                wheelView.setTextSize(14);
                                // The initial item is set before the adapter is attached, and the
                                // dialog keeps the same wheel setup on later opens.
                                wheelView.setCurrentItem(2);
                                wheelView.setCyclic(false);
                                wheelView.setTextXOffset(1);
                                wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getPointTypeList()));
                                tv_ok.setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View view) {
                                        if (typeDialog != null && typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                        // The wheel index is used to index the view model's type
                                        // list, the same list the adapter was built from.
                                        int currentItem = wheelView.getCurrentItem();
                                        List<QueryDictResBean> list = viewModel.getPointTypeList();
                                        QueryDictResBean bean = list.get(currentItem);
                                        String dictId = bean.getDictId();
                                        String dictDesc = bean.getDictDesc();
                                        QueryPointListBean.ResultVoListDTO listDTO = viewModel.getListBean();
                                        // The choice is applied when GIS is picked and no GIS
                                        // point is known, or the point is already GIS, or a
                                        // non-GIS type is picked. For example, a base point with a
                                        // loaded GIS point picking GIS fails all three and goes to
                                        // the else branch.
                                        if (PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(dictId) && viewModel.getPointResultVosDTO() == null ||
                                                PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(listDTO.getPointType()) ||
                                                !PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(dictId)) {//位置类型切换
                                            listDTO.setPointType(dictId);
                                            binding.tvPointType.setText(dictDesc);
                                            String pointTypeJd = PointType.POINT_TYPE_JD.getType();
                                            if (pointTypeJd.equals(dictId)) {
                                                // Choosing the base type opens the point note dialog
                                                // and shows both base sections.
                                                alertNote();
                                                binding.viewNote.setVisibility(View.VISIBLE);
                                                binding.llPointNote.setVisibility(View.VISIBLE);

                                                binding.tvNoteInfo.setVisibility(View.VISIBLE);
                                                binding.llNoteInfo.setVisibility(View.VISIBLE);
                                                // A point loaded as a base point keeps its form.
                                                // Otherwise the chosen base fills it, or, when no
                                                // base is chosen yet, the member request starts,
                                                // whose observer goes on to load the bases.
                                                if (!viewModel.isBasePointType) {
                                                    BasePointsBean basePointsBean = viewModel.getBasePointsBean();
                                                    if (basePointsBean != null) {
                                                        initNote(basePointsBean);
                                                    } else {//尚未选择基地
                                                        binding.ivMember.setVisibility(View.GONE);
                                                        binding.llMember.setEnabled(false);
                                                        viewModel.queryUserMemberList();
                                                    }
                                                }
                                            } else {
                                                binding.viewNote.setVisibility(View.GONE);
                                                binding.llPointNote.setVisibility(View.GONE);

                                                binding.tvNoteInfo.setVisibility(View.GONE);
                                                binding.llNoteInfo.setVisibility(View.GONE);
                                            }
                                        } else {//点位类型切换到GIS;并且当前之前点位类型不等于GIS
                                            // Switching to GIS while a GIS point exists leaves
                                            // this point's type unchanged and opens a yes/no
                                            // dialog about editing the existing GIS point.
                                            GISResBean.PointResultVosDTO pointResultVosDTO = viewModel.getPointResultVosDTO();
                                            if (pointResultVosDTO != null) {
                                                String pointNumber = pointResultVosDTO.getPointNumber();
                                                View viewGis = LayoutInflater.from(PointRecordDetailActivity.this).inflate(R.layout.dialog_two_b, null);
                                                AlertDialog dialog = DialogUtils.createDialog(PointRecordDetailActivity.this, viewGis);
                                                TextView tv_msg = viewGis.findViewById(R.id.tv_msg);
                                                tv_msg.setText(String.format("当前已存在GIS地图显示点位(%s),\n是否去编辑%s", pointNumber, pointNumber));
                                                viewGis.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                                                    @Override
                                                    public void onMyClick(View v) {
                                                        if (dialog != null && dialog.isShowing()) {
                                                            dialog.dismiss();
                                                        }
                                                        //进入编辑页面
                                                        Intent intent1 = new Intent(PointRecordDetailActivity.this, PointRecordDetailActivity.class);
                                                        // The GIS point's fields are copied into a new list
                                                        // bean so this activity can be reopened for it with
                                                        // the same "flags", "deptName" and "deptId" extras
                                                        // it reads in initData.
                                                        QueryPointListBean.ResultVoListDTO listBean = new QueryPointListBean.ResultVoListDTO();
                                                        listBean.setPointId(pointResultVosDTO.getPointId());
                                                        listBean.setBaseId(pointResultVosDTO.getBaseId());
                                                        listBean.setDeptId(pointResultVosDTO.getDeptId());
                                                        listBean.setPointNumber(pointResultVosDTO.getPointNumber());
                                                        listBean.setPointType(pointResultVosDTO.getPointType());
                                                        listBean.setGpsLongitude(pointResultVosDTO.getGpsLongitude());
                                                        listBean.setGpsLatitude(pointResultVosDTO.getGpsLatitude());
                                                        listBean.setTiandituLongitude(pointResultVosDTO.getTiandituLongitude());
                                                        listBean.setTiandituLatitude(pointResultVosDTO.getTiandituLatitude());
                                                        listBean.setGaodeLongitude(pointResultVosDTO.getGaodeLongitude());
                                                        listBean.setGaodeLatitude(pointResultVosDTO.getGaodeLatitude());
                                                        listBean.setGpsAltitude(pointResultVosDTO.getGpsAltitude());
                                                        listBean.setGpsTime(pointResultVosDTO.getGpsTime());
                                                        listBean.setPointDesc(pointResultVosDTO.getPointDesc());
                                                        intent1.putExtra("flags", listBean);
                                                        intent1.putExtra("deptName", viewModel.getDeptName());
                                                        intent1.putExtra("deptId", viewModel.getDeptId());
                                                        startActivity(intent1);
                                                        // No transition animation, so replacing this screen
                                                        // with the new one looks like an in-place reload.
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                    }
                                                });
                                                viewGis.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                                                    @Override
                                                    public void onMyClick(View v) {
                                                        if (dialog != null && dialog.isShowing()) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View view) {
                                        if (typeDialog != null && typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                    }
                                });
                                TextView tv_name = v.findViewById(R.id.tv_name);
                                tv_name.setText("点位类型");
                            }
                        }).setLayoutRes(R.layout.bottom_base_type);
            }
            typeDialog.show();
        }

    }

    /**
     * Builds the confirmation dialog whose OK button validates the form and sends the update. A
     * view can have only one parent, so on later calls the reused view is removed from its
     * previous dialog before a new dialog wraps it.
     */
    private void alertConfirmPointInfo() {
        if (viewConfirmPointInfo == null) {
            viewConfirmPointInfo = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
            TextView tv_msg = viewConfirmPointInfo.findViewById(R.id.tv_msg);
            AppCompatButton button = viewConfirmPointInfo.findViewById(R.id.acb_ok);
            tv_msg.setText("是否修改该点位信息?\n修改前请确保当前位置信息是否正确。");
            button.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    // Closes the dialog before validating, so a validation toast is seen over the
                    // form and the user can fix the field and confirm again.
                    viewConfirmPointInfo.findViewById(R.id.iv_cancel).callOnClick();
                    String pointCode = binding.tvPointCode.getText().toString().trim();
                    if (TextUtils.isEmpty(pointCode)) {
                        Toast.makeText(PointRecordDetailActivity.this, "点位编号不能为空~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //位置类型
                    String pointType = viewModel.getListBean().getPointType();
                    // The type code comes from the point bean, which alertPointType updates, and
                    // is then cross-checked against the label shown in tvPointType.
                    if (TextUtils.isEmpty(pointType)) {
                        Toast.makeText(PointRecordDetailActivity.this, "请选择点位类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String typeText = binding.tvPointType.getText().toString().trim();
                    if (TextUtils.isEmpty(typeText)) {
                        Toast.makeText(PointRecordDetailActivity.this, "请选择点位类型~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String lon = binding.tvLon.getText().toString().trim();
                    if (TextUtils.isEmpty(lon)) {
                        Toast.makeText(PointRecordDetailActivity.this, "位置经度不能为空~~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String lat = binding.tvLat.getText().toString().trim();
                    if (TextUtils.isEmpty(lat)) {
                        Toast.makeText(PointRecordDetailActivity.this, "位置纬度不能为空~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Base points also need a point note, a base name, a supervisor and an
                    // address; the base area is optional but must pass
                    // VerificationUtil.isNumberOrDot when given.
                    String pointTypeJd = PointType.POINT_TYPE_JD.getType();
                    if (pointTypeJd.equals(pointType)) {//基地
                        //基地备注信息
                        String et_note_base_point = binding.etPointNote.getText().toString().trim();
                        if (TextUtils.isEmpty(et_note_base_point)) {
                            Toast.makeText(PointRecordDetailActivity.this, "请输入基地点位备注", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //基地名称
                        String baseName = binding.tvPointName.getText().toString().trim();
                        if (TextUtils.isEmpty(baseName)) {
                            Toast.makeText(PointRecordDetailActivity.this, "基地名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //所属负责人
                        String fzr = binding.tvMember.getText().toString().trim();
                        if (TextUtils.isEmpty(fzr)) {
                            Toast.makeText(PointRecordDetailActivity.this, "请选择负责人~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //地址
                        String address = binding.tvAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(address)) {
                            Toast.makeText(PointRecordDetailActivity.this, "地址不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String area = binding.etArea.getText().toString().trim();
                        if (!TextUtils.isEmpty(area)) {
                            if (!VerificationUtil.isNumberOrDot(area)) {
                                Toast.makeText(PointRecordDetailActivity.this, "请输入正确的基地面积.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //备注
                        String note = binding.etNote.getText().toString().trim();
                        // isHaveBasePoint chooses between updating an existing base, whose id
                        // comes from the chosen BasePointsBean, and adding a new one; either call
                        // gets the point bean, and the base-option observer sends the point update
                        // afterwards.
                        if (viewModel.isHaveBasePoint()) {//存在基地点位信息
                            BasePointsBean basePointsBean = viewModel.getBasePointsBean();
                            if (basePointsBean == null) {
                                Toast.makeText(PointRecordDetailActivity.this, "请选择基地", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Disabled from here until the update succeeds or one of the error
                            // handlers restores it, so a second tap cannot start a duplicate
                            // submit.
                            binding.btnCommit.setEnabled(false);
                            binding.btnCommit.setText("请稍等");
                            //选择时间
                            String timeText = binding.tvTime.getText().toString().trim();
                            // Text in the field that does not parse falls back to the current
                            // time. The same Date supplies the point's GPS time and the base's
                            // updateTime in epoch milliseconds.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date toDate = null;
                            try {
                                toDate = format.parse(timeText);
                            } catch (ParseException e) {
                                toDate = new Date();
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(toDate);
                            String altitude = binding.tvAltitude.getText().toString().trim();
                            InsertPointBean pointBean = new InsertPointBean();
                            pointBean.setDeptId(viewModel.getDeptId());
                            pointBean.setBaseId(basePointsBean.getBaseId());
                            pointBean.setPointNumber(pointCode);
                            pointBean.setPointType(pointType);
                            pointBean.setLatitude(lat);
                            pointBean.setLongitude(lon);
                            pointBean.setRemark(et_note_base_point);
                            pointBean.setGpsTime(format.format(toDate));
                            if (!TextUtils.isEmpty(altitude)) {
                                pointBean.setGpsAltitude(altitude);
                            }
                            BaseUpdateRequestBean baseAdd = new BaseUpdateRequestBean();
                            baseAdd.setDeptId(viewModel.getDeptId());
                            baseAdd.setAddress(address);
                            baseAdd.setBaseName(baseName);
                            baseAdd.setBaseId(basePointsBean.getBaseId());
                            // The member text is "name mobile", as written by initNote and
                            // alertMemberList, so the first space-separated token is taken as the
                            // supervisor. For example, "A 123" gives "A".
                            String[] split = fzr.split(" ");//负责人
                            if (split.length == 0) {
                                baseAdd.setSupervisor(fzr);
                            } else {
                                baseAdd.setSupervisor(split[0]);
                            }
                            // The update time uses the point's time field rather than the current
                            // clock.
                            baseAdd.updateTime = toDate.getTime();
                            if (!TextUtils.isEmpty(area)) {
                                baseAdd.setPlotArea(area);
                            }
                            if (!TextUtils.isEmpty(note)) {
                                baseAdd.setRemark(note);
                            }
                            String json = JsonUtil.toJson(baseAdd);
                            viewModel.upDataBase(json, pointBean);
                        } else {//不存在基地点位信息
                            binding.btnCommit.setEnabled(false);
                            binding.btnCommit.setText("请稍等");
                            //选择时间
                            String timeText = binding.tvTime.getText().toString().trim();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date toDate = null;
                            try {
                                toDate = format.parse(timeText);
                            } catch (ParseException e) {
                                toDate = new Date();
                                e.printStackTrace();
                            }
                            String altitude = binding.tvAltitude.getText().toString().trim();
                            InsertPointBean pointBean = new InsertPointBean();
                            pointBean.setDeptId(viewModel.getDeptId());
                            pointBean.setPointNumber(pointCode);
                            pointBean.setPointType(pointType);
                            pointBean.setLatitude(lat);
                            pointBean.setLongitude(lon);
                            pointBean.setRemark(et_note_base_point);
                            pointBean.setGpsTime(format.format(toDate));
                            if (!TextUtils.isEmpty(altitude)) {
                                pointBean.setGpsAltitude(altitude);
                            }
                            BaseAddRequestBean baseAddRequestBean = new BaseAddRequestBean();
                            baseAddRequestBean.setAddress(address);
                            baseAddRequestBean.setBaseName(baseName);
                            // Same first-token rule as the update path: only the name before the
                            // first space is sent as the supervisor.
                            baseAddRequestBean.setSupervisor(fzr.split(" ")[0]);
                            baseAddRequestBean.setDeptId(viewModel.getDeptId());
                            baseAddRequestBean.createTime = toDate.getTime();
                            if (!TextUtils.isEmpty(area)) {
                                baseAddRequestBean.setPlotArea(area);
                            }
                            if (!TextUtils.isEmpty(note)) {
                                baseAddRequestBean.setRemark(note);
                            }
                            String json = JsonUtil.toJson(baseAddRequestBean);
                            viewModel.addBase(json, pointBean);
                        }
                    } else {//不包含基地
                        // Points that are not bases skip the base step and go straight to the
                        // point update, with an empty remark.
                        binding.btnCommit.setEnabled(false);
                        binding.btnCommit.setText("请稍等");
                        String altitude = binding.tvAltitude.getText().toString().trim();
                        //选择时间
                        String timeText = binding.tvTime.getText().toString().trim();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date toDate = null;
                        try {
                            toDate = format.parse(timeText);
                        } catch (ParseException e) {
                            toDate = new Date();
                            e.printStackTrace();
                        }
                        InsertPointBean pointBean = new InsertPointBean();
                        pointBean.setDeptId(viewModel.getDeptId());
                        pointBean.setPointNumber(pointCode);
                        pointBean.setPointType(pointType);
                        pointBean.setLatitude(lat);
                        pointBean.setLongitude(lon);
                        pointBean.setGpsTime(format.format(toDate));
                        // An empty remark is sent explicitly, so no base note remains set on a
                        // point that is not a base.
                        pointBean.setRemark("");
                        if (!TextUtils.isEmpty(altitude)) {
                            pointBean.setGpsAltitude(altitude);
                        }
                        viewModel.updatePlatformEnterpriseBasePoint(pointBean);
                    }
                }
            });
            // Both the cancel icon and the OK handler, through callOnClick, close the dialog this
            // way.
            viewConfirmPointInfo.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (dialogConfirmPointInfo != null && dialogConfirmPointInfo.isShowing()) {
                        dialogConfirmPointInfo.dismiss();
                    }
                }
            });
        } else {
            // Removes the reused view from the dialog it sat in before, which would otherwise make
            // the new dialog fail when it adds the view.
            ViewGroup viewGroup = (ViewGroup) viewConfirmPointInfo.getParent();
            viewGroup.removeView(viewConfirmPointInfo);
        }
        // A new dialog is created on every call and replaces the reference to the previous one.
        dialogConfirmPointInfo = DialogUtils.createDialog(this, viewConfirmPointInfo);
    }

    /**
     * Point note dialog. Confirming requires non-empty text, closes the dialog and copies the text
     * into etPointNote, which the base-point submit requires.
     */
    public void alertNote() {
        if (viewNote == null) {
            viewNote = LayoutInflater.from(this).inflate(R.layout.dialog_note, null);
            AppCompatEditText editText = viewNote.findViewById(R.id.et_msg);
            // The pre-fill from the point description runs only when the view is first built;
            // later opens keep whatever text was last typed.
            editText.setText(TXUtil.getNoNullString(viewModel.getListBean().getPointDesc()));
            viewNote.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    AppCompatEditText editText = viewNote.findViewById(R.id.et_msg);
                    AppCompatButton button = viewNote.findViewById(R.id.acb_ok);
                    String textNote = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(textNote)) {
                        Toast.makeText(PointRecordDetailActivity.this, "请输入备注信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Closed through the cancel icon's handler before the text is copied, so both
                    // ways out dismiss the dialog the same way.
                    viewNote.findViewById(R.id.iv_cancel).callOnClick();
                    binding.etPointNote.setText(textNote);
                }
            });
            viewNote.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (noteDialog != null && noteDialog.isShowing()) {
                        noteDialog.dismiss();
                    }
                }
            });
        } else {
            ViewGroup viewGroup = (ViewGroup) viewNote.getParent();
            viewGroup.removeView(viewNote);
        }
        noteDialog = DialogUtils.createDialog(this, viewNote);
    }

    /**
     * With GPS on, the refresh button is disabled and the service is bound with BIND_AUTO_CREATE,
     * which creates it if it is not running; a false return restores the button. With GPS off, a
     * dialog offers to open the system location settings.
     */
    private void getLocationInfo() {
        boolean checkGPS = GpsUtil.checkGps(this);
        if (checkGPS) {
            binding.btnAgain.setEnabled(false);
            binding.btnAgain.setText("位置获取中...");
            gpsIntent = new Intent(this, GPSGetLoctionService.class);
            // A true return only means the bind was accepted. The button stays disabled until
            // LocationReceiver gets a fix or a map pick re-enables it.
            boolean bindService = bindService(gpsIntent, connection, BIND_AUTO_CREATE);
            if (!bindService) {
                Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
                binding.btnAgain.setEnabled(true);
                binding.btnAgain.setText("重新获取");
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示").setMessage("该页面需要使用GPS获取您的位置，请先开启GPS功能。");
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Build.VERSION.SDK_INT > 15) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Opens the base wheel when the list is non-empty. Confirming reads typeList at the wheel's
     * index and passes that base to initNote, which fills the form and stores it as the selected
     * base.
     */
    private void alertBaseName() {
        List<BasePointsBean> typeList = viewModel.getBasePointsList();
        if (baseListDialog == null) {
            baseListDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            TextView tv_ok = v.findViewById(R.id.tv_ok);
                            WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BasePointWheelAdapter(viewModel.getBasePointsList()));
                            tv_ok.setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (baseListDialog != null && baseListDialog.isVisible()) {
                                        baseListDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    // typeList is the list read in the call that first built the
                                    // dialog, and the index comes from the wheel's current
                                    // position.
                                    BasePointsBean basePointsBean = typeList.get(currentItem);
                                    initNote(basePointsBean);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (baseListDialog != null && baseListDialog.isVisible()) {
                                        baseListDialog.dismiss();
                                    }
                                }
                            });
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("基地列表");
                        }
                    }).setLayoutRes(R.layout.bottom_base_list);
        }
        // An empty list shows a try-again toast instead of an empty picker.
        if (typeList.size() > 0) {
            baseListDialog.show();
        } else {
            Toast.makeText(PointRecordDetailActivity.this, "暂未发现基地，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies a base into the form and stores it as the view model's selected base, whose id the
     * update-base submit uses. The member text is supervisor and mobile joined by one space; the
     * submit splits on that space to get the name.
     */
    private void initNote(BasePointsBean bean) {
        //基地名称
        String baseName = bean.getBaseName();
        //负责人
        String supervisor = bean.getSupervisor();
        //联系电话
        String supervisorMobile = bean.getSupervisorMobile();
        //所属负责人
        binding.tvMember.setText(TXUtil.getNoNullString(supervisor)+" "+TXUtil.getNoNullString(supervisorMobile));
        //地址
        String address = bean.getAddress();
        binding.tvAddress.setText(TXUtil.getNoNullString(address));
        //基地面积
        String plotArea = bean.getPlotArea();
        binding.etArea.setText(TXUtil.getNoNullString(plotArea));
        //备注
        String remark = bean.getRemark();
        binding.etNote.setText(TXUtil.getNoNullString(remark));
        binding.tvPointName.setText(TXUtil.getNoNullString(baseName));//基地名称
        viewModel.setBasePointsBean(bean);
    }

    /**
     * Member wheel, built and shown the same way as the base wheel; confirming writes only the
     * member text and does not change the selected base.
     */
    private void alertMemberList() {
        List<QueryUserMemberBean> typeList = viewModel.getMemberList();
        if (memberListDialog == null) {
            memberListDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            TextView tv_ok = v.findViewById(R.id.tv_ok);
                            WheelView wheelView = (WheelView) v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BasePointWheelAdapter(viewModel.getMemberList()));
                            tv_ok.setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (memberListDialog != null && memberListDialog.isVisible()) {
                                        memberListDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    // Written as "realName mobile" with one space, the format the
                                    // submit splits to send only the name as the supervisor.
                                    QueryUserMemberBean userMemberBean = typeList.get(currentItem);
                                    binding.tvMember.setText(TXUtil.getNoNullString(userMemberBean.getRealName()) + " " +
                                            TXUtil.getNoNullString(userMemberBean.getUserMobile()));
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (memberListDialog != null && memberListDialog.isVisible()) {
                                        memberListDialog.dismiss();
                                    }
                                }
                            });
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("负责人");
                        }
                    }).setLayoutRes(R.layout.bottom_base_list);
        }
        if (typeList.size() > 0) {
            memberListDialog.show();
        } else {
            Toast.makeText(PointRecordDetailActivity.this, "暂未发现负责人，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after the GIS answer. Points that are not bases hide all base sections and end the load
     * with the content view; a missing point bean shows the empty view.
     */
    private void initPointType() {
        QueryPointListBean.ResultVoListDTO listBean = viewModel.getListBean();
        if (listBean != null) {
            String pointDesc = listBean.getPointType();
            String pointTypeJd = PointType.POINT_TYPE_JD.getType();
            if (!pointTypeJd.equalsIgnoreCase(pointDesc)) {
                binding.tvNoteInfo.setVisibility(View.GONE);
                binding.llNoteInfo.setVisibility(View.GONE);
                binding.viewNote.setVisibility(View.GONE);
                binding.llPointNote.setVisibility(View.GONE);
                container.showContent();
            } else {//点位类型为基地
                // Set only here. It stops the default base in the base-list observer and the
                // base-type switch in alertPointType from overwriting this base point's own base
                // info.
                viewModel.isBasePointType = true;
                binding.tvNoteInfo.setVisibility(View.VISIBLE);
                binding.llNoteInfo.setVisibility(View.VISIBLE);
                binding.viewNote.setVisibility(View.VISIBLE);
                binding.llPointNote.setVisibility(View.VISIBLE);
                String deptName = listBean.getPointDesc();

                // The point description fills the base point note, which the base-point submit
                // requires to be non-empty.
                binding.etPointNote.setText(TXUtil.getNoNullString(deptName));//基地点位备注

                String baseId = listBean.getBaseId();
                // Continues the load chain: the base-info observer fills the form and then asks
                // for members, which leads to the base list.
                viewModel.queryBaseInfo(baseId);
            }
        } else {
            // With no point bean nothing can be shown, so the empty view replaces the form.
            container.showEmpty();
        }

    }

    /**
     * Submission is two-step: this opens the confirmation dialog, and its OK button runs the
     * validation and the requests.
     */
    private void submit() {
        alertConfirmPointInfo();
    }
}
