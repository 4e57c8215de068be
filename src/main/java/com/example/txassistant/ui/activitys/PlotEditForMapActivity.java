/*
 * Lets the user reshape a plot boundary on a satellite map and returns the edited vertices to the
 * caller. The incoming vertex list (extra "flags") is drawn as one draggable marker per vertex
 * plus a filled polygon. The view model holds the polygon options and the marker list in matching
 * order, so marker i stands for vertex i. Dragging a marker overwrites its vertex and redraws the
 * polygon, and the 确定 action sends the current vertex list back with RESULT_OK. The MapView is
 * created in code and receives the activity's lifecycle calls, as the map SDK requires.
 */
package com.example.txassistant.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityPlotEditForMapBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PlotEditForMapViewModel;
import com.example.txassistant.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地块编辑(打开地图)
 */
public class PlotEditForMapActivity extends BaseTitileActivity<PlotEditForMapViewModel> {

    private ActivityPlotEditForMapBinding binding;

    /**
     * Built in onCreate rather than inflated, so it can be given the starting camera options.
     */
    private MapView mapView;

    private AMap aMap;

    /**
     * The polygon currently on the map. It is kept so initPolygon can remove it before adding the
     * redrawn one.
     */
    private Polygon polygon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding.flMap is used right after super.onCreate, so the layout must already have been
        // inflated through getLayoutView by then. The camera starts at TXUtil.LUJIAZUI.
        mapView = new MapView(this, initDefaultPoint());
        // Forwarding savedInstanceState lets the map restore its own state. The lifecycle
        // overrides below forward the matching resume, pause, save and destroy calls.
        mapView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.flMap.addView(mapView, params);
        initView();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityPlotEditForMapBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotEditForMapViewModel initViewModel() {
        return new ViewModelProvider(this).get(PlotEditForMapViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        // Turns off fitsSystemWindows on the content container. setTitlebar then gives the title
        // bar a transparent background with white text, drawn over the map.
        LinearLayout relativeLayout = findViewById(R.id.ll_content_t);
        relativeLayout.setFitsSystemWindows(false);
        setTitlebar();

        // The null check means map setup (satellite type and drag listener) runs only once, even
        // if initView is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            //卫星图，默认打开是地图
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            //设置标记监听事件
            aMap.setOnMarkerDragListener(markerDragListener);
        }

        UiSettings uiSettings = aMap.getUiSettings();
        //关闭放大缩小按钮
        uiSettings.setZoomControlsEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            // The caller's vertices arrive under "flags". drawArea returns at once on null, which
            // leaves an empty map.
            ArrayList<LatLng> latLngList = intent.getParcelableArrayListExtra("flags");
            drawArea(latLngList);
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
        mapView.onDestroy();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    private void setTitlebar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftImageResource(R.mipmap.arrow_left_bold);
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("地块范围圈地");
        titleBar.setTitleColor(XOutdatedUtils.getColor(R.color.color_white));
        TitleBar.Action action = new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent();
                // getPoints() is the vertex list that drags have edited. It is returned under the
                // same "flags" key the screen was opened with.
                ArrayList<LatLng> latLngList = (ArrayList<LatLng>) viewModel.polygonOptions.getPoints();
                intent.putParcelableArrayListExtra("flags", latLngList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
        titleBar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_white));
        titleBar.addAction(action);
        titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
    }

    /**
     * 构造高德地图参数
     */
    private AMapOptions initDefaultPoint() {
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(TXUtil.LUJIAZUI);
        return aMapOptions;
    }

    private void drawArea(List<LatLng> dataList) {
        if (dataList == null) return;
        // Clears earlier markers and polygons from the map, and the view model's earlier vertices.
        aMap.clear();
        viewModel.polygonOptions.getPoints().clear();
        // Each vertex gets a draggable marker and is appended to the polygon options in the same
        // pass. This lines up positions in markerList with positions in the points list.
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (LatLng info : dataList) {
            MarkerOptions options = new MarkerOptions();
            options.position(info);
            //设置可拖动标识
            options.draggable(true);
            markerOptionsList.add(options);
            viewModel.polygonOptions.add(info);
        }
        // Passing true also moves the camera to fit all markers. onMarkerDrag indexes this list
        // and the points list with the same i, so it relies on both sharing the input order.
        ArrayList<Marker> markerList = aMap.addMarkers(markerOptionsList, true);
        viewModel.markerList = markerList;

        //多边形
        viewModel.polygonOptions.strokeWidth(15).
                strokeColor(Color.argb(223, 223, 140, 80)).fillColor(Color.argb(50, 223, 140, 80));
        // The stroke and fill use the same RGB, with alpha 223 for the stroke and 50 for the fill.
        // That gives a near-opaque outline over a faint fill.
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    /**
     * Redraws the polygon from the view model's options. It removes the old polygon first so two
     * outlines do not stack, and it appends latLng as a new vertex only when it is non-null. With
     * null, as onMarkerDrag passes, only the existing points are redrawn.
     */
    private void initPolygon(LatLng latLng) {
        if (polygon != null) {
            polygon.remove();
        }
        viewModel.polygonOptions
                .strokeWidth(15).strokeColor(Color.argb(223, 223, 140, 80)).
                fillColor(Color.argb(50, 223, 140, 80));
        if (latLng != null) {
            viewModel.polygonOptions.add(latLng);
        }
        polygon = aMap.addPolygon(viewModel.polygonOptions);
    }

    private AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {
        @Override
        public void onMarkerDragStart(Marker marker) {

        }

        @Override
        public void onMarkerDrag(Marker marker) {
            String markerId = marker.getId();
            List<Marker> markerList = viewModel.markerList;
            // Markers are matched by id to find the index i of the dragged marker. For example,
            // with vertices A, B and C, dragging the second marker sets points[1] to its new
            // position and redraws the shape as A, B', C.
            for (int i = 0; i < markerList.size(); i++) {
                Marker marker1 = markerList.get(i);
                if (!marker1.getId().equals(markerId)) continue;
                LatLng position = marker1.getPosition();
                List<LatLng> latLngList = viewModel.polygonOptions.getPoints();
                // The bounds check skips the update when the points list is shorter than i + 1, so
                // set() cannot go out of range.
                if (latLngList.size() - 1 >= i) {
                    latLngList.set(i, position);
                    initPolygon(null);
                }
                break;
            }
        }

        @Override
        public void onMarkerDragEnd(Marker marker) {

        }
    };
}
