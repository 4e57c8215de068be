/*
 * Lets the user outline a plot on a satellite map by tapping points, and shows the plot's area,
 * its size in mu and its perimeter. Each tap adds a draggable marker, stores it through the view
 * model, and extends the polygon options shared in viewModel.polygonOptions. The polygon is
 * redrawn from those options after every tap, drag, undo or clear. Points saved earlier are loaded
 * once at start by drawArea. A search header opens a place picker whose result moves the camera
 * and places a single pin. Once the location layer is on, each location update records the current
 * position in the view model.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.databinding.ActivityEnclosureAnotherBinding;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.EnclosurViewModel;
import com.example.txassistant.weight.TitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 实地圈地
 */
public class EnclosureAnotherActivity extends BaseTitileActivity<EnclosurViewModel> implements AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {

    /**
     * Set in getLayoutView; onCreate uses binding.flMap right after super.onCreate, so the binding
     * must exist by then.
     */
    private ActivityEnclosureAnotherBinding binding;
    /**
     * Built in code, not in the layout, so it can be given a starting camera through AMapOptions;
     * each lifecycle callback below is forwarded to it.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * The polygon overlay now on the map; every redraw removes it and replaces it with a new one
     * built from the shared options.
     */
    private Polygon polygon;
    /**
     * Runs the delayed location setup; onDestroy empties it and sets it to null.
     */
    private Handler mHandler = new Handler();
    /**
     * The search pin, kept apart from the boundary markers; addPointFlag keeps at most one on the
     * map.
     */
    private Marker locationMarker;//选中的flag
    /**
     * Assigned in setTitlebar, which is why the code null-checks it before writing the place name.
     */
    private TextView tvSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this, initDefaultPoint());
        // The MapView must get the saved state before getMap is called in initView.
        mapView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.flMap.addView(mapView, lp);
        // initView obtains aMap, which drawArea needs, so this order must stay.
        initView();
        drawArea();

    }

    @Override
    public View getLayoutView() {
        binding = ActivityEnclosureAnotherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected EnclosurViewModel initViewModel() {
        return new ViewModelProvider(this).get(EnclosurViewModel.class);
    }


    @Override
    public void initView() {
        container.showContent();
        LinearLayout ll_content_t = findViewById(R.id.ll_content_t);
        ll_content_t.setFitsSystemWindows(false);
        setTitlebar();
        // aMap is only fetched and given its listeners once, even if initView runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.addOnMapClickListener(this);
            //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            //注册监听
            aMap.setOnMarkerDragListener(markerDragListener);
        }

        Intent intent = getIntent();
        if (null != intent) {
            // An optional starting position passed by the caller; when present it gets the pin and
            // later keeps the camera centred on it.
            LatLng flags = intent.getParcelableExtra("flags");
            if (null != flags) {
                addPointFlag(flags);
            }
            String name = intent.getStringExtra("name");
            if (null != tvSearchName) {
                tvSearchName.setText(TXUtil.getNoNullString(name));
            }
            // Stored even when null; initLocationStyle and onMyLocationChange choose their
            // behaviour by whether it is null.
            viewModel.defaultLatlon = flags;
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//去除缩放按钮
        // The location layer is turned on 500 ms after the view is set up; onDestroy removes this
        // callback if the screen closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initLocationStyle();
            }
        }, 500);
        initListener();

    }

    /**
     * 添加位置标记
     */
    private void addPointFlag(LatLng flags) {
        // Removes the previous pin first, so a second search result replaces the first rather than
        // adding to it.
        clearPointFalg();
        // Anchored at its centre (0.5, 0.5), so the icon's middle sits on the position.
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        locationMarker.setPosition(flags);
        locationMarker.setZIndex(1);
    }

    private void clearPointFalg() {
        // isRemoved guards against removing a marker twice, for example after the clear button has
        // already cleared the map.
        if (locationMarker != null && !locationMarker.isRemoved()) {
            locationMarker.remove();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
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
        super.onDestroy();
        // Drops the pending initLocationStyle call so it cannot touch the map after mapView is
        // destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mapView.onDestroy();
    }

    /**
     * 是否添加刷新布局
     */
    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    private void setTitlebar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftImageResource(R.mipmap.btn_back_e);//返回按钮
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_search_content, null);
        tvSearchName = inflate.findViewById(R.id.tv_search_name);
        titleBar.setCustomTitle(inflate);
        titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
        inflate.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(EnclosureAnotherActivity.this, PointMarkForMapActivity.class);
                // Request code 11 is the one onActivityResult checks for the picked place.
                startActivityForResult(intent, 11);
            }
        });


    }


    /**
     * Keeps the polygon in step with a boundary marker while it is dragged; it relies on marker i
     * in viewModel.markerList matching point i in the polygon options.
     */
    private AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {

        public void onMarkerDrag(Marker marker) {
            String markerId = marker.getId();
            List<Marker> markerList = viewModel.markerList;
            for (int i = 0; i < markerList.size(); i++) {
                Marker val = markerList.get(i);
                String valId = val.getId();
                if (valId.equals(markerId)) {
                    LatLng position = val.getPosition();
                    List<LatLng> points = viewModel.polygonOptions.getPoints();
                    int size = points.size();
                    // Only updates the point when that index exists in the point list, so a marker
                    // without a matching point leaves the polygon unchanged.
                    if ((size - 1) >= i) {
                        points.set(i, position);
                        // Passing null redraws the polygon without adding a point.
                        initPolygon(null);
                    }
                    break;
                }
            }

        }

        @Override
        public void onMarkerDragEnd(Marker marker) {
            // Area and perimeter are recomputed only when the drag ends, not on every move; the
            // new position is then saved through the view model.
            initArea();
            viewModel.updateMarker(marker);
        }

        @Override
        public void onMarkerDragStart(Marker marker) {
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {
        // The title is the 1-based position of the new marker: with 3 markers already placed, this
        // one is titled "4".
        MarkerOptions options = new MarkerOptions()
                .title("" + (viewModel.markerList.size() + 1))
                .visible(true);
        options.position(latLng);
        options.draggable(true);
        Marker marker = aMap.addMarker(options);
        // Scales the marker from 0 to full size on both axes as it appears.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(500);//设置动画时间 单位毫秒
        marker.setAnimation(animation);
        marker.startAnimation();
        // The marker is both kept in memory and stored, so drawArea can rebuild it on the next
        // launch.
        viewModel.markerList.add(marker);
        viewModel.insertMarker(marker);
        initPolygon(latLng);
        initArea();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply is expected to carry a PoiItem under "poiItem"; data and the item are
        // used without a null check.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            String cityName = poiItem.getCityName();
            String adName = poiItem.getAdName();
            String snippet = poiItem.getSnippet();
            String title = poiItem.getTitle();

            cityName = TXUtil.getNoNullString(cityName);
            adName = TXUtil.getNoNullString(adName);
            snippet = TXUtil.getNoNullString(snippet);
            title = TXUtil.getNoNullString(title);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            double latitude = latLonPoint.getLatitude();
            double longitude = latLonPoint.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            // Zoom level 16, the same level the location button uses.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));

            if (null != tvSearchName) {
                tvSearchName.setText(TXUtil.getNoNullString(title));
            }
            addPointFlag(latLng);
        }
    }

    /**
     * 开启进入地图自动定位
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // With a default position the blue dot is only shown, and the camera is not moved to the
        // device; without one, LOCATE mode moves the view to the device's position.
        if(viewModel.defaultLatlon!=null){
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        }else{
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        }
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // From here on onMyLocationChange receives each location update.
        aMap.setOnMyLocationChangeListener(this);

    }

    private AMapOptions initDefaultPoint() {
        AMapOptions aMapOptions = new AMapOptions();
        // The map starts at the TXUtil.LUJIAZUI camera position until a location or search moves
        // it.
        aMapOptions.camera(TXUtil.LUJIAZUI);
        return aMapOptions;
    }


    private void initListener() {
        binding.btnClear.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Passing true keeps the my-location layer while removing markers and overlays;
                // the view model's points are then emptied and the read-outs updated.
                aMap.clear(true);
                viewModel.clearPolygon();
                initArea();
            }
        });

        //重做
        binding.btnCancel.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The view model removes the last step, and then the polygon and measurements are
                // rebuilt from what remains.
                viewModel.cancelPolygon();
                initPolygon(null);
                initArea();
            }
        });

        //下一步
        binding.btnNext.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(EnclosureAnotherActivity.this, PlotScopeActivity.class);
                // Tells PlotScopeActivity which plot type to handle, using the Type_YD value.
                intent.putExtra("flags", PlotAreaType.Type_YD.getType());
                startActivity(intent);
            }
        });

        //定位
        binding.ivLocation.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Moves to the last position stored by onMyLocationChange.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.getCurrentLatLng(),16));//定位到当前位置
            }
        });
    }

    /**
     * Redraws the polygon from the shared options: it removes the old overlay, restyles the
     * options, adds latLng when one is given, and adds a fresh overlay.
     */
    private void initPolygon(LatLng latLng) {
        if (null != polygon) {
            polygon.remove();
        }
        viewModel.polygonOptions.strokeWidth(10)
                .strokeColor(Color.argb(223, 223, 140, 80))
                .fillColor(Color.argb(50, 223, 140, 80));
        if (latLng != null)
            viewModel.polygonOptions.add(latLng);
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    private void initArea() {
        //计算面积
        String area = viewModel.calculateArea();
        // Area and mu both come from the same string the view model calculates.
        binding.tvArea.setText(String.format("%s", area));
        binding.tvMu.setText(String.format("%s", TXUtil.getAreaForMu(area)));
        // The perimeter is refreshed together with the area, so every caller of initArea also
        // updates it.
        initPerimeter();
    }

    /**
     * 第一次绘图
     */
    private void drawArea() {
        // Rebuilds the saved outline. The coordinate strings are parsed as numbers, and
        // parseDouble throws NumberFormatException on text that is not a number.
        List<EnclosureABean> beans = viewModel.queryAll();
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (EnclosureABean bean : beans) {
            String gaodeLongitude = bean.getGaodeLongitude();
            double longitude = Double.parseDouble(TXUtil.getNoNullString(gaodeLongitude));
            String gaodeLatitude = bean.getGaodeLatitude();
            double latitude = Double.parseDouble(TXUtil.getNoNullString(gaodeLatitude));
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.draggable(true);
            markerOptions.add(options);
        }
        // Passing true moves the camera so that all loaded markers are in view.
        ArrayList<Marker> markerList = aMap.addMarkers(markerOptions, true);
        // The stored markers are cleared, and each new marker is saved again below in the same
        // order, so the stored list matches the markers now on the map.
        viewModel.clearMarker();
        for (Marker marker : markerList) {
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setDuration(500);//设置动画时间 单位毫秒
            marker.setAnimation(animation);
            marker.startAnimation();
            viewModel.markerList.add(marker);
            viewModel.insertMarker(marker);
            LatLng position = marker.getPosition();
            viewModel.polygonOptions.add(position);
        }
        // This first outline uses a wider, darker style; the first initPolygon call after it
        // switches the options to the orange style.
        viewModel.polygonOptions.strokeWidth(15)
                .strokeColor(Color.argb(50, 1, 1, 1))
                .fillColor(Color.argb(20, 1, 1, 1));
        polygon = aMap.addPolygon(viewModel.polygonOptions);
        initArea();
    }

    /**
     * 初始化周长
     */
    private void initPerimeter() {
        List<LatLng> points = viewModel.polygonOptions.getPoints();
        // The perimeter is rounded to two decimals using HALF_UP, so 123.456 becomes "123.46";
        // toPlainString keeps the text out of exponent notation.
        double perimeter = TXUtil.perimeter(points);
        BigDecimal bigDecimal = BigDecimal.valueOf(perimeter);
        binding.tvZc.setText(bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    @Override
    public void onMyLocationChange(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng currentLatLng = new LatLng(latitude, longitude);
        viewModel.setCurrentLatLng(currentLatLng);
        // While a default position is set, each location update pulls the camera back to it, so
        // the view stays there even as the device moves.
        if(viewModel.defaultLatlon!=null){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.defaultLatlon,16));//定位到默认的制定位置
        }
    }


}
