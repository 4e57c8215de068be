/*
 * Runs the screen where a point is reported for one department, whose id and name arrive as intent
 * extras and are kept in the view model. Coordinates come from one of two sources: a bound
 * location service, whose result arrives as a broadcast handled by LocationReceiver, or a map
 * picker returned through onActivityResult. Point types, bases, supervisors and any existing GIS
 * point are loaded through view model calls, and the observers turn their LiveData into form
 * state. The user picks a type on a wheel; a base-type point also shows the base section,
 * prefilled from a loaded base. Committing opens a confirmation dialog that checks the fields in a
 * fixed order, then either inserts the point directly or first updates or adds the base.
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
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.BaseUpdateRequestBean;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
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
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PointsMarkerViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.example.txassistant.weight.TitleBar;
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
 * 主体点位上报
 */
public class PointsMarkerActivity extends BaseTitileActivity<PointsMarkerViewModel> {

    /**
     * Set in getLayoutView; every click handler, observer and dialog callback below reads and
     * writes the form through it.
     */
    private ActivityPointsMarkerBinding binding;
    private static final int LOCATION_CODE = 1;
    /**
     * Each bottom dialog field is null until its picker is first opened, then kept and shown again
     * on later taps instead of being rebuilt.
     */
    private BottomDialog typeDialog;
    private View viewNote;
    /**
     * Rebuilt by alertNote on every call around the single reused viewNote.
     */
    private AlertDialog noteDialog;
    private BottomDialog baseListDialog;
    private BottomDialog memberListDialog;
    /**
     * Registered in initData and unregistered in onDestroy; it receives the service's location
     * broadcast.
     */
    private LocationReceiver receiver;
    /**
     * Stays null until getLocationInfo tries to bind; onDestroy only attempts an unbind once this
     * is set.
     */
    private Intent gpsIntent;
    /**
     * On connect it only asks the binder for a location; the coordinates come back later to
     * LocationReceiver, which listens for the service's action and unbinds this connection.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSGetLoctionService.LocationBinder binder = (GPSGetLoctionService.LocationBinder) service;
            binder.getLocation();
        }

        // Nothing to reset here, because the form is filled only from the broadcast.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * initView copies the intent extras into the view model, and initViewObservable attaches
     * observers before initData fires the first requests, so each response lands in a handler that
     * already uses the dept id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        initViewObservable();

        initData();

    }

    @Override
    public View getLayoutView() {
        // Inflated with the activity's layout inflater; the root returned here is the content
        // every other method reaches through binding.
        binding = ActivityPointsMarkerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PointsMarkerViewModel initViewModel() {
        // The provider scopes the view model to this activity, so its lists and selections outlive
        // a configuration change while the activity is recreated.
        return new ViewModelProvider(this).get(PointsMarkerViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        // Builds the default title bar with a back action and styles it before attaching it with
        // setTitlebar.
        View view = getDefTitlebar("主体点位上报", true);
        TitleBar viewById = view.findViewById(R.id.title_bar);
        viewById.setDividerColor(XOutdatedUtils.getColor(R.color.color_f5f5f6));
        viewById.setDividerHeight(1);
        viewById.setActionTextColor(XOutdatedUtils.getColor(R.color.color_2eb574));
        // The "上报记录" action opens the record list for the same department, passing the dept id and
        // name the view model holds.
        viewById.addAction(new TitleBar.TextAction("上报记录") {
            @Override
            public void performAction(View view) {
                Bundle argument = new Bundle();
                argument.putString("deptId",viewModel.getDeptId());
                argument.putString("deptName",viewModel.getDeptName());
                startActivity(PointRecordActivity.class,argument);
            }
        });
        setTitlebar(view);

        // When the extras are absent the view model keeps nulls, and the label falls back to
        // TXUtil.getNoNullString of that value.
        Intent intent = getIntent();
        if (null != intent) {
            String deptName = intent.getStringExtra("deptName");
            String deptId = intent.getStringExtra("deptId");
            viewModel.setDeptName(deptName);
            viewModel.setDeptId(deptId);
        }
        binding.tvDeptName.setText(TXUtil.getNoNullString(viewModel.getDeptName()));
        // Request code 11 means the picked place supplies coordinates, time and address; code 12
        // from the address arrow only replaces the address (see onActivityResult).
        binding.tvSelectMap.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent mapSelInt = new Intent(PointsMarkerActivity.this, PointMarkForMapActivity.class);
                startActivityForResult(mapSelInt, 11);
            }
        });

        // Passing true makes alertPointType show the dialog once the type list exists; otherwise
        // it only starts the dictionary query.
        binding.llPointType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                alertPointType(true);
            }
        });

        // An empty base list means loading failed or has not finished: the arrow is hidden and the
        // list re-queried. The base-list observer or error() shows the arrow again.
        binding.ivBaseName.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if (viewModel.getBasePointsList().size() <= 0) {
                    binding.ivBaseName.setVisibility(View.GONE);
                    viewModel.queryBaseList();
                } else {
                    alertBaseName();
                }
            }
        });

        // While the member list reloads, the row is disabled and its arrow hidden, so a second tap
        // cannot start a second query; the member observer or error() re-enables it.
        binding.llMember.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if (viewModel.getMemberList().size() <= 0) {
                    binding.llMember.setEnabled(false);
                    binding.ivMember.setVisibility(View.GONE);
                    viewModel.queryUserMemberList();
                } else {
                    alertMemberList();
                }
            }
        });

        // Re-running the permission check, rather than calling getLocationInfo directly, asks for
        // permission again if it was refused before.
        binding.btnAgain.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                methodRequiresLocationPermission();
            }
        });
        binding.ivAddress.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent mapSelInt2 = new Intent(PointsMarkerActivity.this, PointMarkForMapActivity.class);
                startActivityForResult(mapSelInt2, 12);
            }
        });

        // Only opens the confirmation dialog; validation and the request run when that dialog's OK
        // is pressed.
        binding.btnCommit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                submit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the location fetch before the receiver is registered; the service reply is
        // handled only once the receiver below is in place.
        methodRequiresLocationPermission();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GPSGetLoctionService.action_location_flag);
        this.receiver = new LocationReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which is where the
        // location service's action comes from.
        ContextCompat.registerReceiver(this, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        viewModel.getDeptInfo(viewModel.getDeptId());
        // The type row stays disabled until the dictionary observer or its error observer enables
        // it, so the picker is not opened against a missing list.
        binding.llPointType.setEnabled(false);
        viewModel.queryDictList(false);//初始化之前先不显示loading
        viewModel.queryPlatformEnterpriseBasePointList();
        // The member arrow is hidden and the row disabled until the member list arrives; that
        // query is chained from the dictionary observers, not started here.
        binding.ivMember.setVisibility(View.GONE);
        binding.llMember.setEnabled(false);
        viewModel.queryBasePointByListBaseId(viewModel.getDeptId());
        // The base arrow stays hidden until the base-list observer or error() shows it.
        binding.ivBaseName.setVisibility(View.GONE);

    }

    /**
     * The receiver and the service binding are released here because the activity holds both for
     * its whole life.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != this.receiver) {
            unregisterReceiver(this.receiver);
        }
        if (null != connection) {
            // gpsIntent being set only shows a bind was attempted; the binding may already be gone
            // after LocationReceiver or a map pick unbound it. Android's unbindService then
            // throws, so the call is wrapped.
            if (null != gpsIntent) {
                try {
                    unbindService(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Requires both fine and coarse location; without them EasyPermissions shows the rationale
     * text and requests them under LOCATION_CODE.
     */
    @AfterPermissionGranted(LOCATION_CODE)
    private void methodRequiresLocationPermission() {
        String[] params = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, params)) {
            getLocationInfo();
        } else {
            EasyPermissions.requestPermissions(this, "定位是必要权限，请先设置权限！", LOCATION_CODE, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {//选择地图回调 选取位置信息
            // unbindService throws when nothing is bound, for example after the receiver already
            // handled a fix, so the failure is swallowed.
            try {
                //选择地图位置后不再使用定位结果
                unbindService(connection);
            } catch (Exception e) {

            }
            // Re-enables the refresh button that getLocationInfo disabled, because the map pick
            // ends the wait for a GPS fix.
            binding.btnAgain.setText("重新获取");
            binding.btnAgain.setEnabled(true);
            // Records that the coordinates are map-picker coordinates; LocationReceiver sets
            // MapType.TYPE_GPS instead when a GPS fix fills the form.
            viewModel.setCoordinateType(MapType.TYPE_GD.getMapType());
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String cityName = (poiItem.getCityName());
            String adName = (poiItem.getAdName());
            String snippet = (poiItem.getSnippet());
            String poiName = (poiItem.getTitle());
            // Each part is passed through TXUtil.getNoNullString before joining; for example city
            // "A", district "B", snippet null and title "C" give "ABC" if that helper turns null
            // into an empty string.
            String cityStr = TXUtil.getNoNullString(cityName);
            String adStr = TXUtil.getNoNullString(adName);
            String snippetStr = TXUtil.getNoNullString(snippet);
            String poiNameStr = TXUtil.getNoNullString(poiName);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            double lat = latLonPoint.getLatitude();
            double lon = latLonPoint.getLongitude();
            binding.tvLat.setText(lat + "");
            binding.tvLon.setText(lon + "");
            // The picked point supplies only latitude and longitude, so altitude is written as 0.
            // The time is the moment of picking, not a fix time.
            binding.tvAltitude.setText("0");
            Date da = new Date();
            // Uses the same pattern the confirmation step parses, so the text written here reads
            // back into the same instant when the point is sent.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            binding.tvTime.setText(format.format(da));
            String address = cityStr + adStr + snippetStr + poiNameStr;
            binding.tvAddress.setText(address);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {//选择地图回调 选取地址

            // The address-only pick keeps the current coordinates, time, coordinate type and any
            // live location binding as they are.
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String cityName = (poiItem.getCityName());
            String adName = (poiItem.getAdName());
            String snippet = (poiItem.getSnippet());
            String poiName = (poiItem.getTitle());
            String cityStr = TXUtil.getNoNullString(cityName);
            String adStr = TXUtil.getNoNullString(adName);
            String snippetStr = TXUtil.getNoNullString(snippet);
            String poiNameStr = TXUtil.getNoNullString(poiName);
            String address = cityStr + adStr + snippetStr + poiNameStr;
            binding.tvAddress.setText(address);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Builds the contact line from the department's contact name and mobile: both empty gives
        // "无"; name "X" with mobile "1" gives "X ｜ 1"; equal values are shown once; a lone value
        // is shown alone.
        viewModel.getDeptInfoLiveData().observe(this, new Observer<QueryAllDeptListBean>() {
            @Override
            public void onChanged(QueryAllDeptListBean queryAllDeptListBean) {
                // A null department bean also shows "无", the same text as a bean whose two contact
                // fields are empty.
                if (null == queryAllDeptListBean) {
                    //显示 无
                    binding.tvFz.setText("无");
                    return;
                }
                String contacts = queryAllDeptListBean.getContacts();
                String contactMobile = queryAllDeptListBean.getContactMobile();
                StringBuilder builder = new StringBuilder();
                if (TextUtils.isEmpty(contactMobile) && TextUtils.isEmpty(contacts)) {
                    builder.append("无");
                } else {
                    if (!TextUtils.isEmpty(contacts)) {
                        builder.append(contacts);
                    }

                    if (!TextUtils.equals(contacts, contactMobile)) {
                        if (!TextUtils.isEmpty(contactMobile) && !TextUtils.isEmpty(contacts)) {
                            builder.append(" ｜ ");
                        }
                        if (!TextUtils.isEmpty(contactMobile)) {
                            builder.append(contactMobile);
                        }
                    }

                }
                binding.tvFz.setText(builder.toString());
            }
        });

        // Stores the point types for the picker, then starts the member query, so the dictionary
        // request and the member request run one after the other.
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> responseBeanResponse) {
                List<QueryDictResBean> data = responseBeanResponse.body().data;
                viewModel.queryUserMemberList();
                binding.llPointType.setEnabled(true);
                viewModel.setPointTypeList(data);
            }
        });

        // On failure the type row is still enabled and members are still loaded. The type list
        // stays null, so the next tap on the row makes alertPointType query the dictionary again.
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.llPointType.setEnabled(true);
                viewModel.queryUserMemberList();
            }
        });

        // Whatever the GIS response holds, the base list is requested next, and the base arrow
        // stays hidden until that request returns.
        viewModel.getGisListLiveData().observe(this, new Observer<Response<ResponseBean<GISResBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<GISResBean>> responseBeanResponse) {
                binding.ivBaseName.setVisibility(View.GONE);
                //请求基地信息
                viewModel.queryBaseList();
                GISResBean data = responseBeanResponse.body().data;
                if (null == data) {
                    return;
                }
                //操作判空,否则空指针
                List<GISResBean.PointResultVosDTO> pointResultVos = data.getPointResultVos();
                if (null == pointResultVos || pointResultVos.size() <= 0) {
                    return;
                }
                // Only the first GIS point is kept; the type picker uses it to send the user to
                // edit that point instead of adding another GIS point.
                GISResBean.PointResultVosDTO pointResultVosDTO = pointResultVos.get(0);
                if (null == pointResultVosDTO) {
                    return;
                }
                viewModel.setPointResultVosDTO(pointResultVosDTO);
            }
        });
        //GIS查询失败时显示错误页
        viewModel.getGisListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });

        // Ends the base loading state, then decides whether the base name is typed freely (no
        // bases) or taken from a loaded base.
        viewModel.getBasePointLiveData().observe(this, new Observer<Response<ResponseBean<List<BasePointsBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<BasePointsBean>>> responseBeanResponse) {
                binding.ivJvhua.setVisibility(View.GONE);//隐藏指示器
                binding.ivBaseName.setVisibility(View.VISIBLE);//显示展开键
                ResponseBean<List<BasePointsBean>> body = responseBeanResponse.body();
                List<BasePointsBean> data = body.data;
                //如果data为空
                if (null == data || data.size() <= 0) {
                    // With no bases the name field is enabled for a new base; the stored base list
                    // is not replaced, so the commit step's isHaveBasePoint choice rests on the
                    // view model.
                    initBasePointsStyle(true);
                } else {
                    viewModel.setBasePointsList(data);
                    initBasePointsStyle(false);
                    boolean defaultStatus = false;
                    for (BasePointsBean basePointsBean : data) {
                        // The default base is the first one whose status equals "1", ignoring
                        // case; its details prefill the base section and it becomes the selected
                        // base.
                        if ("1".equalsIgnoreCase(basePointsBean.getDefaultStatus())) {
                            defaultStatus = true;
                            //设置信息
                            initNote(basePointsBean);
                            break;
                        }
                    }
                    if (!defaultStatus) {
                        //没有默认基地时取第一条
                        BasePointsBean basePointsBean = data.get(0);
                        initNote(basePointsBean);
                    }
                }

                // Shows the page content only after the base list is handled; a failed base or GIS
                // request shows the error page instead.
                container.showContent();
            }
        });

        viewModel.getBasePointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.showError();
            }
        });

        // Ends the member loading state whatever the answer, so the row can be tapped again to
        // retry.
        viewModel.getQueryUserMemberLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryUserMemberBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryUserMemberBean>>> responseBeanResponse) {
                binding.ivMemberJh.setVisibility(View.GONE);//隐藏指示器
                binding.ivMember.setVisibility(View.VISIBLE);//显示展开键
                binding.llMember.setEnabled(true);
                ResponseBean<List<QueryUserMemberBean>> body = responseBeanResponse.body();
                List<QueryUserMemberBean> data = body.data;
                //如果data为空
                if (null == data || data.size() <= 0) {
                    // An empty answer only warns; the stored member list is left as it was, and
                    // the next tap re-queries because the list is still empty.
                    Toast.makeText(PointsMarkerActivity.this, "未发现负责人", Toast.LENGTH_SHORT).show();
                } else {
                    viewModel.setMemberList(data);
                }

            }
        });

        // Success restores the commit button, then shows a dialog whose confirmation opens the
        // record list for this department and closes this screen.
        viewModel.getInsertPointLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("提交");
                SuccDialog mDialog = new SuccDialog(PointsMarkerActivity.this);
                mDialog.setTv_des("点位保存成功.");
                mDialog.showDialog();
                mDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        //打开上报记录并关闭当前界面
                        Bundle bundle = new Bundle();
                        bundle.putString("deptId", viewModel.getDeptId());
                        bundle.putString("deptName", viewModel.getDeptName());
                        startActivity(PointRecordActivity.class, bundle);
                        finish();
                    }
                });
            }
        });

        // Restores the commit button that the confirmation step disabled, so the user can submit
        // again.
        viewModel.getInsertPointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("提交");
            }
        });

        // The next point code is one past the number of existing records: 3 records give "点位4".
        viewModel.getQueryPointListLiveData().observe(this, new Observer<Response<ResponseBean<QueryPointListBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<QueryPointListBean>> responseBeanResponse) {
                QueryPointListBean data = responseBeanResponse.body().data;
                if (null != data) {
                    List<QueryPointListBean.ResultVoListDTO> resultVoList = data.getResultVoList();
                    // A non-null body whose record list is null would fail here, so this handler
                    // relies on the list being present whenever data is.
                    int size = resultVoList.size();
                    binding.tvPointCode.setText("点位" + (size + 1));
                }
            }
        });

        // Last step of the base-type commit: the update or add request gives back an insert bean
        // whose base id decides whether the point is sent.
        viewModel.getBaseOptionLiveData().observe(this, new Observer<InsertPointBean>() {
            @Override
            public void onChanged(InsertPointBean insertPointBean) {
                // The point from the base step is inserted only with the base id that step gave
                // it (the chosen base, or the one just added). Otherwise the commit button is
                // restored and the flow stops.
                if (TextUtils.isEmpty(insertPointBean.getBaseId())) {
                    Toast.makeText(PointsMarkerActivity.this, "请选择基地名称", Toast.LENGTH_SHORT).show();
                    binding.btnCommit.setEnabled(true);
                    binding.btnCommit.setText("提交");
                    return;
                }
                //上报
                viewModel.insertPlatformEnterpriseBasePoint(insertPointBean);
            }
        });
    }

    /**
     * Copies one base's supervisor, address, area, remark and name into the form and marks it as
     * the selected base in the view model, which the commit step requires when bases exist.
     */
    private void initNote(BasePointsBean basePointsBean) {
        String baseName = basePointsBean.getBaseName();
        String supervisor = basePointsBean.getSupervisor();
        String supervisorMobile = basePointsBean.getSupervisorMobile();
        // Writes "name mobile" with a single space; the commit step splits this text on spaces and
        // keeps the first token as the supervisor.
        binding.tvMember.setText(TXUtil.getNoNullString(supervisor) + " " + TXUtil.getNoNullString(supervisorMobile));
        String address = basePointsBean.getAddress();
        binding.tvAddress.setText(TXUtil.getNoNullString(address));
        String plotArea = basePointsBean.getPlotArea();
        binding.etArea.setText(TXUtil.getNoNullString(plotArea));
        String remark = basePointsBean.getRemark();
        binding.etNote.setText(TXUtil.getNoNullString(remark));
        binding.tvPointName.setText(TXUtil.getNoNullString(baseName));
        viewModel.setBasePointsBean(basePointsBean);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        // This screen has no pull-to-refresh wrapper; reloads come only from the arrow taps and
        // the refresh button.
        return false;
    }

    /**
     * Failure hook for requests: it clears both loading indicators, shows both arrows, re-enables
     * the member row and restores the commit button, so no failed request leaves the form stuck in
     * a waiting state.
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

    /**
     * Base picker: the dialog is built on first use with an adapter over the view model's base
     * list, and OK maps the wheel index into typeList to fill the form through initNote.
     */
    private void alertBaseName() {
        List<BasePointsBean> typeList = viewModel.getBasePointsList();
        if (null == baseListDialog) {
            baseListDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14f);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            BasePointWheelAdapter<BasePointsBean> equipmentDialogAdapter = new BasePointWheelAdapter<BasePointsBean>(viewModel.getBasePointsList());
                            wheelView.setAdapter(equipmentDialogAdapter);

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != baseListDialog) {
                                        if (baseListDialog.isVisible()) {
                                            baseListDialog.dismiss();
                                        }
                                    }

                                    // The wheel index is read after dismissing, and it indexes
                                    // typeList, the list taken when this method first built the
                                    // dialog.
                                    int currentItem = wheelView.getCurrentItem();
                                    BasePointsBean basePointsBean = typeList.get(currentItem);
                                    //设置信息
                                    initNote(basePointsBean);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != baseListDialog) {
                                        if (baseListDialog.isVisible()) {
                                            baseListDialog.dismiss();
                                        }
                                    }
                                }
                            });
                            TextView tvTitle = v.findViewById(R.id.tv_name);
                            tvTitle.setText("基地列表");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_list);
        }
        // With no bases loaded the dialog is not shown and a toast asks the user to retry.
        if (typeList.size() > 0) {
            baseListDialog.show();
        } else {
            Toast.makeText(this, "暂未发现基地，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supervisor picker built like the base picker; OK replaces only the supervisor text, leaving
     * the selected base and the other base fields unchanged.
     */
    private void alertMemberList() {
        List<QueryUserMemberBean> typeList = viewModel.getMemberList();
        if (null == memberListDialog) {
            memberListDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14f);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            BasePointWheelAdapter<QueryUserMemberBean> equipmentDialogAdapter = new BasePointWheelAdapter<QueryUserMemberBean>(viewModel.getMemberList());
                            wheelView.setAdapter(equipmentDialogAdapter);

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != memberListDialog) {
                                        if (memberListDialog.isVisible()) {
                                            memberListDialog.dismiss();
                                        }
                                    }

                                    // Writes name and mobile separated by one space, the same
                                    // layout initNote uses, so the commit step's split still takes
                                    // the name as its first token.
                                    int currentItem = wheelView.getCurrentItem();
                                    QueryUserMemberBean memberBean = typeList.get(currentItem);
                                    //设置信息
                                    binding.tvMember.setText(TXUtil.getNoNullString(memberBean.getRealName() + " " + memberBean.getUserMobile()));
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != memberListDialog) {
                                        if (memberListDialog.isVisible()) {
                                            memberListDialog.dismiss();
                                        }
                                    }
                                }
                            });
                            TextView tvTitle = v.findViewById(R.id.tv_name);
                            tvTitle.setText("负责人");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_list);
        }

        // With no members loaded the dialog is not shown and a toast asks the user to retry.
        if (typeList.size() > 0) {
            memberListDialog.show();
        } else {
            Toast.makeText(this, "暂未发现负责人，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type picker. A null list starts the dictionary query with isLoading as its loading flag and
     * opens nothing, leaving the user to tap again. With a list, false returns at once and true
     * builds the dialog on first use and shows it.
     */
    private void alertPointType(boolean isLoading) {
        List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
        if (null == pointTypeList) {
            viewModel.queryDictList(isLoading);
            return;
        }
        if (!isLoading) {
            return;
        }
        if (null == typeDialog) {
            typeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14f);
                            wheelView.setCurrentItem(2);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            // The adapter reads the view model's type list, so its order matches
                            // the index stored later as the current point type.
                            PointTypeWheelAdapter equipmentDialogAdapter = new PointTypeWheelAdapter(viewModel.getPointTypeList());
                            wheelView.setAdapter(equipmentDialogAdapter);

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != typeDialog) {
                                        if (typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                    }

                                    // The list is read again at confirm time, and the wheel index
                                    // picks both the dictionary id that decides the branch and the
                                    // text shown on the form.
                                    int currentItem = wheelView.getCurrentItem();
                                    List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                                    String dictId = pointTypeList.get(currentItem).getDictId();
                                    String dictDesc = pointTypeList.get(currentItem).getDictDesc();
                                    //如果是GIS且已存在GIS点位
                                    if (PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(dictId)
                                            && null != viewModel.getPointResultVosDTO()) {
                                        // This branch does not change the current point type, so
                                        // an earlier selection, or -1 when none was made, remains
                                        // what the commit step checks.
                                        GISResBean.PointResultVosDTO pointResultVosDTO = viewModel.getPointResultVosDTO();
                                        //已存在GIS点位时提示去编辑
                                        if (null != pointResultVosDTO) {
                                            String pointNumber = pointResultVosDTO.getPointNumber();
                                            View viewInflate = LayoutInflater.from(PointsMarkerActivity.this).inflate(R.layout.dialog_two_b, null);
                                            AlertDialog alertDialog = DialogUtils.createDialog(PointsMarkerActivity.this, viewInflate);
                                            TextView text = viewInflate.findViewById(R.id.tv_msg);
                                            // The existing point number fills both placeholders,
                                            // naming the point that already exists and the point
                                            // the user would edit.
                                            text.setText(String.format("当前已存在GIS地图显示点位(%s),\n是否去编辑%s", pointNumber, pointNumber));
                                            viewInflate.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                                                @Override
                                                public void onMyClick(View v) {
                                                    if (alertDialog != null && alertDialog.isShowing()) {
                                                        alertDialog.dismiss();
                                                    }
                                                    Intent intent = new Intent(PointsMarkerActivity.this, PointRecordDetailActivity.class);
                                                    //赋值
                                                    QueryPointListBean.ResultVoListDTO resultVoListDTO = new QueryPointListBean.ResultVoListDTO();
                                                    // Copies the stored GIS point's ids, type,
                                                    // coordinates in all three coordinate sets,
                                                    // altitude, time and description into the record
                                                    // type the detail screen receives under the "flags"
                                                    // extra.
                                                    resultVoListDTO.setPointId(pointResultVosDTO.getPointId());
                                                    resultVoListDTO.setBaseId(pointResultVosDTO.getBaseId());
                                                    resultVoListDTO.setDeptId(pointResultVosDTO.getDeptId());
                                                    resultVoListDTO.setPointNumber(pointResultVosDTO.getPointNumber());
                                                    resultVoListDTO.setPointType(pointResultVosDTO.getPointType());
                                                    resultVoListDTO.setGpsLongitude(pointResultVosDTO.getGpsLongitude());
                                                    resultVoListDTO.setGpsLatitude(pointResultVosDTO.getGpsLatitude());
                                                    resultVoListDTO.setTiandituLongitude(pointResultVosDTO.getTiandituLongitude());
                                                    resultVoListDTO.setTiandituLatitude(pointResultVosDTO.getTiandituLatitude());
                                                    resultVoListDTO.setGaodeLongitude(pointResultVosDTO.getGaodeLongitude());
                                                    resultVoListDTO.setGaodeLatitude(pointResultVosDTO.getGaodeLatitude());
                                                    resultVoListDTO.setGpsAltitude(pointResultVosDTO.getGpsAltitude());
                                                    resultVoListDTO.setGpsTime(pointResultVosDTO.getGpsTime());
                                                    resultVoListDTO.setPointDesc(pointResultVosDTO.getPointDesc());

                                                    intent.putExtra("flags", resultVoListDTO);
                                                    intent.putExtra("deptName", viewModel.getDeptName());
                                                    intent.putExtra("deptId", viewModel.getDeptId());
                                                    startActivity(intent);
                                                }
                                            });

                                            viewInflate.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                                                @Override
                                                public void onMyClick(View v) {
                                                    if (alertDialog != null && alertDialog.isShowing()) {
                                                        alertDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }

                                    } else {
                                        //下一步
                                        viewModel.setCurrentPointType(currentItem);
                                        // The wheel index is saved as the current point type,
                                        // which the commit step checks against -1 and uses to look
                                        // up the dictionary entry again. The note dialog then asks
                                        // for the point remark.
                                        binding.tvPointType.setText(dictDesc);

                                        //温馨提示
                                        alertNote();

                                        //基地类型的点位需要填写基地信息
                                        if (PointType.POINT_TYPE_JD.getType().equals(dictId)) {
                                            //显示出基地信息框
                                            binding.tvNoteInfo.setVisibility(View.VISIBLE);
                                            // Only a base-type point shows the base section; its
                                            // fields are checked at commit only for that type.
                                            binding.llNoteInfo.setVisibility(View.VISIBLE);
                                        } else {
                                            //只填写基本信息
                                            binding.tvNoteInfo.setVisibility(View.GONE);
                                            // For other types the base section is hidden, and
                                            // commit skips the base name, supervisor, address and
                                            // area checks.
                                            binding.llNoteInfo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if (null != typeDialog) {
                                        if (typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                    }
                                }
                            });
                            TextView tvTitle = v.findViewById(R.id.tv_name);
                            tvTitle.setText("点位类型");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        // Shown on every call with true, after the dictionary has loaded once.
        typeDialog.show();
    }

    /**
     * Confirmation dialog and its view: the view is inflated once and reused, while a new dialog
     * is created around it on each commit.
     */
    private AlertDialog dialogConfirmPointInfo;
    private View viewConfirmPointInfo;

    /**
     * Builds the confirmation prompt whose OK runs all commit checks and sends the request; on
     * later calls it detaches the kept view from its old dialog first.
     */
    private void alertConfirmPointInfo() {
        if (null == viewConfirmPointInfo) {
            viewConfirmPointInfo = LayoutInflater.from(this).inflate(R.layout.dialog_two_b, null);
            TextView tv_msg = viewConfirmPointInfo.findViewById(R.id.tv_msg);
            AppCompatButton acb_ok = viewConfirmPointInfo.findViewById(R.id.acb_ok);
            tv_msg.setText("是否保存该点位信息?\n保存前请确保当前位置信息是否正确。");
            acb_ok.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    //关闭
                    //1.检查点位编号 是否为空，为空不做下一步操作
                    viewConfirmPointInfo.findViewById(R.id.iv_cancel).callOnClick();
                    // The dialog is closed before checking, so a failed check shows only a toast
                    // and the user presses commit again. Checks run in order: code, type, remark,
                    // longitude, latitude, then the base fields for base-type points.
                    String pointCode = binding.tvPointCode.getText().toString().trim();
                    if (TextUtils.isEmpty(pointCode)) {
                        Toast.makeText(PointsMarkerActivity.this, "点位编号不能为空~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //2.检查点位类型 是否已被选中
                    int currentPointType = viewModel.getCurrentPointType();
                    // -1 means no type was confirmed in the type picker.
                    if (currentPointType == -1) {
                        Toast.makeText(PointsMarkerActivity.this, "请选择点位类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //3.检查点位备注是否为空，为空 不做下一步操作
                    String pointRemark = binding.etPointNote.getText().toString().trim();
                    // The remark comes from etPointNote, which the note dialog after type
                    // selection fills.
                    if (TextUtils.isEmpty(pointRemark)) {
                        Toast.makeText(PointsMarkerActivity.this, "请输入基地点位备注", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //4.检查当前经度
                    String longitude = binding.tvLon.getText().toString().trim();
                    // Empty coordinates mean neither a GPS fix nor a map pick has filled the form
                    // yet.
                    if (TextUtils.isEmpty(longitude)) {
                        Toast.makeText(PointsMarkerActivity.this, "位置经度不能为空~~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //5.检查当前纬度
                    String latitude = binding.tvLat.getText().toString().trim();
                    if (TextUtils.isEmpty(latitude)) {
                        Toast.makeText(PointsMarkerActivity.this, "位置纬度不能为空~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //6.基地信息检测
                    List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                    // The saved index is used against the current type list to get the dictionary
                    // entry whose id chooses the base or non-base branch.
                    QueryDictResBean queryDictResBean = pointTypeList.get(currentPointType);
                    if (PointType.POINT_TYPE_JD.getType().equals(queryDictResBean.getDictId())) {
                        //6.基地名称 是否为空 为空 不做下一步操作
                        String baseName = binding.tvPointName.getText().toString().trim();
                        // The name comes from tvPointName, prefilled by initNote or typed when no
                        // bases exist.
                        if (TextUtils.isEmpty(baseName)) {
                            Toast.makeText(PointsMarkerActivity.this, "基地名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //7.负责人信息是否为空 为空 不做下一步操作
                        String member = binding.tvMember.getText().toString().trim();
                        if (TextUtils.isEmpty(member)) {
                            Toast.makeText(PointsMarkerActivity.this, "请选择负责人~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //8。地址是否为空为空，不做下一步操作
                        String address = binding.tvAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(address)) {
                            Toast.makeText(PointsMarkerActivity.this, "地址不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //9.基地面积 不为空时，格式是否正确
                        String plotAreaStr = binding.etArea.getText().toString().trim();
                        // Area is optional, but when present it must pass
                        // VerificationUtil.isNumberOrDot.
                        if (!TextUtils.isEmpty(plotAreaStr) && !VerificationUtil.isNumberOrDot(plotAreaStr)) {
                            Toast.makeText(PointsMarkerActivity.this, "请输入正确的基地面积.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //备注
                        String baseRemark = binding.etNote.getText().toString().trim();
                        //判断是否已经存在基地
                        boolean haveBasePoint = viewModel.isHaveBasePoint();
                        // With existing bases a selected base must exist; the point is tied to
                        // that base's id and the base record is updated with the form values
                        // before the point is sent.
                        if (haveBasePoint) {
                            //检查是否已选择基地
                            BasePointsBean basePointsBean = viewModel.getBasePointsBean();
                            if (null == basePointsBean) {
                                Toast.makeText(PointsMarkerActivity.this, "请选择基地", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The button stays disabled with "请稍等" until the insert observers, the
                            // base-option observer's missing-id branch or error() restore it.
                            binding.btnCommit.setEnabled(false);
                            binding.btnCommit.setText("请稍等");
                            //上报点位
                            String time = binding.tvTime.getText().toString().trim();
                            // Reads back the time written by the receiver or the map pick; text
                            // that does not parse falls back to the current time.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date;
                            try {
                                date = format.parse(time);
                            } catch (ParseException e) {
                                date = new Date();
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Altitude is sent only when the field holds text; it is never parsed
                            // or checked as a number here.
                            String gpsAltitude = binding.tvAltitude.getText().toString().trim();//海拔
                            InsertPointBean insertPointBean = new InsertPointBean();
                            insertPointBean.setDeptId(viewModel.getDeptId());
                            // The selected base's id is attached now, so the base-option step
                            // later finds a base id unless the base itself has none.
                            insertPointBean.setBaseId(basePointsBean.getBaseId());
                            insertPointBean.setPointNumber(pointCode);
                            insertPointBean.setPointType(queryDictResBean.getDictId());
                            insertPointBean.setLatitude(latitude);
                            insertPointBean.setLongitude(longitude);
                            insertPointBean.setRemark(pointRemark);
                            insertPointBean.setGpsTime(format.format(date));
                            if (!TextUtils.isEmpty(gpsAltitude)) {
                                insertPointBean.setGpsAltitude(gpsAltitude);
                            }
                            //修改基地
                            BaseUpdateRequestBean updateBase = new BaseUpdateRequestBean();
                            // The update carries dept id, address, name and base id, with the
                            // supervisor taken from the member text; area and remark are added
                            // only when not empty.
                            updateBase.setDeptId(viewModel.getDeptId());
                            updateBase.setAddress(address);
                            updateBase.setBaseName(baseName);
                            updateBase.setBaseId(basePointsBean.getBaseId());
                            // For "X 1" the split gives ["X", "1"] and "X" becomes the supervisor;
                            // the member text was already checked to be non-empty.
                            String[] strings = member.split(" ");
                            if (strings.length == 0) {
                                updateBase.setSupervisor(member);
                            } else {
                                updateBase.setSupervisor(strings[0]);
                            }
                            // The update time is the point's time in epoch milliseconds, so the
                            // base and point carry the same instant.
                            updateBase.updateTime = date.getTime();
                            if (!TextUtils.isEmpty(plotAreaStr)) {
                                updateBase.setPlotArea(plotAreaStr);
                            }
                            if (!TextUtils.isEmpty(baseRemark)) {
                                updateBase.setRemark(baseRemark);
                            }
                            // Sends the update JSON together with the insert bean; the point
                            // itself is inserted by the base-option observer once it receives a
                            // bean with a base id.
                            String upDataBaseJson = JsonUtil.toJson(updateBase);
                            viewModel.upDataBase(upDataBaseJson, insertPointBean);
                        } else {
                            //不存在基地
                            //自定义基地
                            binding.btnCommit.setEnabled(false);
                            // Disabled for the same reason as in the existing-base branch, until
                            // an observer or error() restores it.
                            binding.btnCommit.setText("请稍等");
                            //上报点位
                            String time = binding.tvTime.getText().toString().trim();
                            // Same time handling as in the existing-base branch: the shown time,
                            // or the current time when it does not parse.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date;
                            try {
                                date = format.parse(time);
                            } catch (ParseException e) {
                                date = new Date();
                                e.printStackTrace();
                            }
                            String gpsAltitude = binding.tvAltitude.getText().toString().trim();//海拔
                            // No base id is set yet; the base-option observer sends the point only
                            // once its bean carries one, and otherwise stops with a toast.
                            InsertPointBean insertPointBean = new InsertPointBean();
                            insertPointBean.setDeptId(viewModel.getDeptId());
                            insertPointBean.setPointNumber(pointCode);
                            insertPointBean.setPointType(queryDictResBean.getDictId());
                            insertPointBean.setLatitude(latitude);
                            insertPointBean.setLongitude(longitude);
                            insertPointBean.setRemark(pointRemark);
                            insertPointBean.setGpsTime(format.format(date));
                            if (!TextUtils.isEmpty(gpsAltitude)) {
                                insertPointBean.setGpsAltitude(gpsAltitude);
                            }
                            //添加基地-来自点位上报入口
                            BaseAddRequestBean baseAddRequestBean = new BaseAddRequestBean();
                            // The new base gets the address, name, supervisor and dept id from the
                            // form, with area and remark only when entered.
                            baseAddRequestBean.setAddress(address);
                            baseAddRequestBean.setBaseName(baseName);
                            // Same supervisor rule as the update: the first space-separated token
                            // of the member text.
                            String[] strings = member.split(" ");
                            if (strings.length == 0) {
                                baseAddRequestBean.setSupervisor(member);
                            } else {
                                baseAddRequestBean.setSupervisor(strings[0]);
                            }
                            baseAddRequestBean.setDeptId(viewModel.getDeptId());
                            // The creation time is the point's time in epoch milliseconds.
                            baseAddRequestBean.createTime = date.getTime();
                            if (!TextUtils.isEmpty(plotAreaStr)) {
                                baseAddRequestBean.setPlotArea(plotAreaStr);
                            }
                            if (!TextUtils.isEmpty(baseRemark)) {
                                baseAddRequestBean.setRemark(baseRemark);
                            }
                            String baseJsonStr = JsonUtil.toJson(baseAddRequestBean);
                            // Sends the new base's JSON along with the point bean; the point is
                            // inserted from the base-option observer, as with the update.
                            viewModel.addBase(baseJsonStr, insertPointBean);
                        }
                    } else {
                        //非基地信息上报
                        binding.btnCommit.setEnabled(false);
                        // Non-base points skip the base step and go straight to insertion, without
                        // a base id.
                        binding.btnCommit.setText("请稍等");
                        String gpsAltitude = binding.tvAltitude.getText().toString().trim();//海拔
                        String time = binding.tvTime.getText().toString().trim();
                        // The point time comes from the form, or is the current time when the text
                        // does not parse.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date;
                        try {
                            date = format.parse(time);
                        } catch (ParseException e) {
                            date = new Date();
                            e.printStackTrace();
                        }
                        InsertPointBean insertPointBean = new InsertPointBean();
                        insertPointBean.setDeptId(viewModel.getDeptId());
                        insertPointBean.setPointNumber(pointCode);
                        insertPointBean.setPointType(queryDictResBean.getDictId());
                        insertPointBean.setLatitude(latitude);
                        insertPointBean.setLongitude(longitude);
                        insertPointBean.setGpsTime(format.format(date));
                        // The note required in step 3 is sent as the remark for non-base points
                        // too.
                        insertPointBean.setRemark(pointRemark);
                        // Altitude is optional here as well and is sent only when the field has
                        // text.
                        if (!TextUtils.isEmpty(gpsAltitude)) {
                            insertPointBean.setGpsAltitude(gpsAltitude);
                        }
                        //上报点位
                        viewModel.insertPlatformEnterpriseBasePoint(insertPointBean);
                    }
                }
            });

            // Both the close icon and the OK handler's first step go through this listener, which
            // dismisses only a dialog that is still showing.
            viewConfirmPointInfo.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (null != dialogConfirmPointInfo) {
                        if (dialogConfirmPointInfo.isShowing()) {
                            dialogConfirmPointInfo.dismiss();
                        }
                    }
                }
            });
        } else {
            // The reused view is still attached to the previous dialog's window, and Android lets
            // a view have only one parent, so it is removed before being placed in the new dialog.
            ViewGroup parent = (ViewGroup) viewConfirmPointInfo.getParent();
            parent.removeView(viewConfirmPointInfo);
        }
        // A new dialog is made on every commit around the same view, so earlier listeners keep
        // working with the latest dialogNote.
        dialogConfirmPointInfo = DialogUtils.createDialog(this, viewConfirmPointInfo);
    }

    /**
     * Note prompt shown after a type is confirmed. Its OK requires non-empty text, closes the
     * dialog and copies the text into the point remark field that commit checks.
     */
    public void alertNote() {
        if (null == viewNote) {
            viewNote = LayoutInflater.from(this).inflate(R.layout.dialog_note, null);
            viewNote.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    AppCompatEditText viewById = viewNote.findViewById(R.id.et_msg);
                    String msg = viewById.getText().toString().trim();
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(PointsMarkerActivity.this, "请输入备注信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Closes through the cancel listener, which dismisses the current noteDialog,
                    // before writing the text into the form.
                    viewNote.findViewById(R.id.iv_cancel).callOnClick();
                    //赋值
                    binding.etPointNote.setText(msg);
                }
            });
            viewNote.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    if (null != noteDialog) {
                        if (noteDialog.isShowing()) {
                            noteDialog.dismiss();
                        }
                    }
                }
            });
        } else {
            // The reused note view must leave its previous dialog's parent before
            // DialogUtils.createDialog can attach it to a new one.
            ViewGroup parent = (ViewGroup) viewNote.getParent();
            parent.removeView(viewNote);
        }
        noteDialog = DialogUtils.createDialog(this, viewNote);
    }

    private void getLocationInfo() {
        // Binding goes ahead only when GpsUtil reports GPS as on; otherwise the user is offered
        // the system location settings.
        boolean checkGPS = GpsUtil.checkGps(this);
        if (checkGPS) {
            // The button stays disabled until LocationReceiver or a map pick re-enables it, or
            // until binding fails right away.
            binding.btnAgain.setEnabled(false);
            binding.btnAgain.setText("位置获取中...");
            gpsIntent = new Intent(PointsMarkerActivity.this, GPSGetLoctionService.class);
            // BIND_AUTO_CREATE starts the service for this binding; false means the bind could not
            // be made, so the button is restored at once.
            boolean bo = bindService(gpsIntent, this.connection, Context.BIND_AUTO_CREATE);
            if (!bo) {
                Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
                binding.btnAgain.setEnabled(true);
                binding.btnAgain.setText("重新获取");
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示")
                    .setMessage("该页面需要使用GPS获取您的位置，请先开启GPS功能。");
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The settings screen opens only above API level 15; on older versions the
                    // dialog just closes.
                    if (Build.VERSION.SDK_INT > 15) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * The base name can be typed only when no bases were loaded (true); with bases it is locked to
     * the picked base's name.
     */
    private void initBasePointsStyle(boolean isNew) {
        binding.tvPointName.setEnabled(isNew);
    }

    private void submit() {
        // Opening the dialog is the only step here; checks and requests run from its OK button.
        alertConfirmPointInfo();
    }

    /**
     * 获取定位点信息
     */
    private class LocationReceiver extends BroadcastReceiver {

        /**
         * Unbinds first so each bind gives one location; "重新获取" binds again for a new fix. A
         * missing location extra leaves the form and the disabled button as they were.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                unbindService(connection);//收到定位后解绑定位服务
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != intent) {
                Location location = intent.getParcelableExtra("location");
                if (null != location) {
                    // Marks the coordinates as GPS coordinates, replacing the map-picker type set
                    // on a pick with request code 11.
                    viewModel.setCoordinateType(MapType.TYPE_GPS.getMapType());
                    // The address comes from the location's extras bundle under "address", not
                    // from the map picker's fields.
                    String address = location.getExtras().getString("address");
                    binding.tvLon.setText(location.getLongitude() + "");
                    binding.tvLat.setText(location.getLatitude() + "");
                    binding.tvAltitude.setText(location.getAltitude() + "");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The fix time is epoch milliseconds formatted with the same pattern the
                        // commit step parses back.
                        binding.tvTime.setText(formatter.format(new Date(location.getTime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.tvAddress.setText(address);
                    // Ending the fix restores the refresh button so another location can be
                    // requested.
                    binding.btnAgain.setEnabled(true);
                    binding.btnAgain.setText("重新获取");
                }
            }
        }

    }
}
