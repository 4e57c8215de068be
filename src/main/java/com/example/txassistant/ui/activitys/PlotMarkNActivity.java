/*
 * Shows a satellite map with a location dot and a bottom panel with two mutually exclusive modes,
 * xc and yd, kept in sync by selectType. Start first requires GPS. In xc mode,
 * methodRequiresLocationPermission validates the interval, starts GPSPlotService, stores the
 * interval and mode through SpUtil, opens EnclosureActivity and closes this screen. In yd mode it
 * opens EnclosureAnotherActivity directly. Both pass the point and name picked through
 * PointMarkForMapActivity. The map's location callback keeps the view model's default point
 * current for the recenter button, and the MapView receives each lifecycle call.
 */
package com.example.txassistant.ui.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.contrarywind.view.WheelView;
import com.example.txassistant.GPSPlotService;
import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.TimeUnitBean;
import com.example.txassistant.databinding.ActivityPlotMarkNactivityBinding;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.enums.TimeUnit;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BasePointWheelAdapter;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.ScreenUtils;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PlotMarkViewModel;
import com.example.txassistant.weight.TitleBar;

import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PlotMarkNActivity extends BaseTitileActivity<PlotMarkViewModel> implements AMap.OnMyLocationChangeListener {
    private ActivityPlotMarkNactivityBinding binding;
    private static final int LOCATION_CODE = 1;
    private MapView mapView;
    /**
     * The single pin for the searched point; addPointFlag removes the previous one before adding a
     * new one, so at most one exists.
     */
    private Marker locationMarker;
    /**
     * Text view inside the custom title view; it stays null until setTitlebar inflates it, which
     * is why readers check for null.
     */
    private TextView tvSearchName;
    private AMap aMap;
    /**
     * Last measured gap between the root height and the visible frame; it starts at 0, so a first
     * layout pass with no keyboard changes nothing.
     */
    private int oldDiff = 0;
    /**
     * Built lazily on the first alertMemberList call and reused afterwards.
     */
    private BottomDialog timeListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is created in code so that the initial camera from initDefaultPoint applies. It
        // must exist before initView, which calls mapView.getMap(), and its onCreate must run
        // before any other MapView call.
        mapView = new MapView(this, initDefaultPoint());
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // binding.flMap is only usable here because super.onCreate has already run, and the layout
        // built by getLayoutView is what holds flMap.
        binding.flMap.addView(mapView, layoutParams);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPlotMarkNactivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotMarkViewModel initViewModel() {
        return new ViewModelProvider(this).get(PlotMarkViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        LinearLayout linearLayout = findViewById(R.id.ll_content_t);
        // Turns off system-window padding on the base content container, so the layout is not
        // inset for system bars behind the transparent title bar.
        linearLayout.setFitsSystemWindows(false);
        setTitlebar();
        // The default mode is set before the checkbox listeners are attached below, so this
        // initial setChecked does not trigger them.
        selectType(0);
        // aMap is null only on the first call; the style and location listener are therefore
        // registered once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            initLocationStyle();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // The built-in location button is hidden because ivLocation does the recentering.
        uiSettings.setMyLocationButtonEnabled(false);

        listenKeyboardVisible();

        // selectType calls setChecked on both boxes, which re-enters these listeners. It settles
        // because CompoundButton only notifies on a real change. For example, checking yd runs
        // selectType(1), which unchecks xc, whose listener runs selectType(1) again; that second
        // call changes nothing, so no further callbacks fire. Unchecking the active box switches
        // to the other mode, so exactly one stays checked.
        binding.checkboxXc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //巡查
                    selectType(0);
                } else {
                    //囤点
                    selectType(1);
                }
            }
        });
        binding.checkboxYd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //囤点
                    selectType(1);
                } else {
                    //巡查
                    selectType(0);
                }
            }
        });
        binding.btnStart.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!GpsUtil.checkGps(PlotMarkNActivity.this)) {
                    // The dialog opens the settings screen with startActivity, not for a result,
                    // so after enabling GPS the user has to press start again.
                    openGps();
                    return;
                }
                if (binding.checkboxXc.isChecked()) {
                    GpsUtil gpsUtil = new GpsUtil();
                    boolean open = GpsUtil.checkGps(PlotMarkNActivity.this);
                    if (!open) {  // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                    } else {
                        methodRequiresLocationPermission();
                    }
                } else if (binding.checkboxYd.isChecked()) {
                    // The yd path needs no interval or location permission, only records the mode
                    // after launching, and leaves this screen open.
                    String name = "";
                    if (tvSearchName != null) {
                        name = tvSearchName.getText().toString().trim();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("flags", viewModel.getSearchLatLng());
                    bundle.putString("name", name);
                    startActivity(EnclosureAnotherActivity.class, bundle);
                    SpUtil.put(getApplicationContext(), "ydxc", PlotAreaType.Type_YD.getType());
                }
            }
        });
        binding.llTimeUnit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                alertMemberList();
            }
        });

        binding.ivLocation.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Recenters at zoom 16 on the last fix stored by onMyLocationChange.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.getDefaultLatLng(), 16));
            }
        });
    }

    private void listenKeyboardVisible() {
        final View activityRoot = getWindow().getDecorView();
        if (activityRoot == null) return;
        // Registered on every call with no removal, so this method is meant to run once per
        // activity.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(r);
                // The diff is the full root height minus the visible frame, in raw pixels. For
                // example, a 2400 px root with a 1500 px visible frame gives 900, which is over
                // 200, so the keyboard counts as shown. Status and navigation bars add to the diff
                // even without a keyboard.
                int diff = (activityRoot.getRootView().getHeight() - r.height());
                boolean visible = diff > 200;
                // Setting the height lays the page out again, so it is set only when the diff
                // changes; otherwise every layout pass would start another one.
                if (diff == oldDiff) {
                    return;
                }
                oldDiff = diff;
                // The bottom panel grows to 520dp while the keyboard is shown and returns to 278dp
                // otherwise.
                if (visible) {
                    ViewGroup.LayoutParams layoutParams1 = binding.llBotton.getLayoutParams();
                    layoutParams1.height = ScreenUtils.dp2PxInt(getApplicationContext(), 520);
                    binding.llBotton.setLayoutParams(layoutParams1);
                } else {
                    ViewGroup.LayoutParams layoutParams1 = binding.llBotton.getLayoutParams();
                    layoutParams1.height = ScreenUtils.dp2PxInt(getApplicationContext(), 278);
                    binding.llBotton.setLayoutParams(layoutParams1);
                }
            }
        });
    }

    @AfterPermissionGranted(LOCATION_CODE)
    private void methodRequiresLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Validation runs in order: empty, not an integer, not positive. For example, "abc"
            // fails parsing, "0" fails the last check, and "5" continues. Each failure shows a
            // toast and stops before the service starts.
            String radius = binding.etInterval.getText().toString().trim();
            if (TextUtils.isEmpty(radius)) {
                Toast.makeText(this, "请输入上报间隔时间~", Toast.LENGTH_SHORT).show();
                return;
            }
            int radiuInt;
            try {
                radiuInt = Integer.parseInt(radius);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入上报间隔时间~", Toast.LENGTH_SHORT).show();
                return;
            }
            if (radiuInt <= 0) {
                Toast.makeText(this, "上报间隔时间必须大于0~", Toast.LENGTH_SHORT).show();
                return;
            }
            // The service start is requested before computeTime writes the interval and the mode
            // is saved to SpUtil.
            openService();
            computeTime(radiuInt);
            SpUtil.put(getApplicationContext(), "ydxc", PlotAreaType.Type_XC.getType());
            String name = "";
            if (tvSearchName != null) {
                name = tvSearchName.getText().toString().trim();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("flags", viewModel.getSearchLatLng());
            bundle.putString("name", name);
            startActivity(EnclosureActivity.class, bundle);
            // This screen closes after launching EnclosureActivity, so back does not return here
            // on the xc path.
            finish();
        } else {
            // Once granted, the annotation lets this method run again, which repeats the interval
            // validation against the current field.
            EasyPermissions.requestPermissions(this, "定位是必要权限，请先设置权限！", LOCATION_CODE, perms);
        }
    }

    /**
     * Reads the unit chosen in the wheel dialog through viewModel.currentTimeUnitType, an index
     * into getTimeUnitList. Seconds are stored unchanged, and minutes are multiplied by 60, so 5
     * minutes stores 300 under "intervalxc" with the minute type under "intervalxcunit". For any
     * other unit id, no unit key is written and the value is stored unchanged.
     */
    private int computeTime(int radius) {
        TimeUnitBean timeUnitBean = viewModel.getTimeUnitList().get(viewModel.currentTimeUnitType);
        int newRadius = radius;
        if (TimeUnit.TIME_UNIT_S.getTimeType().equals(timeUnitBean.getTimeId())) {
            SpUtil.put(getApplicationContext(), "intervalxcunit", TimeUnit.TIME_UNIT_S.getTimeType());
        } else if (TimeUnit.TIME_UNIT_M.getTimeType().equals(timeUnitBean.getTimeId())) {
            SpUtil.put(getApplicationContext(), "intervalxcunit", TimeUnit.TIME_UNIT_M.getTimeType());
            newRadius = radius * 60;
        }
        SpUtil.put(getApplicationContext(), "intervalxc", newRadius);
        return newRadius;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 is the place picker opened from the title view.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String cityName = poiItem.getCityName();
            String areaName = poiItem.getAdName();
            String addressName = poiItem.getSnippet();
            String markName = poiItem.getTitle();
            TXUtil.getNoNullString(cityName);
            TXUtil.getNoNullString(areaName);
            TXUtil.getNoNullString(addressName);
            TXUtil.getNoNullString(markName);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            double latitude = latLonPoint.getLatitude();
            double longitude = latLonPoint.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            // The picked place drives four things: the camera, the view model's search point that
            // the start button later sends as "flags", the title text and the pin.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            viewModel.setSearchLatLng(latLng);
            if (tvSearchName != null) {
                tvSearchName.setText(TXUtil.getNoNullString(markName));
            }
            addPointFlag(latLng);
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            methodRequiresLocationPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    public void openGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The single button is registered as the negative button; the dialog has no cancel action
        // besides dismissing it.
        builder.setTitle("温馨提示").setMessage("该功能需要使用GPS获取您的位置，请先开启GPS功能。");

        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (android.os.Build.VERSION.SDK_INT > 15) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
                return;
            }
        });
        builder.show();
    }

    //设置定位蓝点
    private void initLocationStyle() {
        // Enables the my-location layer and registers this activity for onMyLocationChange, which
        // is the only place the recenter point is updated.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
    }

    private void setTitlebar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftImageResource(R.mipmap.btn_back_e);
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        // The title view is inflated without a parent and handed to the title bar; clicking
        // anywhere on it opens the place picker with request 11, whose result onActivityResult
        // handles.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_search_content, null);
        tvSearchName = view.findViewById(R.id.tv_search_name);
        titleBar.setCustomTitle(view);
        titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
        view.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(PlotMarkNActivity.this, PointMarkForMapActivity.class);
                startActivityForResult(intent, 11);
            }
        });
    }

    private void alertMemberList() {
        // The OK handler indexes the list fetched on the call that built the dialog, while the
        // wheel adapter is filled from getTimeUnitList at the moment bindView runs.
        List<TimeUnitBean> typeList = viewModel.getTimeUnitList();
        if (timeListDialog == null) {
            timeListDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {

                @Override
                public void bindView(View v) {
                    WheelView wheelView = v.findViewById(R.id.wheelview);
                    wheelView.setTextSize(14);
                    wheelView.setCyclic(false);
                    wheelView.setTextXOffset(1);
                    wheelView.setAdapter(new BasePointWheelAdapter(viewModel.getTimeUnitList()));
                    View ok = v.findViewById(R.id.tv_ok);
                    ok.setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            // Dismisses first, then stores the wheel index that computeTime later
                            // reads and shows the unit's label in the panel.
                            if (timeListDialog != null && timeListDialog.isVisible()) {
                                timeListDialog.dismiss();
                            }
                            int currentItem = wheelView.getCurrentItem();
                            TimeUnitBean timeUnitBean = typeList.get(currentItem);
                            viewModel.currentTimeUnitType = currentItem;
                            binding.tvTimeUnit.setText(TXUtil.getNoNullString(timeUnitBean.getTimeUnit()));
                        }
                    });
                    View cancle = v.findViewById(R.id.tv_cancel);
                    cancle.setOnClickListener(new OnMyClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            if (timeListDialog != null && timeListDialog.isVisible()) {
                                timeListDialog.dismiss();
                            }
                        }
                    });
                    TextView tvName = v.findViewById(R.id.tv_name);
                    tvName.setText("时间单位");
                }
            }).setLayoutRes(R.layout.bottom_base_list);
        }
        // With an empty list no dialog is shown, only a toast, so currentTimeUnitType keeps its
        // earlier value.
        if (typeList.size() > 0) {
            timeListDialog.show();
        } else {
            Toast.makeText(this, "暂未发现时间单位，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 0 selects xc and shows the interval settings row, type 1 selects yd and hides it, and
     * any other value changes nothing. The row is made invisible rather than gone, so the panel
     * layout does not shift.
     */
    private void selectType(int type) {
        if (type == 0) {
            binding.checkboxXc.setChecked(true);
            binding.checkboxYd.setChecked(false);

            binding.ivXc.setVisibility(View.VISIBLE);
            binding.ivYd.setVisibility(View.INVISIBLE);

            binding.flXc.setBackgroundResource(R.drawable.shape_bg_1a_tran_storke_2eb574_r4);
            binding.flYd.setBackgroundResource(R.drawable.shape_bg_f5f5f6_storke_e3e3e3_r4);

            binding.tvSetting.setVisibility(View.VISIBLE);
            binding.llSetting.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.checkboxXc.setChecked(false);
            binding.checkboxYd.setChecked(true);

            binding.ivXc.setVisibility(View.INVISIBLE);
            binding.ivYd.setVisibility(View.VISIBLE);

            binding.flXc.setBackgroundResource(R.drawable.shape_bg_f5f5f6_storke_e3e3e3_r4);
            binding.flYd.setBackgroundResource(R.drawable.shape_bg_1a_tran_storke_2eb574_r4);

            binding.tvSetting.setVisibility(View.INVISIBLE);
            binding.llSetting.setVisibility(View.INVISIBLE);
        }
    }

    private AMapOptions initDefaultPoint() {
        AMapOptions aMapOptions = new AMapOptions();
        // The camera starts at TXUtil.LUJIAZUI until the user recenters or picks a place.
        aMapOptions.camera(TXUtil.LUJIAZUI);
        return aMapOptions;
    }

    private void addPointFlag(LatLng latLng) {
        clearPointFalg();

        // Anchored at the icon's centre and raised to z-index 1 so it draws above markers at the
        // default level.
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        locationMarker.setPosition(latLng);
        locationMarker.setZIndex(1);
    }

    private void clearPointFalg() {
        if (locationMarker != null && !locationMarker.isRemoved()) {
            locationMarker.remove();
        }
    }

    public void openService() {
        Context context = getApplicationContext();
        // Relies on GPSPlotService's static serviceIsLive flag rather than querying running
        // services. On Android O and later, a service started with startForegroundService must
        // call startForeground soon after, or the system stops it.
        if (!GPSPlotService.serviceIsLive) {
            Toast.makeText(this, "开始圈地", Toast.LENGTH_SHORT).show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, GPSPlotService.class));
            } else {
                context.startService(new Intent(context, GPSPlotService.class));
            }
        } else {
            Toast.makeText(this, "正在圈地", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        LatLng mLatlng = new LatLng(lat, lon);
        // Every fix overwrites the default point without moving the camera or adding a marker;
        // only ivLocation uses it.
        viewModel.setDefaultLatLng(mLatlng);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
