/*
 * Shows a satellite AMap view of a collection area and lets the user report single points or close
 * the area off as a plot. Stored locations are drawn once as markers joined into a polygon. Live
 * fixes broadcast by GPSPlotService then extend that polygon one point at a time, while
 * satellite-count broadcasts update a label. Startup data arrives through chained observers: the
 * region result starts the dictionary query, the dictionary result starts the base point query,
 * and the GIS list result shows the content. Selections, counts and the polygon's vertices live in
 * EnclosurXCViewModel and are shared by the dialogs and callbacks.
 */
package com.example.txassistant.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.contrarywind.view.WheelView;
import com.example.txassistant.GPSPlotService;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.PlotInfo;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.databinding.ActivityEnclosureBinding;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.enums.PlotType;
import com.example.txassistant.enums.PointType;
import com.example.txassistant.enums.TimeUnit;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.DialogUtils;
import com.example.txassistant.utils.GpsUtil;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.EnclosurXCViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.example.txassistant.weight.TitleBar;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Implements OnMyLocationChangeListener so the map's own location fixes reach onMyLocationChange.
 * The fence itself is built from stored and broadcast locations instead.
 */
public class EnclosureActivity extends BaseTitileActivity<EnclosurXCViewModel> implements AMap.OnMyLocationChangeListener {

    /**
     * Created in code rather than from the layout so the default camera can be passed in. Each
     * activity lifecycle callback below is forwarded to it.
     */
    private MapView mapView;
    /**
     * Label inside the custom title view, assigned by setTitlebar. initView calls setTitlebar
     * before writing the intent name, so the null checks only matter if that order changes.
     */
    private TextView tvSearchName;
    /**
     * Obtained once in initMap. drawXcArea and the receiver both use it, so initView must run
     * before either of them.
     */
    private AMap aMap;
    private ActivityEnclosureBinding binding;
    /**
     * The fence polygon currently on the map. initPolygon removes it before adding a new one built
     * from every accumulated vertex, so only one copy is shown.
     */
    private Polygon polygon;
    /**
     * Dialog wrapping reportView. alertReportPoint dismisses the old one before creating the next,
     * and the form's cancel button closes whichever one is current.
     */
    private AlertDialog dialog;
    /**
     * Plot form inflated on the first stop click and reused afterwards, so its note text and
     * selected type persist between openings.
     */
    private View plotRepotView;
    /**
     * Report form inflated on its first opening and reused, so the same views are reset after a
     * successful insert.
     */
    private View reportView;
    /**
     * Bottom sheet for picking the plot type, created on first use and shown again on later picks.
     */
    private BottomDialog typeDialog;
    /**
     * Bottom sheet for picking the report point type, created on first use like typeDialog.
     */
    private BottomDialog reportTypeDialog;
    /**
     * Receiver for GPSPlotService broadcasts, registered in initView and unregistered in
     * onDestroy.
     */
    private LocationReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        mapView = new MapView(this,initDefaultPoint());
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // binding is only assigned in getLayoutView, so that must have run by this point. The map
        // fills the flMap frame.
        binding.flMap.addView(mapView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // The stored interval is read as a raw number. With a minute unit it is shown divided by
        // 60 using integer division, so 120 shows 2 and 90 shows 1.
        int interval = SpUtil.getInt(getApplicationContext(), "intervalxc");
        String intervalunit = SpUtil.getString(getApplicationContext(), "intervalxcunit");
        if(TimeUnit.TIME_UNIT_M.getTimeType().equals(intervalunit)){
            binding.tvTimeUnit.setText("m");
            binding.tvInterval.setText(""+interval/60);
        }else{
            // A seconds unit shows the value unchanged. Any other or missing unit shows the raw
            // value with an empty unit label.
            if(TimeUnit.TIME_UNIT_S.getTimeType().equals(intervalunit)){
                binding.tvTimeUnit.setText("s");
                binding.tvInterval.setText(""+interval);
            }else{
                binding.tvTimeUnit.setText("");
                binding.tvInterval.setText(""+interval);
            }
        }
        // Order matters: initView creates the map and stores the default point, and observers are
        // attached before initData starts the first query. drawXcArea needs the aMap that initMap
        // created.
        initView();
        initViewObservable();
        initData();
        drawXcArea();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initView; the null check covers a destroy before
        // initView ran.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
        // Lets the map release its resources; it must follow the other forwarded lifecycle calls.
        mapView.onDestroy();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityEnclosureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected EnclosurXCViewModel initViewModel() {
        // Scoped to this activity, so the dialogs, observers and receiver all share one instance
        // of the state.
        return new ViewModelProvider(this).get(EnclosurXCViewModel.class);
    }

    @Override
    public void initView() {
        ((LinearLayout)findViewById(R.id.ll_content_t)).setFitsSystemWindows(false);
        // Must come first, because it creates tvSearchName, which the intent's name is written to
        // below.
        setTitlebar();

        Intent intent = getIntent();
        if(intent != null){
            // The optional flags extra is a LatLng to center on. When present, initMap and
            // onMyLocationChange keep the camera on it instead of following the device.
            LatLng extra = intent.getParcelableExtra("flags");
            String name = intent.getStringExtra("name");
            if(tvSearchName!=null)tvSearchName.setText(TXUtil.getNoNullString(name));
            // Must be set before initMap, which chooses the location style from this value.
            viewModel.defaultLatlon = extra;
        }
        //初始化地图控制器对象
        initMap();
        //注册广播 监听 定位坐标发生变化
        receiver = new LocationReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(GPSPlotService.LOCATION_ACTION);
        filter.addAction(GPSPlotService.LOCATION_ACTION_COUNT);
        // Both service actions go to one receiver. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from being delivered.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        //关闭自动采点
        binding.btnStop.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Stopping the service ends the live fixes. Markers and the polygon already drawn
                // stay on the map.
                Intent intent = new Intent(EnclosureActivity.this, GPSPlotService.class);
                stopService(intent);

                // Resets the satellite label to a placeholder now that the service is stopped.
                binding.tvCount.setText(String.format("当前卫星数量：%s","--"));

                // The form is built only once. Its plot code is viewModel.count from the region
                // result plus one, so a count of 2 numbers the plot 3.
                if(plotRepotView == null){
                    plotRepotView = LayoutInflater.from(EnclosureActivity.this).inflate(R.layout.layout_plot_repot,null);
                    TextView tvPlotCode = plotRepotView.findViewById(R.id.tv_plot_code);
                    tvPlotCode.setText(String.format("地块%s",viewModel.count+1));
                    List<QueryDictResBean> pointTypes = viewModel.getPointTypeList();
                    // Picks the JD entry as the default type and shows the note row for it. The
                    // loop has no break, so with several JD entries the last one wins; with none,
                    // the earlier selection stays.
                    for(int i=0;i<pointTypes.size();i++){
                        QueryDictResBean bean = pointTypes.get(i);
                        String dictId = bean.getDictId();
                        if(PlotType.POINT_TYPE_JD.getType().equals(dictId)){
                            viewModel.setCurrentPointType(i);
                            initBasePlot(true);

                            String typedesc = bean.getDictDesc();
                            TextView tvPlotName = plotRepotView.findViewById(R.id.tv_plot_name);
                            tvPlotName.setText(typedesc);
                        }
                    }
                }else{
                    ((ViewGroup)plotRepotView.getParent()).removeView(plotRepotView);
                }
                // A view can have only one parent, so the else branch detaches the reused form
                // from its last dialog before a new dialog wraps it. This local dialog shadows the
                // field, and the cancel listener below captures it.
                AlertDialog dialog = DialogUtils.createDialog(EnclosureActivity.this, plotRepotView);

                TextView tvPlotName = plotRepotView.findViewById(R.id.tv_plot_name);
                // Listeners are set again on every opening so that they refer to the dialog just
                // created.
                tvPlotName.setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        alertPointType();
                    }
                });
                plotRepotView.findViewById(R.id.tv_confirm).setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // The stored index selects an entry in the plot type list. Only the JD
                        // type requires a non-empty trimmed note before continuing.
                        int currentPointType = viewModel.getCurrentPointType();
                        List<QueryDictResBean> pointTypes = viewModel.getPointTypeList();
                        QueryDictResBean bean = pointTypes.get(currentPointType);
                        String dictId = bean.getDictId();
                        if(PlotType.POINT_TYPE_JD.getType().equals(dictId)){
                            AppCompatEditText editText = plotRepotView.findViewById(R.id.et_note);
                            String noteStr = editText.getText().toString().trim();
                            if(TextUtils.isEmpty(noteStr)){
                                Toast.makeText(EnclosureActivity.this,"请输入备注信息~",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Closes the form through the cancel button's listener before the result
                        // is built.
                        plotRepotView.findViewById(R.id.tv_cancel).callOnClick();

                        TextView tvPlotCode = plotRepotView.findViewById(R.id.tv_plot_code);
                        String plotCode = tvPlotCode.getText().toString().trim();
                        AppCompatEditText editText = plotRepotView.findViewById(R.id.et_note);
                        String note = editText.getText().toString().trim();

                        // The plot info carries the chosen type id and name, the plot code text
                        // and the note. It goes to PlotScopeActivity only after the success dialog
                        // calls back, with flags set to the XC area type.
                        PlotInfo info = new PlotInfo();
                        info.setPlotType(pointTypes.get(currentPointType).getDictId());
                        info.setPlotTypeName(pointTypes.get(currentPointType).getDictDesc());
                        info.setPlotCode(plotCode);
                        info.setPlotNote(note);
                        SuccDialog succDialog = new SuccDialog(EnclosureActivity.this);
                        succDialog.setTv_des("提交成功");
                        succDialog.showDialog();
                        succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                            @Override
                            public void OnSuccCallBack() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("flags", PlotAreaType.Type_XC.getType());
                                bundle.putParcelable("flag1",info);
                                startActivity(PlotScopeActivity.class,bundle);
                            }
                        });
                    }
                });
                plotRepotView.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Dismisses the dialog captured from this opening; it does not touch the
                        // dialog field.
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        binding.btnCommit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {//点击查询此类 基础点位
                // Starts the report chain. The point list result sets countForPoint and then opens
                // the report form, loading the report types first if they are still missing.
                viewModel.queryBasePointByListBaseId(viewModel.getDeptId());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Every query needs the department id. Without it the page shows its empty state and no
        // request is made.
        String deptid = SpUtil.getString(getApplicationContext(), "deptid");
        String deptName = SpUtil.getString(getApplicationContext(), "deptName");
        viewModel.setDeptName(deptName);
        if(TextUtils.isEmpty(deptid)){
            container.showEmpty();
        }else{
            viewModel.setDeptId(deptid);
            // First link of the startup chain; the observers below continue it.
            viewModel.queryPlatformEnterprisePlotRegionList();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each success observer below starts the next request, so startup runs regions, then the
        // dictionary, then base points. Any error in the chain shows the error state.
        viewModel.getQueryPlotLiveData().observe(this, new Observer<Response<ResponseBean<Void>>>() {
            @Override
            public void onChanged(Response<ResponseBean<Void>> response) {
                // The dictionary request starts before the count is read. body.count becomes
                // viewModel.count, which the plot form adds one to for its code.
                viewModel.queryDictList(false);

                ResponseBean<Void> body = response.body();
                int countBase = body.count;
                viewModel.count = countBase;
            }
        });
        viewModel.getQueryPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                container.showError();
            }
        });
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // The base point query starts before the type list is stored. The stored list is
                // what alertPointType and the plot form read.
                viewModel.queryPlatformEnterpriseBasePointList();

                List<QueryDictResBean> list = response.body().data;
                viewModel.setPointTypeList(list);
            }
        });
        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                container.showError();
            }
        });
        viewModel.getGisListLiveData().observe(this, new Observer<Response<ResponseBean<GISResBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<GISResBean>> response) {
                ResponseBean<GISResBean> body = response.body();
                GISResBean data = body.data;
                // Only the first GIS point is kept, and only when the result holds a non-null one.
                // It decides whether picking the GIS report type opens an edit prompt. The content
                // is shown in every case.
                if(data != null){
                    List<GISResBean.PointResultVosDTO> list = data.getPointResultVos();
                    if(list != null && list.size()>0){
                        GISResBean.PointResultVosDTO pointResultVosDTO = list.get(0);
                        if(pointResultVosDTO != null){
                            viewModel.setPointResultVosDTO(pointResultVosDTO);
                        }
                    }
                }
                container.showContent();
            }
        });
        viewModel.getGisListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                container.showError();
            }
        });
        viewModel.getQueryReportDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                ResponseBean<List<QueryDictResBean>> body = response.body();
                List<QueryDictResBean> data = body.data;
                // The button was locked while the report types loaded. It is restored, and the
                // form opens now that the list is stored.
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("主动上报");
                viewModel.setReportPointTypeList(data);

                alertReportPoint();
            }
        });
        viewModel.getQueryReportDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed type load only restores the button, so the user can tap it again.
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("主动上报");
            }
        });
        viewModel.getQueryPointListLiveData().observe(this, new Observer<Response<ResponseBean<QueryPointListBean>>>() {
            @Override
            public void onChanged(Response<ResponseBean<QueryPointListBean>> response) {
                ResponseBean<QueryPointListBean> body = response.body();
                QueryPointListBean data = body.data;
                if(data != null){
                    List<QueryPointListBean.ResultVoListDTO> resultVoList = data.getResultVoList();
                    // countForPoint becomes the number of returned points, and the next report is
                    // numbered that count plus one. If data is null, the previous count stays.
                    viewModel.countForPoint = resultVoList.size();
                }
                List<QueryDictResBean> list = viewModel.getReportPointTypeList();
                // Report types load only once. The first time, the button is locked with a wait
                // label and the dictionary result opens the form; later taps open the form at
                // once.
                if(list == null){
                    binding.btnCommit.setEnabled(false);
                    binding.btnCommit.setText("请稍等");
                    viewModel.queryReportDictList(true);
                }else{
                    alertReportPoint();
                }
            }
        });
        viewModel.getQueryPointErrorListLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed point list query unlocks the button without opening the form.
                binding.btnCommit.setEnabled(true);
                binding.btnCommit.setText("主动上报");
            }
        });
        viewModel.getInsertPointLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After a successful insert the form is reset for the next report: the note is
                // emptied, the note row is shown, confirm is re-enabled, and the dialog is closed
                // through cancel.
                SuccDialog succDialog = new SuccDialog(EnclosureActivity.this);
                succDialog.setTv_des("提交成功");
                succDialog.showDialog();
                if(reportView != null){
                    AppCompatEditText edtNote = (AppCompatEditText) reportView.findViewById(R.id.et_note);
                    edtNote.setText("");
                    LinearLayout llNote = (LinearLayout) reportView.findViewById(R.id.ll_note);
                    llNote.setVisibility(View.VISIBLE);
                    TextView tvConfirm = (TextView) reportView.findViewById(R.id.tv_confirm);
                    tvConfirm.setEnabled(true);
                    tvConfirm.setText("提交");

                    reportView.findViewById(R.id.tv_cancel).callOnClick();
                }
            }
        });
        viewModel.getInsertPointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A failed insert only unlocks the confirm button. The entered note is kept so the
                // user can submit again.
                if(reportView != null){
                    TextView tvConfirm = (TextView) reportView.findViewById(R.id.tv_confirm);
                    tvConfirm.setEnabled(true);
                    tvConfirm.setText("提交");
                }
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle call forwarded to it to manage its rendering.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering along with the activity.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle that onCreate later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map and its satellite type are set only on the first call. The UI and location
        // settings below are applied on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
        UiSettings uiSettings = aMap.getUiSettings();
        //缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //定位小蓝点样式设置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // With a default point, the style only shows the location dot. Without one, it locates and
        // moves the camera to the fix.
        if(viewModel.defaultLatlon != null){
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        }else{
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        }

        // The style must be set before location is enabled so the first fix already uses it.
        aMap.setMyLocationStyle(myLocationStyle);

        //隐藏地图上自带的定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //设置定位的状态，设置为true时，地图会直接移动到当前定位的位置
        aMap.setMyLocationEnabled(true);
        //定位监听
        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the search page opened from the title bar. Only an OK result is read,
        // and it must carry a poiItem extra.
        if(requestCode == 11 && resultCode == RESULT_OK){
            PoiItem extra = data.getParcelableExtra("poiItem");
            String cityName = extra.getCityName();
            String adName = extra.getAdName();
            String category = extra.getSnippet();
            String title = extra.getTitle();

            cityName = TXUtil.getNoNullString(cityName);
            adName = TXUtil.getNoNullString(adName);
            category = TXUtil.getNoNullString(category);
            title = TXUtil.getNoNullString(title);
            LatLonPoint latLonPoint = extra.getLatLonPoint();
            double Latitude = latLonPoint.getLatitude();
            double Longitude = latLonPoint.getLongitude();

            LatLng latLng = new LatLng(Latitude, Longitude);
            // Moves the camera to the chosen place at zoom 16 and shows its title. Nothing is
            // added to the fence.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            if(tvSearchName!=null)tvSearchName.setText(TXUtil.getNoNullString(title));
        }
    }

    private void addMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        Marker marker = aMap.addMarker(markerOptions);

        // Scales the marker from 0 to full size on both axes over 1000 ms.
        ScaleAnimation animation = new ScaleAnimation(0,1,0,1);
        animation.setDuration(1000);
        //设置动画
        marker.setAnimation(animation);
        //开始动画
        marker.startAnimation();
    }

    private void setTitlebar(){
        // The back arrow simply finishes the activity.
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftImageResource(R.mipmap.btn_back_e);
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        // The custom title view is the search box. Its label is kept in tvSearchName so the intent
        // and search results can update it.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_search_content, null);
        tvSearchName = v.findViewById(R.id.tv_search_name);

        titleBar.setCustomTitle(v);
        // A transparent title bar leaves the map visible beneath it.
        titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));

        v.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {//跳转第二个页面进入搜索要素
                Intent intent = new Intent(EnclosureActivity.this,PointMarkForMapActivity.class);
                // This request code must match the check in onActivityResult.
                startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    public void onMyLocationChange(Location location) {
        //定位监听

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        LatLng latLng = new LatLng(latitude, longitude);
        // Every fix updates the view model's current position. When a default point is set, the
        // camera is also pulled back to it at zoom 16 on each fix, so panning away does not last.
        viewModel.setCurrentLatLng(latLng);
        if(viewModel.defaultLatlon != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.defaultLatlon, 16));
        }
    }

    private AMapOptions initDefaultPoint() {
        AMapOptions aMapOptions = new AMapOptions();
        // Every map opens at this fixed camera position until a fix or a default point moves it.
        CameraPosition cameraPosition = TXUtil.LUJIAZUI;
        aMapOptions.camera(cameraPosition);
        return aMapOptions;
    }

    public void clearMarker() {

    }

    //地块类型  默认：基点
    private void alertPointType() {
        // The list is read here only for the emptiness check; bindView reads it again from the
        // view model when it fills the wheel.
        List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
        if(typeDialog == null){
            typeDialog = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14f);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getPointTypeList()));

                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    // Closes the sheet before applying the choice.
                                    if(typeDialog != null && typeDialog.isVisible()){
                                        typeDialog.dismiss();
                                    }
                                    // The wheel position is an index into the plot type list.
                                    // Choosing JD shows the note row, and any other type hides it.
                                    int currentItem = wheelView.getCurrentItem();

                                    viewModel.setCurrentPointType(currentItem);
                                    List<QueryDictResBean> pointTypes = viewModel.getPointTypeList();
                                    QueryDictResBean bean = pointTypes.get(currentItem);
                                    String dictId = bean.getDictId();
                                    if(PlotType.POINT_TYPE_JD.getType().equals(dictId)){
                                        initBasePlot(true);
                                    }else{
                                        initBasePlot(false);
                                    }
                                    String typedesc = bean.getDictDesc();
                                    // plotRepotView exists here because this sheet is opened only
                                    // from that form's name label.
                                    TextView tvPlotName = plotRepotView.findViewById(R.id.tv_plot_name);
                                    tvPlotName.setText(typedesc);
                                }
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View v) {
                                    if(typeDialog != null && typeDialog.isVisible()){
                                        typeDialog.dismiss();
                                    }
                                }
                            });

                            TextView tv_name = v.findViewById(R.id.tv_name);
                            tv_name.setText("地块类型");
                        }
                    })
                    .setLayoutRes(R.layout.bottom_base_type);
        }
        // The sheet opens only when types exist. Otherwise a toast asks the user to retry later.
        if (pointTypeList != null && pointTypeList.size() > 0) {
            typeDialog.show();
        } else {
            Toast.makeText(this, "暂未发现地块类型，请稍后重试.", Toast.LENGTH_SHORT).show();
        }
    }

    //上报类型
    private void alertReportPoint() {
        // Reused like the plot form. A reused view is detached from its old dialog before a new
        // one wraps it.
        if(reportView == null){
            reportView = LayoutInflater.from(this).inflate(R.layout.layout_repot,null);
        }else{
            ((ViewGroup)reportView.getParent()).removeView(reportView);
        }
        // The previous dialog is dismissed before the field is replaced, so it cannot be left open
        // without a reference.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = DialogUtils.createDialog(this,reportView);

        //自主采点
        List<QueryDictResBean> list = viewModel.getReportPointTypeList();
        // Defaults the selection to the first JD entry and shows the note row. With no JD entry,
        // the previous index and note row state stay.
        if(list != null){
            for(int i=0;i<list.size();i++){
                QueryDictResBean bean = list.get(i);
                if(PointType.POINT_TYPE_JD.getType().equals(bean.getDictId())){
                    viewModel.setCurrentReportPointType(i);
                    TextView tvPointType = reportView.findViewById(R.id.tv_point_type);
                    tvPointType.setText(TXUtil.getNoNullString(bean.getDictDesc()));
                    LinearLayout llNote = reportView.findViewById(R.id.ll_note);
                    llNote.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        TextView TextViewPointCode = reportView.findViewById(R.id.tv_point_code);
        // The code is countForPoint plus one, so a count of 3 numbers the new point 4.
        TextViewPointCode.setText("点位"+(viewModel.countForPoint+1));
        reportView.findViewById(R.id.tv_point_type).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {//弹窗勾选 点位类型
                // Hides the keyboard from the note field before the sheet opens.
                KeyboardUtil.hideKeyboard(binding.getRoot());
                alertReportPointType(true);
            }
        });
        reportView.findViewById(R.id.tv_confirm).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                TextView tvConfirm = reportView.findViewById(R.id.tv_confirm);

                //点位类型
                int currentReportPointType = viewModel.getCurrentReportPointType();
                List<QueryDictResBean> reportPointTypeList = viewModel.getReportPointTypeList();
                if(reportPointTypeList != null) {
                    QueryDictResBean bean = reportPointTypeList.get(currentReportPointType);
                    String dictId = bean.getDictId();
                    String noteStr = "";
                    // The note is read and required only for JD. Other types are sent with an
                    // empty remark.
                    if (PointType.POINT_TYPE_JD.getType().equals(dictId)) {
                        AppCompatEditText edtNote = reportView.findViewById(R.id.et_note);
                        noteStr = edtNote.getText().toString().trim();
                        if (TextUtils.isEmpty(noteStr)) {
                            Toast.makeText(EnclosureActivity.this, "请输入备注信息~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Locks confirm with a wait label so one point is not submitted twice. The
                    // insert observers unlock it.
                    tvConfirm.setEnabled(false);
                    tvConfirm.setText("请稍等");
                    // The position comes from GpsUtil, not from the map fix stored in the view
                    // model.
                    Location location = GpsUtil.getLocation(EnclosureActivity.this);
                    TextView tvPointCode = reportView.findViewById(R.id.tv_point_code);
                    String pointCode = tvPointCode.getText().toString().trim();
                    if (location != null) {
                        long time = location.getTime();
                        // The fix time is formatted as yyyy-MM-dd HH:mm:ss in the device's default
                        // time zone, dropping milliseconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(time);
                        InsertPointBean insertPointBean = new InsertPointBean();
                        insertPointBean.setDeptId(viewModel.getDeptId());
                        insertPointBean.setPointNumber(pointCode);
                        insertPointBean.setPointType(bean.getDictId());
                        // Coordinates are sent as the location's raw values in string form,
                        // without the conversion used for drawing.
                        insertPointBean.setLatitude(location.getLatitude() + "");
                        insertPointBean.setLongitude(location.getLongitude() + "");
                        insertPointBean.setRemark(noteStr);
                        insertPointBean.setGpsTime(sdf.format(date));
                        insertPointBean.setGpsAltitude(location.getAltitude() + "");
                        viewModel.insertPlatformEnterpriseBasePoint(insertPointBean);
                    } else {
                        // With no location available, the button is unlocked and nothing is sent.
                        tvConfirm.setEnabled(true);
                        tvConfirm.setText("提交");
                        Toast.makeText(EnclosureActivity.this, "获取位置失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        reportView.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Dismisses whatever dialog is stored in the field at that moment.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    private void alertReportPointType(boolean enable) {
        // A false argument does nothing; the form always passes true.
        if(enable){
            if(reportTypeDialog == null){
                reportTypeDialog = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                WheelView wheelView = v.findViewById(R.id.wheelview);
                                wheelView.setTextSize(14f);
                                // Sets the wheel's initial position before the adapter is
                                // attached.
                                wheelView.setCurrentItem(1);
                                wheelView.setCyclic(false);
                                wheelView.setTextXOffset(1);
                                wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getReportPointTypeList()));

                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View vv) {
                                        // Closes the sheet through its cancel listener before
                                        // handling the choice.
                                        v.findViewById(R.id.tv_cancel).callOnClick();

                                        int currentItem = wheelView.getCurrentItem();

                                        List<QueryDictResBean> list = viewModel.getReportPointTypeList();
                                        String dictId = list.get(currentItem).getDictId();
                                        String dictDesc = list.get(currentItem).getDictDesc();
                                        // Picking the GIS type while a GIS point exists does not
                                        // change the selection; it asks whether to edit that point
                                        // instead. The type comparison ignores case.
                                        if(PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(dictId)
                                                && viewModel.getPointResultVosDTO() != null){
                                            GISResBean.PointResultVosDTO pointResultVosDTO = viewModel.getPointResultVosDTO();
                                            if(pointResultVosDTO != null){
                                                String pointNumber = pointResultVosDTO.getPointNumber();
                                                View gisView = LayoutInflater.from(EnclosureActivity.this).inflate(R.layout.dialog_two_b,null);
                                                // A local prompt dialog, separate from the report
                                                // dialog field.
                                                AlertDialog dialog = DialogUtils.createDialog(EnclosureActivity.this, gisView);
                                                TextView tvMsg = gisView.findViewById(R.id.tv_msg);
                                                tvMsg.setText(String.format("当前已存在GIS地图显示点位(%s),\n是否去编辑%s",pointNumber,pointNumber));
                                                gisView.findViewById(R.id.acb_ok).setOnClickListener(new OnMyClickListener() {
                                                    @Override
                                                    public void onMyClick(View v) {
                                                        if(dialog != null && dialog.isShowing()){
                                                            dialog.dismiss();
                                                        }
                                                        //跳转到点位编辑界面
                                                        Intent intent = new Intent(EnclosureActivity.this, PointRecordDetailActivity.class);
                                                        // Copies the GIS point's ids, number, type, every
                                                        // coordinate pair, altitude, time and description
                                                        // into the list bean. PointRecordDetailActivity
                                                        // receives it as flags.
                                                        QueryPointListBean.ResultVoListDTO resultVoListDTO = new QueryPointListBean.ResultVoListDTO();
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

                                                        intent.putExtra("flags",resultVoListDTO);
                                                        intent.putExtra("deptName",viewModel.getDeptName());
                                                        intent.putExtra("deptId",viewModel.getDeptId());
                                                        startActivity(intent);
                                                    }
                                                });
                                                gisView.findViewById(R.id.iv_cancel).setOnClickListener(new OnMyClickListener() {
                                                    @Override
                                                    public void onMyClick(View v) {
                                                        if(dialog != null && dialog.isShowing()){
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                            }
                                        }else{
                                            // Any other choice becomes the current report type,
                                            // and the note row is shown only for JD.
                                            viewModel.setCurrentReportPointType(currentItem);
                                            TextView tvPointType = reportView.findViewById(R.id.tv_point_type);
                                            LinearLayout llNote = reportView.findViewById(R.id.ll_note);
                                            tvPointType.setText(dictDesc);
                                            if(PointType.POINT_TYPE_JD.getType().equals(dictId)){
                                                llNote.setVisibility(View.VISIBLE);
                                            }else{
                                                llNote.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View v) {
                                        // Dismisses the sheet only while it is visible, so
                                        // repeated taps are harmless.
                                        if(reportTypeDialog != null && reportTypeDialog.isVisible()){
                                            reportTypeDialog.dismiss();
                                        }
                                    }
                                });

                                TextView tv_name = v.findViewById(R.id.tv_name);
                                // The sheet layout is shared with the plot type picker, so its
                                // heading is set here.
                                tv_name.setText("上报点位");
                            }
                        })
                        .setLayoutRes(R.layout.bottom_base_type);
            }
            reportTypeDialog.show();
        }
    }

    private void initBasePlot(boolean enable) {
        // Valid only after the plot form is inflated. true shows the note row and false hides it.
        LinearLayout llNote = plotRepotView.findViewById(R.id.ll_note);
        llNote.setVisibility(enable?View.VISIBLE:View.GONE);
    }

    private void initPolygon(LatLng latLng) {
        // Removing the old polygon first keeps one copy on screen. The style is reset each time: a
        // 15 px border, with alpha 50 of 255 for the stroke and 20 of 255 for the fill (about 20%
        // and 8% opacity).
        if(polygon != null){
            polygon.remove();
        }
        //多边形属性设置
        viewModel.polygonOptions.strokeWidth(15) // 多边形的边框
                .strokeColor(Color.argb(50, 1, 1, 1)) // 边框颜色
                .fillColor(Color.argb(20, 1, 1, 1));   // 多边形的填充色

        //添加多边形顶点
        if(latLng != null){
            // The options object lives in the view model and keeps every vertex added, so each
            // call redraws the whole ring. A null point redraws it without adding a vertex.
            viewModel.polygonOptions.add(latLng);
        }

        //在地图上添加此多边形
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    //绘制小区面
    private void drawXcArea(){
        // Clears all overlays and the accumulated vertices so that a redraw does not duplicate
        // points.
        aMap.clear();
        viewModel.polygonOptions.getPoints().clear();
        //遍历数组绘制marker
        List<Location> list = viewModel.queryLocationAll();
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        for(Location location:list){
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            LatLng latLng = new LatLng(latitude, longitude);

            CoordinateConverter cvt = new CoordinateConverter(EnclosureActivity.this);
            cvt.from(CoordinateConverter.CoordType.GPS);
            cvt.coord(latLng);
            // The converted point is used for both the marker and the polygon vertex.
            latLng = cvt.convert();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);

            // Each stored point gets the same fixed, non-draggable icon.
            markerOptions.draggable(false).icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_tm)));
            markerOptionsList.add(markerOptions);

            //初始化围栏多边形
            viewModel.polygonOptions.add(latLng);
        }
        // The true flag moves the camera to take in the markers.
        aMap.addMarkers(markerOptionsList, true);

        // The polygon is drawn only when at least one stored point exists, and initPolygon(null)
        // adds no extra vertex.
        if(markerOptionsList.size() > 0) {
            //闭合多边形
            initPolygon(null);
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch the map and
     * views directly.
     */
    private class LocationReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if(intent == null){
                return;
            }
            String action = intent.getAction();
            // A fix is converted from WGS-84 GPS to the map's coordinates, marked with an animated
            // pin and appended to the fence polygon. A missing location extra is ignored.
            if(GPSPlotService.LOCATION_ACTION.equals(action)){
                Location location = intent.getParcelableExtra("location");
                if(location != null){
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    CoordinateConverter cvt = new CoordinateConverter(EnclosureActivity.this);
                    cvt.from(CoordinateConverter.CoordType.GPS);
                    cvt.coord(latLng);
                    latLng = cvt.convert();

                    addMarker(latLng);
                    //初始化围栏多边形
                    initPolygon(latLng);
                }
            }
            // Count broadcasts only update the satellite label, and a missing count shows 0. The
            // two actions are checked separately, so each intent matches at most one branch.
            if(GPSPlotService.LOCATION_ACTION_COUNT.equals(action)){
                int count = intent.getIntExtra("count",0);
                binding.tvCount.setText(String.format("当前卫星数量：%s",count+""));
            }
        }
    }
}
