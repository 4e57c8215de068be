/*
 * Screen for marking a land plot's boundary on an AMap satellite map and submitting it together
 * with its code, type, name, person in charge and base. It reads the department from the launching
 * intent and asks PlotScopeViewModel for the department address, the plot count, the plot-type
 * dictionary, the bases and the members, then fills the form from the LiveData results observed in
 * initViewObservable. Boundary points come from stored points, drawn by drawArea or drawXcArea
 * according to the "ydxc" preference or the flags extra in onNewIntent, or from live
 * GPSPlotService fixes delivered by broadcast. All of them accumulate in viewModel.polygonOptions,
 * from which the area, mu and perimeter labels are computed. submit checks the form text and then
 * either adds a new plot or updates the one picked in PlotListActivity, depending on
 * viewModel.isUpdataPlot.
 */
package com.example.txassistant.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.contrarywind.view.WheelView;
import com.example.txassistant.GPSGetLoctionService;
import com.example.txassistant.GPSPlotService;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.beans.PlotInfo;
import com.example.txassistant.beans.PlotSubmitInfo;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPlotResBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.beans.UpdatePlotBean;
import com.example.txassistant.databinding.ActivityPlotScopeBinding;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.enums.PlotType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BasePointWheelAdapter;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.utils.log.XLog;
import com.example.txassistant.viewmodel.PlotScopeViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Listens for map taps so that a tap decides which marking screen to open. The lifecycle callbacks
 * below forward to mapView, which the AMap SDK requires for the map to render and to release its
 * resources.
 */
public class PlotScopeActivity extends BaseTitileActivity<PlotScopeViewModel> implements AMap.OnMapClickListener {
    /**
     * Built in code rather than in the layout so that AMapOptions carrying the initial camera can
     * be passed to the constructor, then added into binding.flMap.
     */
    private MapView mapView;
    /**
     * Map controller taken from mapView once in initView; every drawing method uses it, so none of
     * them may run before initView.
     */
    private AMap aMap;
    private ActivityPlotScopeBinding binding;
    /**
     * Bottom pickers are built lazily on first use and then kept and reused; their OK handlers
     * write the chosen entry back into the form labels and, for type and base, into viewModel.
     */
    private BottomDialog typeDialog;
    private BottomDialog baseListDialog;
    private BottomDialog memberListDialog;
    /**
     * Its pending callbacks are cleared and the reference is dropped in onDestroy.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this, initDefaultPoint());
        //必须要写
        mapView.onCreate(savedInstanceState);
        // The map fills its whole container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.flMap.addView(mapView,params);
        initView();
        initViewObservable();
        initData();
    }



    @Override
    public View getLayoutView() {
        // Inflates the view binding once; every later access to binding depends on this having
        // run.
        binding = ActivityPlotScopeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotScopeViewModel initViewModel() {
        // Scoped to this activity through ViewModelProvider, so the same ViewModel instance
        // survives configuration changes.
        return new ViewModelProvider(this).get(PlotScopeViewModel.class);
    }

    @Override
    public void initView() {

        LinearLayout llContentT = (LinearLayout)findViewById(R.id.ll_content_t);
        // Turns off fitsSystemWindows so this container does not pad itself for the system bars.
        llContentT.setFitsSystemWindows(false);
        setTitlebar();

        // Department name and id come from the launching intent; an empty deptId makes initData
        // show the empty state and skip every request.
        Intent  intent = getIntent();
        if(intent!=null){
            String deptName = intent.getStringExtra("deptName");
            String deptId = intent.getStringExtra("deptId");
            viewModel.setDeptName(deptName);
            viewModel.setDeptId(deptId);
        }

        // Guard so the controller is fetched and configured only once.
        if(aMap==null){
            //初始化地图控制器对象
            aMap = mapView.getMap();
            //默认使用卫星地图类型
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            //地图的click监听
            aMap.addOnMapClickListener(this);
        }

        //不显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },500);

        // getNoNullString keeps a missing department name from being passed to setText as null.
        binding.tvDeptName.setText(TXUtil.getNoNullString(viewModel.getDeptName()));

        // The "ydxc" preference picks which stored set of points to draw on entry: Type_YD draws
        // EnclosureABean points already in AMap coordinates, Type_XC draws Location fixes that
        // need GPS conversion, and any other value leaves the map empty.
        int ydxc = SpUtil.getInt(getApplicationContext(),"ydxc");
        if(PlotAreaType.Type_YD.getType() == ydxc){
            //一进来时就展示地块
            drawArea();
        }
        if(PlotAreaType.Type_XC.getType() == ydxc){
            //一进来时就展示地块
            drawXcArea();
        }

        // Listeners are attached last, after the map and the form have been set up.
        initListener();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Plot-count result: the next plot code is proposed as count plus one, so a count of 3
        // shows "地块4". It also starts the dictionary query with false, unlike row taps which pass
        // true; the response's flag then decides whether the type picker opens.
        viewModel.getQueryPlotLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> response) {
                viewModel.queryDictList(false);
                int count = response.body().count;
                binding.tvPlotCode.setText(String.format("地块%d",count +1));
            }
        });
        viewModel.getQueryPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed plot query replaces the content with the container's error view.
                container.showError();
            }
        });
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // Dictionary result: the plot type defaults to the entry whose dictId equals
                // POINT_TYPE_JD.
                List<QueryDictResBean> pointTypeList = response.body().data;
                //地块类型默认为基地
                for (int i = 0; i < pointTypeList.size(); i++) {
                    QueryDictResBean pointType = pointTypeList.get(i);
                    if(PlotType.POINT_TYPE_JD.getType().equals(pointType.getDictId())){
                        viewModel.setCurrentPointType(i);
                        String dictDesc = pointType.getDictDesc();
                        binding.tvPlotTypeName.setText(TXUtil.getNoNullString(dictDesc));
                    }
                }
                // Re-enables the type row that initData or a tap disabled before the request.
                isEnableQueryPlotType(true);
                viewModel.setPointTypeList(pointTypeList);

                // With flag set the picker opens at once, the same as when the user tapped the row
                // before the list had loaded.
                if(response.body().flag){
                    alertPointType(true);
                }
                container.showContent();


            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After a failure the row is enabled again so a tap can retry; a tap with a null
                // or empty list starts a new query.
                container.showError();
                isEnableQueryPlotType(true);
            }
        });
        viewModel.getBasePointLiveData().observe(this, new Observer<Response<ResponseBean<List<BasePointsBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<BasePointsBean>>> response) {
                // Base list result: the row is enabled first so that it is usable even when the
                // list turns out empty.
                isEnableBasePoint(true);
                List<BasePointsBean> basePoints = response.body().data;
                // On an empty or null list the stored list is left as it was, so the next tap on
                // the row queries again.
                if(basePoints==null || basePoints.size()<=0) {
                    return ;
                }
                viewModel.setBasePointsList(basePoints);
                //将系统定义的基地作为默认基地
                for (int i = 0; i < basePoints.size(); i++) {
                    BasePointsBean basePoint = basePoints.get(i);
                    String defaultStatus = basePoint.getDefaultStatus();
                    if("1".equalsIgnoreCase(defaultStatus)){
                        binding.tvBasePointName.setText(TXUtil.getNoNullString(basePoint.getBaseName()));
                        viewModel.setCurrentBasePoint(i);
                        break;
                    }
                }
                // Opens the picker so the user can confirm or change the preselected base.
                alertBaseName();
            }
        });
        viewModel.getBasePointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                isEnableBasePoint(true);
            }
        });

        viewModel.getQueryUserMemberLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryUserMemberBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                // Member result: an empty list only shows a toast and stores nothing, so the next
                // tap queries again.
                isEnableMember(true);
                List<QueryUserMemberBean> members = response.body().data;
                if(members==null || members.size()<=0){
                    Toast.makeText(PlotScopeActivity.this,"未发现负责人",Toast.LENGTH_SHORT).show();
                    return ;
                }
                viewModel.setMemberList(members);
                alertMemberList();
            }
        });
        viewModel.getQueryUserMemberErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                isEnableMember(true);
            }
        });

        viewModel.getDeptInfoLiveData().observe(this, new Observer<QueryAllDeptListBean>() {
            @Override
            public void onChanged(QueryAllDeptListBean bean) {
                // The department's detailed address fills the address label; a null bean leaves it
                // untouched. The location broadcast in LocationReceiver may overwrite it later.
                if(bean == null){
                    return;
                }
                String detailedAddress = bean.getDetailedAddress();
                binding.tvAddress.setText(TXUtil.getNoNullString(detailedAddress));
            }
        });
        viewModel.getAddPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An add failure restores the submit button that submit locked as "请稍等".
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });
        viewModel.getInsertPlatForRegionLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Success: closing the dialog opens the record list and finishes this screen.
                SuccDialog succDialog = new SuccDialog(PlotScopeActivity.this);
                succDialog.setTv_des("提交成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        startActivity(PlotScopeRecordActivity.class);
                        finish();
                    }
                });

                // The button is restored at once as well, independently of the dialog.
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

        viewModel.getInsertPlatForRegionErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failure of the region insert restores the submit button as well.
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

        viewModel.getUpdatePlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Update failures restore it too; both addPlot and updatePlot, which submit
                // starts, have an error observer here that undoes the locked state.
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        if(TextUtils.isEmpty(viewModel.getDeptId())){
            container.showEmpty();
        }else {
            // The type row stays disabled until the dictionary result or its error arrives.
            isEnableQueryPlotType(false);
            viewModel.getDeptInfo(viewModel.getDeptId());

            //不先知道部门id，无法查询地块
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GPSGetLoctionService.action_location_flag);
            intentFilter.addAction(GPSPlotService.LOCATION_ACTION);
            receiver = new LocationReceiver();
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            // Its result sets the plot code and then chains the dictionary query.
            viewModel.queryPlatformEnterprisePlotRegionList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent == null){
            return;
        }
        int flags = intent.getIntExtra("flags",0);
        if(PlotAreaType.Type_YD.getType() == flags){
            drawArea();
        }else if(PlotAreaType.Type_XC.getType() == flags){
            // On-site case: the PlotInfo under "flag1" refills code, type name and note. The type
            // index and the base rows change only if the dictionary is already loaded and contains
            // info's plot type.
            PlotInfo info = intent.getParcelableExtra("flag1");
            List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
            binding.tvPlotCode.setText(TXUtil.getNoNullString(info.getPlotCode()));
            binding.tvPlotTypeName.setText(TXUtil.getNoNullString(info.getPlotTypeName()));
            binding.etPlotNote.setText(TXUtil.getNoNullString(info.getPlotNote()));
            if(pointTypeList!=null){
                for (int i = 0; i < pointTypeList.size(); i++) {
                    QueryDictResBean pointType = pointTypeList.get(i);
                    if(pointType.getDictId().equals(info.getPlotType())){
                        if(pointType.getDictId().equals(PlotType.POINT_TYPE_JD.getType())){
                            initBasePlot(true);
                        }else {
                            initBasePlot(false);
                        }
                        viewModel.setCurrentPointType(i);
                        break;
                    }
                }
            }
            // Redraws from the stored GPS fixes, replacing whatever the map showed before.
            drawXcArea();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each host lifecycle event forwarded to it by the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pending handler callbacks are removed before the map is destroyed.
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mapView.onDestroy();
        // Unregisters only when initData registered, since unregistering a receiver that was never
        // registered throws.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
        // gpsIntent is non-null only after getLocationInfo tried to bind. The receiver may already
        // have unbound, and a second unbind throws IllegalArgumentException, so the failure is
        // caught and printed.
        if(connection!=null && gpsIntent!=null){
            try {
                unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }








    //配置标题栏
    private void setTitlebar() {
        // Left arrow closes the screen; the text action opens PlotScopeRecordActivity without
        // finishing this one.
        TitleBar titlebar = findViewById(R.id.title_bar);
        titlebar.setLeftImageResource(R.mipmap.arrow_left_bold);
        titlebar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        titlebar.setTitle("地块范围圈地");
        titlebar.setTitleColor(XOutdatedUtils.getColor(R.color.color_white));
        titlebar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_white));
        titlebar.addAction(new TitleBar.TextAction("圈地记录"){
            @Override
            public void performAction(View view) {
                //查看圈地记录
                startActivity(PlotScopeRecordActivity.class);
            }
        });


        // The title bar background is made transparent.
        titlebar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
    }


    /**
     * 设置地块范围圈地默认地址
     */
    private AMapOptions initDefaultPoint() {
        // The start camera is the TXUtil.LUJIAZUI constant, passed in at construction so the map
        // opens there before any points are drawn; drawing later moves the camera to the markers.
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(TXUtil.LUJIAZUI);
        return aMapOptions;
    }


    //设置地图UI
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，
        // 设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        // true为显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //默认为false，指示定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //默认为false设置为true表示启动显示定位蓝点，false表示不显示定位蓝点并进行定位，定位一次，且将视角移动到地图中心点
        aMap.setMyLocationEnabled(true);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        if(viewModel.polygonOptions.getPoints().size()>0){
            View view;
            AlertDialog dialog;
            int ydxc = SpUtil.getInt(getApplicationContext(),"ydxc");
            // While an on-site session is running in Type_XC mode, the tap opens EnclosureActivity
            // rather than offering to discard the points.
            if(GPSPlotService.serviceIsLive && PlotAreaType.Type_XC.getType() == ydxc){
                startActivity(EnclosureActivity.class);
            }else {
                //弹窗，提示是否清空上次圈地
                view =  LayoutInflater.from(PlotScopeActivity.this).inflate(R.layout.dialog_two_b,null);
                TextView tv_msg = view.findViewById(R.id.tv_msg);
                tv_msg.setText("已存在圈地记录，是否去重新圈地？");
                dialog = DialogUtils.createDialog(PlotScopeActivity.this,view);

                view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        //清空圈地记录
                        viewModel.clearAll();
                        aMap.clear();
                        // Closing goes through the cancel button's own handler, which reuses its
                        // isShowing check.
                        view.findViewById(R.id.iv_cancel).callOnClick();
                        //跳转圈地界面
                        startActivity(PlotMarkNActivity.class);
                    }
                });
                view.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if(dialog!=null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
            }
        }else {
            // With no points there is nothing to lose, so the marking screen opens directly.
            startActivity(PlotMarkNActivity.class);
        }
    }


    //绘制地块范围
    private void drawArea(){
        //初始化地图
        aMap.clear();
        // The stored points replace those drawn before, live GPS fixes included.
        viewModel.polygonOptions.getPoints().clear();
        //查询出某个地块所有的点
        List<EnclosureABean> all = viewModel.queryAll();
        // Each stored point yields a marker and a polygon vertex, in the order queryAll returns
        // them.
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (EnclosureABean location : all) {
            //设置点以及样式
            String lngstr = TXUtil.getNoNullString(location.getGaodeLongitude());
            String latstr = TXUtil.getNoNullString(location.getGaodeLatitude());
            // Coordinates are stored as strings and parsed; LatLng takes latitude first, so the
            // pair is reordered from the stored longitude, latitude.
            double lng = Double.parseDouble(lngstr);
            double lat = Double.parseDouble(latstr);
            LatLng latLng = new LatLng(lat, lng);

            // These markers use the icon_tm bitmap and cannot be dragged.
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.draggable(false)
                    //bitmap写法另一种
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),R.mipmap.icon_tm)));
            markerOptionsList.add(markerOption);
            viewModel.polygonOptions.add(latLng);
        }

        //添加到地图上
        aMap.addMarkers(markerOptionsList, true);


        // The compute panel is shown only when at least one point was drawn; with none it is
        // hidden and the area and perimeter labels keep their previous text.
        if(markerOptionsList.size()>0){
            initPolygon();
            initArea();
            initPerimeter();
            binding.llCompute.setVisibility(View.VISIBLE);
        }else {
            binding.llCompute.setVisibility(View.GONE);
        }
    }

    //绘制现场圈地范围
    private void drawXcArea(){
        //初始化地图
        aMap.clear();
        // The stored points replace those drawn before, live GPS fixes included.
        viewModel.polygonOptions.getPoints().clear();
        //查询出某个地块所有的点
        List<Location> all = viewModel.queryLocationAll();
        // Same flow as drawArea, but the points are raw GPS Location fixes and markers use the
        // default icon.
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (Location location : all) {
            //设置点以及样式
            double lng = location.getLongitude();
            double lat = location.getLatitude();
            LatLng latLng = new LatLng(lat, lng);

            LatLng latLng2 = null;
            //需要将gps坐标转成中国坐标 才能在地图上准确的展示
            CoordinateConverter converter  = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(latLng);
            latLng2 = converter.convert();
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng2);
            markerOption.draggable(false);
            markerOptionsList.add(markerOption);
            viewModel.polygonOptions.add(latLng2);
        }

        //添加到地图上
        aMap.addMarkers(markerOptionsList, true);


        if(markerOptionsList.size()>0){
            initPolygon();
            initArea();
            initPerimeter();
            binding.llCompute.setVisibility(View.VISIBLE);
        }else {
            binding.llCompute.setVisibility(View.GONE);
        }
    }

    //绘制多边形
    private Polygon polygon;
    /**
     * Nothing is removed first because both callers clear the whole map just before.
     */
    private void initPolygon(){
        // Stroke and fill share one colour; alpha 223 against 50 keeps the outline strong and the
        // fill translucent.
        viewModel.polygonOptions.strokeWidth(15)
                .strokeColor(Color.argb(223, 223, 140, 80))
                .fillColor(Color.argb(50, 223, 140, 80));
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    /**
     * Used for live fixes: the previous polygon is removed and a new one is drawn from all the
     * accumulated points plus center, so with 4 points stored a fix draws a 5-vertex polygon.
     */
    private void initPolygon(LatLng center){
        if(polygon!=null){
            polygon.remove();
        }
        viewModel.polygonOptions.strokeWidth(15)
                .strokeColor(Color.argb(223, 223, 140, 80))
                .fillColor(Color.argb(50, 223, 140, 80));
        if(center!=null){
            viewModel.polygonOptions.add(center);
        }
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    //计算面积
    private void initArea(){
        // The area text from viewModel is shown unchanged and the mu value is derived from that
        // same string; submit later parses both labels as doubles, so they must stay numeric.
        String area = viewModel.calculateArea();
        binding.tvArea.setText(String.format("%s",area));
        //面积转亩
        String areaMu = TXUtil.getAreaForMu(area);
        binding.tvMu.setText(String.format("%s",areaMu));
    }
    //计算周长
    private void initPerimeter(){
        // Perimeter runs over every vertex in polygonOptions, including live fixes appended by
        // initPolygon(LatLng).
        double perimeter = TXUtil.perimeter(viewModel.polygonOptions.getPoints());
        //去除小数点后多余的几位
        BigDecimal bigDecimal = BigDecimal.valueOf(perimeter);
        // Rounds half up to two decimals, so 123.456 shows as 123.46 and 0.005 as 0.01;
        // toPlainString keeps the result out of exponent form, so submit can parse it.
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        binding.tvZc.setText(bigDecimal1.toPlainString());
    }


    private void initListener() {
        // Type row: both a never-loaded (null) and an empty list start a dictionary query with
        // true, so its result opens the picker through the flag; the row stays disabled until the
        // result or the error arrives.
        binding.llPlotType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                //收起键盘
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                if(pointTypeList==null){
                    //查询字典
                    isEnableQueryPlotType(false);
                    viewModel.queryDictList(true);
                    return;
                }
                if(pointTypeList.size()<=0){
                    isEnableQueryPlotType(false);
                    viewModel.queryDictList(true);
                }else {
                    alertPointType(true);
                }

            }
        });

        // Base row, same pattern; the base result handler opens the picker itself.
        binding.llBasePoint.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<BasePointsBean> basePointsList = viewModel.getBasePointsList();
                if(basePointsList==null) {
                    //查询基地列表
                    isEnableBasePoint(false);
                    viewModel.queryBaseList();
                    return ;
                }
                if(basePointsList.size()<=0){
                    isEnableBasePoint(false);
                    viewModel.queryBaseList();
                }else {
                    alertBaseName();
                }
            }
        });
        // Member row, same pattern; the member result handler shows the picker or a toast.
        binding.llMember.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<QueryUserMemberBean> memberList = viewModel.getMemberList();
                if(memberList==null){
                    //查询负责人列表
                    isEnableMember(false);
                    viewModel.queryUserMemberList();
                    return ;
                }
                if(memberList.size()<=0){
                    isEnableMember(false);
                    viewModel.queryUserMemberList();
                }else {
                    alertMemberList();

                }
            }
        });
        binding.btnAgain.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // Asks GPSGetLoctionService for the current address; the reply arrives through
                // LocationReceiver.
                getLocationInfo();
            }
        });

        //选择地块名称
        binding.llPlotName.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Request code 201 is matched in onActivityResult, where two result codes are told
                // apart.
                Intent intent = new Intent(PlotScopeActivity.this,PlotListActivity.class);
                startActivityForResult(intent,201);
            }
        });

        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK means a new plot name: member, base and note from an earlier choice are
        // cleared, the plot bean is dropped and submit will add a new plot.
        if(requestCode==201  && resultCode == RESULT_OK){
            if(data!=null){
                String name = data.getStringExtra("flags");
                binding.tvPlotName.setText(TXUtil.getNoNullString(name));
                binding.tvMember.setText("");
                binding.tvBasePointName.setText("");
                binding.etNote.setText("");
            }
            viewModel.setPlotBean(null);
            viewModel.isUpdataPlot = false;
        }else if(requestCode==201  && resultCode == 200){
            if(data!=null){
                QueryPlotResBean bean = data.getParcelableExtra("flags");
                if(bean!=null){
                    String plotName = bean.getPlotName();
                    String contactsName = bean.getContactsName();

                    binding.tvPlotName.setText(TXUtil.getNoNullString(plotName));
                    binding.tvMember.setText(TXUtil.getNoNullString(contactsName));
                }
                viewModel.setPlotBean(bean);
            }
            viewModel.isUpdataPlot = true;
        }

    }

    /**
     * Disables the row and swaps its two icons: ivPlotType1 shows when enabled, ivPlotType2 when
     * disabled. Each request path calls it with false before and with true on both success and
     * error.
     */
    private void isEnableQueryPlotType(boolean enable){
        binding.llPlotType.setEnabled(enable);
        if(!enable){
            binding.ivPlotType1.setVisibility(View.GONE);
            binding.ivPlotType2.setVisibility(View.VISIBLE);
        }else {
            binding.ivPlotType1.setVisibility(View.VISIBLE);
            binding.ivPlotType2.setVisibility(View.GONE);
        }

    }

    /**
     * Same switch for the base row and its two icons.
     */
    private void isEnableBasePoint(boolean enable){
        binding.llBasePoint.setEnabled(enable);
        if(!enable){
            binding.ivBasePoint1.setVisibility(View.GONE);
            binding.ivBasePoint2.setVisibility(View.VISIBLE);
        }else {
            binding.ivBasePoint1.setVisibility(View.VISIBLE);
            binding.ivBasePoint2.setVisibility(View.GONE);
        }
    }
    /**
     * Same switch for the member row and its two icons.
     */
    private void isEnableMember(boolean enable){
        binding.llMember.setEnabled(enable);
        if(!enable){
            binding.ivMember1.setVisibility(View.GONE);
            binding.ivMember2.setVisibility(View.VISIBLE);
        }else {
            binding.ivMember1.setVisibility(View.VISIBLE);
            binding.ivMember2.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否是基地类型，如果否，隐藏基地及地块备注
     */
    private void initBasePlot(boolean isBasePlot){
        // submit reads this flag: a base plot requires a plot note and a base, while other types
        // hide those rows and skip both checks.
        viewModel.isBasePlot = isBasePlot;
        if(isBasePlot){
            binding.llBasePoint.setVisibility(View.VISIBLE);
            binding.viewLineBp.setVisibility(View.VISIBLE);
            binding.viewPlotNoteLine.setVisibility(View.VISIBLE);
            binding.llPlotNote.setVisibility(View.VISIBLE);
        }else {
            binding.llBasePoint.setVisibility(View.GONE);
            binding.viewLineBp.setVisibility(View.GONE);
            binding.viewPlotNoteLine.setVisibility(View.GONE);
            binding.llPlotNote.setVisibility(View.GONE);
        }


    }


    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }


    /**
     * With no list yet, starts the query with the same isAlert and returns; the result handler
     * opens the picker when the response flag is set. With isAlert false nothing is shown.
     */
    private void alertPointType(boolean isAlert){

        if(viewModel.getPointTypeList() == null){
            viewModel.queryDictList(isAlert);
            return ;
        }
        if(isAlert){

            // Built only once; bindView reads the type list from viewModel when the view is bound.
            if(typeDialog==null){

                typeDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                // 回调监听中 获取布局中的控件
                                WheelView wheelview = (WheelView) v.findViewById(R.id.wheelview);
                                wheelview.setTextSize(14);
                                //是否支持转动循环
                                wheelview.setCyclic(false);
                                //设置条目水平偏移量 当出现数字不对称情况 可用该变量调整
                                wheelview.setTextXOffset(1);
                                //设置adapter
                                wheelview.setAdapter(new PointTypeWheelAdapter(viewModel.getPointTypeList()));

                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if(typeDialog!=null && typeDialog.isVisible()){
                                            typeDialog.dismiss();
                                        }
                                        //获取当前位置
                                        int currentItem = wheelview.getCurrentItem();
                                        //设置当前地块类型位置
                                        viewModel.setCurrentPointType(currentItem);
                                        List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                                        String dictId = pointTypeList.get(currentItem).getDictId();
                                        // Choosing POINT_TYPE_JD shows the base and note rows; any
                                        // other type hides them.
                                        if(PlotType.POINT_TYPE_JD.getType().equals(dictId)){
                                            initBasePlot(true);
                                        }else {
                                            initBasePlot(false);
                                        }
                                        String dictDesc = pointTypeList.get(currentItem).getDictDesc();
                                        binding.tvPlotTypeName.setText(dictDesc);
                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        if(typeDialog!=null && typeDialog.isVisible()){
                                            typeDialog.dismiss();
                                        }
                                    }
                                });
                                ((TextView)v.findViewById(R.id.tv_name)).setText("地块类型");
                            }

                        })
                        .setLayoutRes(R.layout.bottom_base_type);

            }

            // An empty list shows a toast instead of the picker.
            if (viewModel.getPointTypeList().size() > 0) {
                typeDialog.show();
            } else {
                Toast.makeText(this, "暂未发现地块类型，请稍后重试.", Toast.LENGTH_SHORT).show();
            }
        }

    }


    private void alertBaseName(){
        // The OK handler indexes this typeList from the call that first built the dialog, while
        // the adapter reads getBasePointsList when the view is bound; both refer to one list only
        // while viewModel keeps the same list instance.
        List<BasePointsBean> typeList =viewModel.getBasePointsList();
        if(baseListDialog==null){
            baseListDialog= BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            // 回调监听中 获取布局中的控件
                            WheelView wheelview = (WheelView) v.findViewById(R.id.wheelview);
                            wheelview.setTextSize(14);
                            //是否支持转动循环
                            wheelview.setCyclic(false);
                            //设置条目水平偏移量 当出现数字不对称情况 可用该变量调整
                            wheelview.setTextXOffset(1);
                            //设置adapter
                            wheelview.setAdapter(new BasePointWheelAdapter(viewModel.getBasePointsList()));

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if(baseListDialog!=null && baseListDialog.isVisible()){
                                        baseListDialog.dismiss();
                                    }
                                    //获取当前位置
                                    int currentItem = wheelview.getCurrentItem();
                                    // The chosen base's name fills the label and its index is
                                    // stored in viewModel.
                                    BasePointsBean bean = typeList.get(currentItem);
                                    binding.tvBasePointName.setText(TXUtil.getNoNullString(bean.getBaseName()));
                                    //设置当前基地位置
                                    viewModel.setCurrentBasePoint(currentItem);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if(baseListDialog!=null && baseListDialog.isVisible()){
                                        baseListDialog.dismiss();
                                    }
                                }
                            });
                            ((TextView)v.findViewById(R.id.tv_name)).setText("基地列表");
                        }

                    })
                    .setLayoutRes(R.layout.bottom_base_list);

        }

        // The picker is shown only for a non-empty list; otherwise a toast asks the user to retry
        // later.
        if(typeList.size()>0){
            baseListDialog.show();
        }else {
            Toast.makeText(PlotScopeActivity.this,"暂未发现基地，请稍后重试.",Toast.LENGTH_SHORT).show();
        }
    }

    private void alertMemberList(){
        // Member picker, built like the base picker; it stores no index, only the display text.
        List<QueryUserMemberBean> typeList =viewModel.getMemberList();
        if(memberListDialog==null){
            memberListDialog= BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            // 回调监听中 获取布局中的控件
                            WheelView wheelview = (WheelView) v.findViewById(R.id.wheelview);
                            wheelview.setTextSize(14);
                            //是否支持转动循环
                            wheelview.setCyclic(false);
                            //设置条目水平偏移量 当出现数字不对称情况 可用该变量调整
                            wheelview.setTextXOffset(1);
                            //设置adapter
                            wheelview.setAdapter(new BasePointWheelAdapter(viewModel.getMemberList()));

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if(memberListDialog!=null && memberListDialog.isVisible()){
                                        memberListDialog.dismiss();
                                    }
                                    //获取当前位置
                                    int currentItem = wheelview.getCurrentItem();
                                    QueryUserMemberBean bean = typeList.get(currentItem);
                                    // The real name goes into tvMember, and submit sends the text
                                    // before the first space as the contact name.
                                    binding.tvMember.setText(TXUtil.getNoNullString(bean.getRealName()));
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if(memberListDialog!=null && memberListDialog.isVisible()){
                                        memberListDialog.dismiss();
                                    }
                                }
                            });
                            ((TextView)v.findViewById(R.id.tv_name)).setText("负责人");
                        }

                    })
                    .setLayoutRes(R.layout.bottom_base_list);

        }

        if(typeList.size()>0){
            memberListDialog.show();
        }else {
            Toast.makeText(PlotScopeActivity.this,"暂未发现负责人，请稍后重试.",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Final, so it is never null. On connection it calls getLocation; the outcome comes back as an
     * action_location_flag broadcast, and LocationReceiver unbinds. Disconnection is ignored.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            GPSGetLoctionService.LocationBinder locationBinder = (GPSGetLoctionService.LocationBinder) iBinder;
            locationBinder.getLocation();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Set on the first bind attempt; onDestroy unbinds only when it is non-null.
     */
    private Intent gpsIntent;
    private void getLocationInfo(){
        // With GPS off the user gets a prompt and no bind is attempted.
        if(!GpsUtil.checkGps(PlotScopeActivity.this)){
            AlertDialog.Builder builder=new AlertDialog.Builder(PlotScopeActivity.this);
            builder.setTitle("温馨提示").setMessage("该页面需要使用GPS获取您的位置，请先开启GPS功能。");
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //判断手机系统的版本
                    if(Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
                        Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        PlotScopeActivity.this.startActivity(intent);
                    }
                }
            });
            builder.show();
        }else{
            // The button stays disabled until LocationReceiver gets the address or the bind fails.
            binding.btnAgain.setEnabled(false);
            binding.btnAgain.setText("位置获取中...");
            gpsIntent = new Intent(PlotScopeActivity.this, GPSGetLoctionService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; a false return means no
            // connection will come, so the button is restored.
            boolean bindService = bindService(gpsIntent, connection, Context.BIND_AUTO_CREATE);
            if(!bindService){
                Toast.makeText(PlotScopeActivity.this,"位置信息获取失败",Toast.LENGTH_SHORT).show();
                binding.btnAgain.setEnabled(true);
                binding.btnAgain.setText("重新获取");
            }
        }
    }







    /**
     * Checks run in a fixed order and the first failure shows a toast and returns. Only after all
     * pass is the button locked and the request sent.
     */
    private void submit() {
        // Submission is refused while the on-site marking service is running.
        if(GPSPlotService.serviceIsLive){
            //弹出弹框
            showGpsServieceDialog();
            return;
        }
        String pt = binding.tvZc.getText().toString().trim();
        String tvArea = binding.tvArea.getText().toString().trim();
        String tvMu = binding.tvMu.getText().toString().trim();
        // All three labels must hold numbers; perimeter, area and mu all zero means no boundary
        // has been drawn yet.
        double test = Double.parseDouble(pt);
        double test1 = Double.parseDouble(tvArea);
        double test2 = Double.parseDouble(tvMu);
        if(test == 0 && test1 == 0 && test2 == 0){
            Toast.makeText(PlotScopeActivity.this,"请先点击地图进行圈地~",Toast.LENGTH_SHORT).show();
            return;
        }

        //地块编号
        String plotCode = binding.tvPlotCode.getText().toString().trim();
        if(TextUtils.isEmpty(plotCode)){
            Toast.makeText(PlotScopeActivity.this,"地块编号不能为空~",Toast.LENGTH_SHORT).show();
            return ;
        }
        //地块类型
        String typeName = binding.tvPlotTypeName.getText().toString().trim();
        // Index -1 means no type was chosen, and the list must be non-null because the index is
        // used to read it further down.
        if(TextUtils.isEmpty(typeName) || viewModel.getCurrentPointType() == -1 || viewModel.getPointTypeList() == null){
            Toast.makeText(PlotScopeActivity.this,"请选择地块类型~",Toast.LENGTH_SHORT).show();
            return ;
        }
        //地块备注
        String plotNote = binding.etPlotNote.getText().toString().trim();
        // Plot note and base are required only for base plots, matching the rows initBasePlot
        // shows.
        if(viewModel.isBasePlot && TextUtils.isEmpty(plotNote) ){
            Toast.makeText(PlotScopeActivity.this,"请输入地块备注~",Toast.LENGTH_SHORT).show();
            return ;
        }
        //地块名称
        String plotName = binding.tvPlotName.getText().toString().trim();
        if(TextUtils.isEmpty(plotName)){
            Toast.makeText(PlotScopeActivity.this,"请选择地块名称~",Toast.LENGTH_SHORT).show();
            return ;
        }
        //负责人
        String member = binding.tvMember.getText().toString().trim();
        if(TextUtils.isEmpty(member)){
            Toast.makeText(PlotScopeActivity.this,"请选择负责人~",Toast.LENGTH_SHORT).show();
            return ;
        }
        //基地名称
        String basePointName = binding.tvBasePointName.getText().toString().trim();
        if(viewModel.isBasePlot && TextUtils.isEmpty(basePointName)){
            Toast.makeText(PlotScopeActivity.this,"请选择所属基地~",Toast.LENGTH_SHORT).show();
            return ;
        }
        // Locked until an add, update or region-insert error, or the region-insert success
        // observer, restores it.
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setText("请稍等");
        // 备注
        String note = binding.etNote.getText().toString().trim();
        UpdatePlotBean updatePlotBean = new UpdatePlotBean();
        updatePlotBean.setDeptId(viewModel.getDeptId());
        // The member text is split on spaces and its first piece becomes the contact name, so "abc
        // 123" gives "abc".
        String[] split = member.split(" ");
        if(split.length == 0){
            updatePlotBean.setContactsName(member);
        }else {
            updatePlotBean.setContactsName(split[0]);
        }
        updatePlotBean.setPlotName(plotName);
        if(!TextUtils.isEmpty(note)){
            updatePlotBean.setRemarks(note);
        }
        // The type index chosen in the picker or by default selects the dictionary entry whose id
        // is sent.
        QueryDictResBean queryDictResBean = viewModel.getPointTypeList().get(viewModel.getCurrentPointType());
        //地块上传
        PlotSubmitInfo plotSubmitInfo = new PlotSubmitInfo();
        // The plot code is sent as the region name, the plot note as the map remarks and the
        // dictionary id as the plot type.
        plotSubmitInfo.setRegionName(plotCode);
        plotSubmitInfo.setRegionMapRemarks(TXUtil.getNoNullString(plotNote));
        plotSubmitInfo.setPlotType(queryDictResBean.getDictId());
        // For an update, the picked plot's plotId and deptId go on both beans, replacing the
        // deptId taken from the intent.
        if(viewModel.isUpdataPlot){
            QueryPlotResBean plotBean = viewModel.getPlotBean();
            if(plotBean!=null){
                String plotId = plotBean.getPlotId();
                String deptId = plotBean.getDeptId();
                updatePlotBean.setPlotId(plotId);
                updatePlotBean.setDeptId(deptId);

                plotSubmitInfo.setPlotId(plotId);
                plotSubmitInfo.setDeptId(deptId);
            }
            viewModel.updatePlot(updatePlotBean,plotSubmitInfo);
        }else {
            // Otherwise a new plot is added under the department from the intent.
            viewModel.addPlot(updatePlotBean,plotSubmitInfo);
        }


    }

    /**
     * Both buttons only close the prompt; no submission is started from here.
     */
    private void showGpsServieceDialog() {
        View view =  LayoutInflater.from(PlotScopeActivity.this).inflate(R.layout.dialog_two_b,null);
        AlertDialog dialog = DialogUtils.createDialog(PlotScopeActivity.this, view);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        tv_msg.setText("当前正在现场圈地中，\n请先结束现场圈地后提交");
        view.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Used for live fixes: each new marker grows from scale 0 to full size over 1000 ms.
     */
    private void addMarker(LatLng latLng){
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Marker marker = aMap.addMarker(markerOption);
        //marker的缩放动画
        Animation scaleAnimation = new ScaleAnimation(0,1,0,1);
        scaleAnimation.setDuration(1000);
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();
    }

    /**
     * Null until initData registers it; onDestroy uses that to decide whether to unregister.
     */
    private LocationReceiver receiver ;

    /**
     * 	接收定位结果广播
     */
    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent!=null){
                String action = intent.getAction();

                // A live fix from GPSPlotService is converted from GPS coordinates before it is
                // drawn.
                if(GPSPlotService.LOCATION_ACTION.equals(action)){
                    //在地图添加一个点  将gps坐标系的点，转成国内高德中的点
                    Location location = intent.getParcelableExtra("location");
                    if(location!=null){
                        LatLng gpsLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        LatLng latLng2 = null;
                        //需要将gps坐标转成中国坐标 才能在地图上准确的展示
                        CoordinateConverter converter  = new CoordinateConverter(PlotScopeActivity.this);
                        converter.from(CoordinateConverter.CoordType.GPS);
                        converter.coord(gpsLatLng);
                        latLng2 = converter.convert();
                        //添加到地图
                        addMarker(latLng2);
                        initPolygon(latLng2);
                    }
                }else if(GPSGetLoctionService.action_location_flag.equals(action)){
                    try {
                        // Unbinding when not bound throws, so that failure is only logged.
                        unbindService(connection);
                    } catch (Exception e) {
                        XLog.e(e.getMessage());
                    }
                    Location location = intent.getParcelableExtra("location");
                    if(location!=null){
                        // The address is read from the location's extras bundle and overwrites the
                        // department address; the location button is restored only when a location
                        // was present.
                        String address = location.getExtras().getString("address");
                        binding.tvAddress.setText(address);
                        binding.btnAgain.setEnabled(true);
                        binding.btnAgain.setText("重新获取");
                    }
                }

            }
        }
    }
}
