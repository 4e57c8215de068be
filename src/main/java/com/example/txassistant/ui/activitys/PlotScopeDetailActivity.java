/*
 * Shows one plot record on a satellite AMap map and lets the user edit its fields and boundary,
 * then submits the changes. onCreate builds the MapView before initView, which reads the
 * PlotDetailBean from the "flags" extra; initData then queries the plot by plotId. That result
 * triggers a region query by regionId, whose observer fills the type and code fields, draws the
 * stored boundary and queries the base list to preselect the stored base. Two activity-scoped view
 * models share the state: viewModel holds the pick lists, polygonOptions, isBasePlot and
 * isUpdataPlot, and detailViewModel holds the record, chosen type bean and base id. Map taps
 * (request 101) and the plot-name row (request 201) open other screens whose results come back in
 * onActivityResult, and submit validates before calling addPlot or updatePlot.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.contrarywind.view.WheelView;
import com.example.txassistant.R;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.beans.PlotDetailBean;
import com.example.txassistant.beans.PlotSubmitInfo;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPlotBean;
import com.example.txassistant.beans.QueryPlotResBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.beans.RegionInfoBean;
import com.example.txassistant.beans.UpdatePlotBean;
import com.example.txassistant.databinding.ActivityPlotScopeBinding;
import com.example.txassistant.enums.PlotType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.BasePointWheelAdapter;
import com.example.txassistant.ui.adapter.PointTypeWheelAdapter;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.TXUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.PlotScopeDetailViewModel;
import com.example.txassistant.viewmodel.PlotScopeViewModel;
import com.example.txassistant.weight.SuccDialog;
import com.example.txassistant.weight.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * 圈地详情
 */
public class PlotScopeDetailActivity extends BaseTitileActivity<PlotScopeViewModel> implements AMap.OnMapClickListener {

    /**
     * Assigned only in getLayoutView; onCreate reads binding.flMap right after super.onCreate, so
     * the base class is expected to have inflated the layout by then.
     */
    private ActivityPlotScopeBinding binding;
    /**
     * Second view model, created in initViewModel next to the base class's viewModel; holds the
     * record being edited, the chosen plot-type bean, the stored base id and the parsed map info.
     */
    private PlotScopeDetailViewModel detailViewModel;

    /**
     * Order matters here: the map view must exist before initView calls mapView.getMap(), and
     * observers are registered in initViewObservable before initData starts the first query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code rather than in the layout so the starting camera options from
        // initDefaultPoint can be passed to the constructor.
        mapView = new MapView(this, initDefaultPoint());
        // MapView needs its lifecycle forwarded, starting here with the saved state; the other
        // calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.flMap.addView(mapView, layoutParams);
        initView();
        initViewObservable();
        initData();
    }

    @Override
    public View getLayoutView() {
        // The only place binding is set; every later view access goes through it.
        binding = ActivityPlotScopeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PlotScopeViewModel initViewModel() {
        // Both view models are scoped to this activity; detailViewModel is stored as a side
        // effect, while the returned PlotScopeViewModel is the one the base class exposes as
        // viewModel.
        detailViewModel = new ViewModelProvider(this).get(PlotScopeDetailViewModel.class);
        return new ViewModelProvider(this).get(PlotScopeViewModel.class);
    }

    @Override
    public void initView() {
        LinearLayout contentView = findViewById(R.id.ll_content_t);
        // Turns off system-window insets on the base layout's content container so its content is
        // not padded by them.
        contentView.setFitsSystemWindows(false);
        setTitlebar();
        Intent intent = getIntent();
        if (intent != null) {
            // The record may be absent; detailViewModel then keeps a null record and initData
            // shows the empty state instead of querying.
            PlotDetailBean bean = intent.getParcelableExtra("flags");
            detailViewModel.setRecordBean(bean);
        }
        // The map is fetched once; satellite tiles are used and this activity is registered so any
        // tap on the map opens the boundary editor.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            aMap.addOnMapClickListener(this);
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        initListener();
    }

    /**
     * Wires the three selector rows and the submit button. Each selector uses a cached list from
     * viewModel when it has entries and otherwise disables its row and queries; the matching
     * success or error observer re-enables the row.
     */
    private void initListener() {
        binding.llBasePoint.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<BasePointsBean> basePointsList = viewModel.getBasePointsList();
                // Null and empty lists both lead to a fresh query. The base success observer only
                // preselects the stored base and never opens the picker, so the user taps again to
                // choose.
                if (basePointsList == null) {
                    isEnableBasePoint(false);
                    viewModel.queryBaseList();
                } else {
                    if (basePointsList.size() > 0) {
                        alertBaseName();
                    } else {
                        isEnableBasePoint(false);
                        viewModel.queryBaseList();
                    }
                }

            }
        });

        binding.llMember.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<QueryUserMemberBean> memberList = viewModel.getMemberList();
                // Unlike the base row, the member success observer opens the picker itself when
                // the returned list is non-empty, and shows a toast otherwise.
                if (memberList == null) {
                    isEnableMember(false);
                    viewModel.queryUserMemberList();
                } else {
                    if (memberList.size() > 0) {
                        alertMemberList();
                    } else {
                        isEnableMember(false);
                        viewModel.queryUserMemberList();
                    }
                }
            }
        });

        binding.llPlotName.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Request code 201 is handled in onActivityResult, where RESULT_OK means a new
                // name was entered and the custom result code 200 means an existing plot was
                // picked.
                Intent intent = new Intent(PlotScopeDetailActivity.this, PlotListActivity.class);
                startActivityForResult(intent, 201);
            }
        });

        binding.llPlotType.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();
                // The type success observer stores whatever list arrives and opens the picker only
                // when the response's flag is true.
                if (pointTypeList == null) {
                    isEnableQueryPlotType(false);
                    viewModel.queryDictList(true);
                } else {
                    if (pointTypeList.size() > 0) {
                        alertPointType(true);
                    } else {
                        isEnableQueryPlotType(false);
                        viewModel.queryDictList(true);
                    }
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Runs all field checks first; nothing is sent unless every check passes.
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain name string comes back, so member, base name and note are cleared; with plotBean
        // null and isUpdataPlot false, submit later goes through addPlot. These two resets run
        // even when data is null.
        if (requestCode == 201 && resultCode == RESULT_OK) { //重新选择地块
            if (data != null) {
                String stringExtra = data.getStringExtra("flags");
                binding.tvPlotName.setText(TXUtil.getNoNullString(stringExtra));
                binding.tvMember.setText("");
                binding.tvBasePointName.setText("");
                binding.etNote.setText("");
            }
            viewModel.setPlotBean(null);
            viewModel.isUpdataPlot = false;
        } else if (requestCode == 201 && resultCode == 200) { //用户选择之前的地块
            //更新数据
            if (data != null) {
                // The returned QueryPlotResBean fills the name and a "name mobile" member text;
                // submit later keeps only the part before the first space as the contacts name.
                QueryPlotResBean plotResBean = data.getParcelableExtra("flags");
                if (plotResBean != null) {
                    String plotName = plotResBean.getPlotName();
                    String contactsName = plotResBean.getContactsName();
                    String contactMobile = plotResBean.getContactMobile();
                    binding.tvPlotName.setText(TXUtil.getNoNullString(plotName));
                    binding.tvMember.setText(TXUtil.getNoNullString(contactsName) + " " + TXUtil.getNoNullString(contactMobile));
                }
                viewModel.setPlotBean(plotResBean);
            }
            // Set even when data or the bean is null; submit then keeps the record's own plotId
            // and deptId because plotBean is null.
            viewModel.isUpdataPlot = true;
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<LatLng> arrayList = data.getParcelableArrayListExtra("flags");
            if (arrayList == null) {
                return;
            }
            // Both the map overlays and polygonOptions' point list are emptied because the loop
            // below appends every vertex again.
            aMap.clear();
            viewModel.polygonOptions.getPoints().clear();
            ArrayList<MarkerOptions> markerOptTmp = new ArrayList<>();
            for (LatLng latLng : arrayList) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tm)));
                markerOptTmp.add(markerOption);

                //多边形
                viewModel.polygonOptions.add(latLng);

            }
            // The true flag moves the camera so all new markers are in view.
            aMap.addMarkers(markerOptTmp, true);
            // With at least one vertex the polygon is redrawn and area, mu and perimeter
            // recomputed; with none the compute panel is hidden.
            if (markerOptTmp.size() > 0) {
                initPolygon();
                initArea();
                initPerimeter();
                binding.llCompute.setVisibility(View.VISIBLE);
            } else {
                binding.llCompute.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs when the plot query answers. The region query is started first, using the record's
        // regionId, so it runs even when the plot body is null.
        detailViewModel.getQueryPlotInfoLiveData().observe(this, new Observer<Response<QueryPlotBean>>() {
            @Override
            public void onChanged(Response<QueryPlotBean> response) {

                String regionId = detailViewModel.getRecordBean().getRegionId();
                detailViewModel.queryPlatformEnterprisePlotRegionByRegionI(regionId);

                QueryPlotBean body = response.body();
                if (body != null) {
                    binding.tvPlotName.setText(TXUtil.getNoNullString(body.getPlotName()));

                    // Only the contacts name is shown here, without a mobile, so the member text
                    // has no space; submit's split then yields the whole name.
                    binding.tvMember.setText(TXUtil.getNoNullString(body.getContactsName()));

                    binding.etNote.setText(TXUtil.getNoNullString(body.getRemarks()));
                }
            }
        });
        // Fills the region-level fields. Only the JD type shows the base row and plot note; DH,
        // GIS and unknown types hide them through initBasePlot, which also sets
        // viewModel.isBasePlot.
        detailViewModel.getRegionInfoLiveData().observe(this, new Observer<Response<RegionInfoBean>>() {
            @Override
            public void onChanged(Response<RegionInfoBean> response) {
                RegionInfoBean body = response.body();
                if (body != null) {
                    binding.tvPlotCode.setText(TXUtil.getNoNullString(body.getRegionName()));
                    String plotType = body.getPlotType();
                    // A type bean is built from the stored type so submit's type check passes
                    // without the user opening the type picker; for an unknown type tvPlotTypeName
                    // is left unchanged and the description is empty.
                    QueryDictResBean dictResBean = new QueryDictResBean();
                    dictResBean.setDictId(plotType);
                    if (PlotType.POINT_TYPE_JD.getType().equals(plotType)) {
                        binding.tvPlotTypeName.setText(PlotType.POINT_TYPE_JD.getTypeName());
                        initBasePlot(true);
                        //地块备注
                        binding.etPlotNote.setText(TXUtil.getNoNullString(body.getRegionMapRemarks()));
                        dictResBean.setDictDesc(PlotType.POINT_TYPE_JD.getTypeName());
                    } else if (PlotType.POINT_TYPE_DH.getType().equals(plotType)) {
                        binding.tvPlotTypeName.setText(PlotType.POINT_TYPE_DH.getTypeName());
                        initBasePlot(false);
                        dictResBean.setDictDesc(PlotType.POINT_TYPE_DH.getTypeName());
                    } else if (PlotType.POINT_TYPE_GIS.getType().equals(plotType)) {
                        binding.tvPlotTypeName.setText(PlotType.POINT_TYPE_GIS.getTypeName());
                        initBasePlot(false);
                        dictResBean.setDictDesc(PlotType.POINT_TYPE_GIS.getTypeName());
                    } else {
                        initBasePlot(false);
                        dictResBean.setDictDesc("");
                    }
                    detailViewModel.setDictResBean(dictResBean);
                }
                if (body == null) {
                    return;
                }
                String regionMapInfo = body.getRegionMapInfo();
                if (!TextUtils.isEmpty(regionMapInfo)) {
                    // The regex removes every backslash, so text such as [{\"gpsLatitude\":...}]
                    // becomes [{"gpsLatitude":...}] before it is parsed as a list of
                    // EnclosureABean.
                    String replace = regionMapInfo.replaceAll("\\\\", "");
                    List<EnclosureABean> enclosureABeans = JsonUtil.parseJsonToList(replace, new TypeToken<List<EnclosureABean>>() {
                    }.getType());
                    drawArea(enclosureABeans);
                    detailViewModel.setMapInfoList(enclosureABeans);
                }
                // The base id is stored before the base list is queried, because the base-list
                // observer compares each entry against it to preselect one. The query runs for
                // every plot type.
                String baseId = body.getBaseId();
                detailViewModel.setBaseId(baseId);
                viewModel.queryBaseList();
            }
        });

        // Shows the content state, re-enables the base row, and caches the list only when it has
        // entries, so an empty reply makes the next tap query again. The first base whose id
        // equals the stored baseId is shown and its index saved as the current base.
        viewModel.getBasePointLiveData().observe(this, new Observer<Response<ResponseBean<List<BasePointsBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<BasePointsBean>>> response) {
                container.showContent();
                isEnableBasePoint(true);
                List<BasePointsBean> body = response.body().data;
                if (body != null) {
                    if (body.size() > 0) {
                        viewModel.setBasePointsList(body);
                        for (int i = 0; i < body.size(); i++) {
                            BasePointsBean bean = body.get(i);
                            //设置设置基地点
                            String baseId = detailViewModel.getBaseId();
                            if (bean.getBaseId().equals(baseId)) {
                                //设置基站名称
                                binding.tvBasePointName.setText(TXUtil.getNoNullString(bean.getBaseName()));
                                viewModel.setCurrentBasePoint(i);
                                break;
                            }
                        }
                    }
                }
            }
        });

        viewModel.getBasePointErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any failure just re-enables the row so the user can retry with another tap.
                isEnableBasePoint(true);
            }
        });

        viewModel.getQueryUserMemberLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryUserMemberBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                // The row is re-enabled before the list is inspected, so a later tap can retry
                // after an empty reply.
                isEnableMember(true);
                List<QueryUserMemberBean> body = response.body().data;
                if (body != null && body.size() > 0) {
                    viewModel.setMemberList(body);
                    alertMemberList();
                } else {
                    Toast.makeText(PlotScopeDetailActivity.this, "未发现负责人", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewModel.getQueryUserMemberErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                isEnableMember(true);
            }
        });
        viewModel.getQueryDictListSuccLiveData().observe(this, new Observer<Response<ResponseBean<List<QueryDictResBean>>>>() {
            @Override
            public void onChanged(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // The list is stored even when null; a null list later makes alertPointType query
                // again instead of showing the picker.
                List<QueryDictResBean> body = response.body().data;
                isEnableQueryPlotType(true);
                viewModel.setPointTypeList(body);
                if (response.body().flag) {
                    alertPointType(true);
                }
            }
        });

        viewModel.getQueryDictListErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Unlike the base and member errors, a type error also switches the page container
                // to its error state.
                container.showError();
                isEnableQueryPlotType(true);
            }
        });

        detailViewModel.getAddPlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // submit disables the button and shows a waiting label; each failure observer
                // restores both so the form can be sent again.
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

        // Receives the PlotSubmitInfo once the plot step succeeds. With no base index chosen (-1),
        // isBasePlot is forced to false so the region update is sent without a base; otherwise the
        // selected BasePointsBean is passed along.
        detailViewModel.getUpdatePlotLiveData().observe(this, new Observer<PlotSubmitInfo>() {
            @Override
            public void onChanged(PlotSubmitInfo result) {
                BasePointsBean points = null;
                if (viewModel.getCurrentBasePoint() != -1) {
                    points = viewModel.getBasePointsList().get(viewModel.getCurrentBasePoint());
                } else {
                    viewModel.isBasePlot = false;
                }
                detailViewModel.updatePlatformEnterprisePlotRegionByRegionId(result, viewModel.isBasePlot, points);
            }
        });

        detailViewModel.getUpdatePlotErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

        detailViewModel.getUpdatePlatForRegionLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On region-update success a dialog is shown; only when the user confirms it is
                // the record returned with RESULT_OK and the activity finished.
                SuccDialog dialog = new SuccDialog(PlotScopeDetailActivity.this);
                dialog.setTv_des("修改成功");
                dialog.showDialog();
                dialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        Intent intent = new Intent();
                        intent.putExtra("flags", detailViewModel.getRecordBean());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                //重置按钮
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });

        detailViewModel.getUpdatePlatForRegionErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.btnSubmit.setText("提交");
                binding.btnSubmit.setEnabled(true);
            }
        });
    }

    @Override
    protected void error(String err) {
        super.error(err);
        container.showError();
    }

    @Override
    public void initData() {
        // Without a record nothing is queried; with one, the plot query starts the chain of region
        // and base queries through the observers above.
        super.initData();
        if (detailViewModel.getRecordBean() != null) {
            detailViewModel.queryPlotInfo(detailViewModel.getRecordBean().getPlotId());
            // The record's deptId is kept in viewModel and later copied into UpdatePlotBean by
            // submit, unless a picked plot overrides it.
            viewModel.setDeptId(detailViewModel.getRecordBean().getDeptId());
            // The department name is read via SpUtil under the key "deptName" and only displayed.
            String deptName = SpUtil.getString(getApplicationContext(), "deptName");
            binding.tvDeptName.setText(TXUtil.getNoNullString(deptName));
        } else {
            container.showEmpty();
        }
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    /*生命周期*/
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

    /**
     * The back arrow finishes without setting a result, so the caller receives no updated record.
     */
    private void setTitlebar() {
        TitleBar title_bar = findViewById(R.id.title_bar);
        title_bar.setLeftImageResource(R.mipmap.arrow_left_bold);
        title_bar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                finish();
            }
        });
        title_bar.setTitle("地块详情");
        title_bar.setTitleColor(XOutdatedUtils.getColor(R.color.color_white));
        title_bar.setActionTextColor(XOutdatedUtils.getColor(R.color.color_white));
        title_bar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
    }

    /***高德地图***/
    private MapView mapView;
    private AMap aMap;

    /**
     * Starts the camera at TXUtil.LUJIAZUI; addMarkers later moves it to the drawn boundary.
     */
    private AMapOptions initDefaultPoint() {
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(TXUtil.LUJIAZUI);
        return aMapOptions;
    }

    /**
     * The tapped position is ignored; the current polygon points are handed to the editor, and its
     * result comes back under request code 101.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //路由圈地
        Intent intent = new Intent(PlotScopeDetailActivity.this, PlotEditForMapActivity.class);
        intent.putParcelableArrayListExtra("flags", (ArrayList<? extends Parcelable>) viewModel.polygonOptions.getPoints());
        startActivityForResult(intent, 101);

    }

    /**
     * Built on first use and reused; typeList is captured by the OK handler from the call that
     * created it, while the wheel adapter reads viewModel's list when the view binds.
     */
    private BottomDialog baseListDialog;

    private void alertBaseName() {
        List<BasePointsBean> typeList = viewModel.getBasePointsList();
        if (baseListDialog == null) {
            baseListDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BasePointWheelAdapter<>(viewModel.getBasePointsList()));
                            //设置确定按钮
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (baseListDialog != null && baseListDialog.isVisible()) {
                                        baseListDialog.dismiss();
                                    }
                                    // The wheel index is both the lookup into the list and the
                                    // stored current base, which the update-plot observer later
                                    // uses to fetch the BasePointsBean.
                                    int currentItem = wheelView.getCurrentItem();
                                    BasePointsBean bean = typeList.get(currentItem);
                                    binding.tvBasePointName.setText(TXUtil.getNoNullString(bean.getBaseName()));
                                    viewModel.setCurrentBasePoint(currentItem);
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
                            TextView tvName = v.findViewById(R.id.tv_name);
                            tvName.setText("基地列表");
                        }
                    }).setLayoutRes(R.layout.bottom_base_list)
            ;
        }
        // An empty list shows a retry toast instead of the picker.
        if (typeList.size() > 0) {
            baseListDialog.show();
        } else {
            Toast.makeText(this, "暂未发现基地，请稍后重试.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Same lazy, reused dialog as the base picker, using the bottom_base_list layout and the
     * member list.
     */
    private BottomDialog memberListDialog;

    private void alertMemberList() {
        List<QueryUserMemberBean> typeList = viewModel.getMemberList();
        if (memberListDialog == null) {
            memberListDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            WheelView wheelView = v.findViewById(R.id.wheelview);
                            wheelView.setTextSize(14);
                            wheelView.setCyclic(false);
                            wheelView.setTextXOffset(1);
                            wheelView.setAdapter(new BasePointWheelAdapter<>(viewModel.getMemberList()));
                            //设置确定按钮
                            v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    if (memberListDialog != null && memberListDialog.isVisible()) {
                                        memberListDialog.dismiss();
                                    }
                                    int currentItem = wheelView.getCurrentItem();
                                    QueryUserMemberBean bean = typeList.get(currentItem);
                                    // Stored as "realName mobile"; submit keeps only the text
                                    // before the first space as the contacts name.
                                    binding.tvMember.setText(TXUtil.getNoNullString(bean.getRealName()) + " " + TXUtil.getNoNullString(bean.getUserMobile()));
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

                            TextView tvName = v.findViewById(R.id.tv_name);
                            tvName.setText("负责人");
                        }
                    }).setLayoutRes(R.layout.bottom_base_list)
            ;
        }
        if (typeList.size() > 0) {
            memberListDialog.show();
        } else {
            Toast.makeText(this, "暂未发现负责人，请稍后重试.", Toast.LENGTH_SHORT).show();
        }

    }

    private BottomDialog typeDialog;

    /**
     * With a null cached list this starts a query and returns; the success observer may call back
     * here once the list is stored. isCheck false only checks for the list and never shows the
     * dialog.
     */
    private void alertPointType(boolean isCheck) {
        List<QueryDictResBean> typeList = viewModel.getPointTypeList();
        if (typeList == null) {
            viewModel.queryDictList(isCheck);
            return;
        }
        if (isCheck) {
            if (typeDialog == null) {
                typeDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                WheelView wheelView = v.findViewById(R.id.wheelview);
                                wheelView.setTextSize(14);
                                wheelView.setCyclic(false);
                                wheelView.setTextXOffset(1);
                                wheelView.setAdapter(new PointTypeWheelAdapter(viewModel.getPointTypeList()));
                                //设置确定按钮
                                v.findViewById(R.id.tv_ok).setOnClickListener(new OnMyClickListener() {
                                    @Override
                                    public void onMyClick(View view) {
                                        if (typeDialog != null && typeDialog.isVisible()) {
                                            typeDialog.dismiss();
                                        }
                                        // The chosen type bean goes to detailViewModel for submit,
                                        // and the JD type turns on the base and plot-note rows and
                                        // isBasePlot.
                                        int currentItem = wheelView.getCurrentItem();
                                        viewModel.setCurrentPointType(currentItem);
                                        List<QueryDictResBean> pointTypeList = viewModel.getPointTypeList();

                                        QueryDictResBean bean = pointTypeList.get(currentItem);
                                        detailViewModel.setDictResBean(bean);

                                        String dictId = pointTypeList.get(currentItem).getDictId();
                                        if (PlotType.POINT_TYPE_JD.getType().equals(dictId)) {
                                            initBasePlot(true);
                                        } else {
                                            initBasePlot(false);
                                        }

                                        //地块类型名称
                                        String dictDesc = pointTypeList.get(currentItem).getDictDesc();

                                        binding.tvPlotTypeName.setText(dictDesc);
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

                                TextView tvName = v.findViewById(R.id.tv_name);
                                tvName.setText("地块类型");
                            }
                        }).setLayoutRes(R.layout.bottom_base_type)
                ;
            }
            // Reached only when isCheck is true; an empty list shows a retry toast instead of the
            // picker.
            if (typeList.size() > 0) {
                typeDialog.show();
            } else {
                Toast.makeText(this, "暂未发现地块类型，请稍后重试.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /******地图的方法******/

    //根据地址绘制图形
    private void drawArea(List<EnclosureABean> mapInfoList) {
        // A null list leaves the map and the compute panel untouched.
        if (mapInfoList == null) {
            return;
        }
        // Clears the markers and the polygon from the map, and the points in polygonOptions.
        // Points are appended to it below, so it must be empty when they are added.
        aMap.clear();
        viewModel.polygonOptions.getPoints().clear();
        ArrayList<MarkerOptions> markerOptTmp = new ArrayList<>();
        for (EnclosureABean point : mapInfoList) {

            //gps 经纬度
            String gpsLongitude = point.getGpsLongitude();
            String gpsLatitude = point.getGpsLatitude();
            //高德经纬度
            String gaoDeLongitude = point.getGaodeLongitude();
            String gaoDeLatitude = point.getGaodeLatitude();

            LatLng latLng = null;

            // Gaode coordinates are used when either Gaode field is non-empty. Otherwise GPS
            // coordinates are converted with CoordinateConverter into the map's system, and points
            // with none of the four values are skipped.
            if (!TextUtils.isEmpty(gaoDeLongitude) || !TextUtils.isEmpty(gaoDeLatitude)) {
                latLng = new LatLng(Double.parseDouble(TXUtil.getNoNullString(gaoDeLatitude)), Double.parseDouble(TXUtil.getNoNullString(gaoDeLongitude)));
            } else {
                if (!TextUtils.isEmpty(gpsLatitude) || !TextUtils.isEmpty(gpsLongitude)) {

                    LatLng latLng1 = new LatLng(Double.parseDouble(TXUtil.getNoNullString(gpsLatitude)), Double.parseDouble(TXUtil.getNoNullString(gpsLongitude)));
                    CoordinateConverter converter = new CoordinateConverter(this);
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter.coord(latLng1);
                    latLng = converter.convert();
                }
            }
            if (latLng != null) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tm)));
                markerOptTmp.add(markerOption);

                //多边形
                viewModel.polygonOptions.add(latLng);
            }
        }
        // Points were appended in list order, so the polygon follows the stored vertex order; the
        // true flag moves the camera so all markers are in view.
        aMap.addMarkers(markerOptTmp, true);
        if (markerOptTmp.size() > 0) {
            initPolygon();
            initArea();
            initPerimeter();
            binding.llCompute.setVisibility(View.VISIBLE);
        } else {
            binding.llCompute.setVisibility(View.GONE);
        }
    }

    private void initPolygon() {

        // Stroke and fill share one hue; the fill's alpha of 50 keeps the satellite imagery
        // visible inside the boundary.
        viewModel.polygonOptions.strokeWidth(15).strokeColor(Color.argb(0xDF, 0xDF, 0x8C, 0x50))
                .fillColor(Color.argb(50, 0xDF, 0x8C, 0x50));
        // Called only after aMap.clear in both drawing paths, so the map holds a single polygon
        // built from the current points.
        aMap.addPolygon(viewModel.polygonOptions);
    }

    private void initArea() {
        // The area string from viewModel is shown as-is, and TXUtil.getAreaForMu derives the mu
        // value from that same string.
        String area = viewModel.calculateArea();
        binding.tvArea.setText(String.format("%s", area));
        binding.tvMu.setText(String.format("%s", TXUtil.getAreaForMu(area)));
    }

    private void initPerimeter() {
        // Rounded half-up to two decimals; BigDecimal.valueOf(1234.565) gives "1234.57", and
        // toPlainString avoids exponent notation.
        double perimeter = TXUtil.perimeter(viewModel.polygonOptions.getPoints());
        BigDecimal bigDecimal = BigDecimal.valueOf(perimeter);
        String s = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
        binding.tvZc.setText(s);
    }


    /*其他*/

    private void isEnableBasePoint(boolean isEnableBasePoint) {
        binding.llBasePoint.setEnabled(isEnableBasePoint);
        if (!isEnableBasePoint) {
            binding.ivBasePoint1.setVisibility(View.GONE);
            binding.ivBasePoint2.setVisibility(View.VISIBLE);
        } else {
            binding.ivBasePoint1.setVisibility(View.VISIBLE);
            binding.ivBasePoint2.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle for the member row, called around the member query.
     */
    private void isEnableMember(boolean isEnableMember) {
        binding.llMember.setEnabled(isEnableMember);
        if (!isEnableMember) {
            binding.ivMember1.setVisibility(View.GONE);
            binding.ivMember2.setVisibility(View.VISIBLE);
        } else {
            binding.ivMember1.setVisibility(View.VISIBLE);
            binding.ivMember2.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle for the plot-type row, called around the dictionary query.
     */
    private void isEnableQueryPlotType(boolean isEnableQueryPlotType) {
        binding.llPlotType.setEnabled(isEnableQueryPlotType);
        if (!isEnableQueryPlotType) {
            binding.ivPlotType1.setVisibility(View.GONE);
            binding.ivPlotType2.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlotType1.setVisibility(View.VISIBLE);
            binding.ivPlotType2.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the row visibility, isBasePlot decides whether submit requires a plot note and base
     * name, and whether the update-plot observer sends a base.
     */
    private void initBasePlot(boolean isShow) {
        viewModel.isBasePlot = isShow;
        if (isShow) {
            binding.llBasePoint.setVisibility(View.VISIBLE);
            binding.viewLineBp.setVisibility(View.VISIBLE);
            binding.viewPlotNoteLine.setVisibility(View.VISIBLE);
            binding.llPlotNote.setVisibility(View.VISIBLE);
        } else {
            binding.llBasePoint.setVisibility(View.GONE);
            binding.viewLineBp.setVisibility(View.GONE);
            binding.viewPlotNoteLine.setVisibility(View.GONE);
            binding.llPlotNote.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the form, locks the button and hands the built beans to detailViewModel; each
     * failing check shows a toast and returns before the button is touched.
     */
    private void submit() {

        String string_zc = binding.tvZc.getText().toString().trim();
        String string_area = binding.tvArea.getText().toString().trim();
        String string_mu = binding.tvMu.getText().toString().trim();

        // All three texts must parse as numbers; the form is rejected only when perimeter, area
        // and mu are all zero.
        if (Double.parseDouble(string_zc) == 0 && Double.parseDouble(string_area) == 0 && Double.parseDouble(string_mu) == 0) {
            Toast.makeText(this, "圈地信息不能为空~", Toast.LENGTH_SHORT).show();
            return;
        }

        String plotCode = binding.tvPlotCode.getText().toString().trim();
        //地块编号
        if (TextUtils.isEmpty(plotCode)) {
            Toast.makeText(this, "地块编号不能为空~", Toast.LENGTH_SHORT).show();
            return;
        }

        String newType = binding.tvPlotTypeName.getText().toString().trim();

        if (TextUtils.isEmpty(newType) || detailViewModel.getDictResBean() == null) {
            // 请选择类型
            Toast.makeText(this, "请选择地块类型~", Toast.LENGTH_SHORT).show();
            return;
        }
        //地块备注
        String etPlotNote = binding.etPlotNote.getText().toString().trim();

        // A plot note is required only when isBasePlot is true, which is the JD type.
        if (viewModel.isBasePlot && TextUtils.isEmpty(etPlotNote)) {
            Toast.makeText(this, "请输入地块备注~", Toast.LENGTH_SHORT).show();
            return;
        }
        //地块名称
        String plotName = binding.tvPlotName.getText().toString().trim();
        if (TextUtils.isEmpty(plotName)) {
            //请选择地块名称
            Toast.makeText(this, "请选择地块名称~", Toast.LENGTH_SHORT).show();
            return;
        }
        //负责人
        String member = binding.tvMember.getText().toString().trim();
        if (TextUtils.isEmpty(member)) {
            //请选择负责人
            Toast.makeText(this, "请选择负责人~", Toast.LENGTH_SHORT).show();
            return;
        }
        //基地名称
        String basePointName = binding.tvBasePointName.getText().toString().trim();
        // Base selection is likewise required only for the JD type.
        if (viewModel.isBasePlot && TextUtils.isEmpty(basePointName)) {
            //请选择基地
            Toast.makeText(this, "请选择所属基地~", Toast.LENGTH_SHORT).show();
            return;
        }
        // 校验通过
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setText("请稍等");
        //地块备注
        String note = binding.etNote.getText().toString().trim();
        UpdatePlotBean updatePlotBean = new UpdatePlotBean();
        updatePlotBean.setDeptId(viewModel.getDeptId());
        // The record's ids are the default; a plot picked from the list replaces them below.
        updatePlotBean.setPlotId(detailViewModel.getRecordBean().getPlotId());
        // Member text from the pickers is "name mobile", so the first token is the name; text
        // without a space is taken whole.
        String[] split = member.split(" ");
        if (split.length == 0) {
            updatePlotBean.setContactsName(member);
        } else {
            updatePlotBean.setContactsName(split[0]);
        }
        updatePlotBean.setPlotName(plotName);
        if (!TextUtils.isEmpty(note)) {
            updatePlotBean.setRemarks(note);
        }
        QueryDictResBean dictResBean = detailViewModel.getDictResBean();

        PlotSubmitInfo plotSubmitInfo = new PlotSubmitInfo();
        plotSubmitInfo.setRegionName(plotCode);
        // Sent for every type, as an empty string when the note is blank.
        plotSubmitInfo.setRegionMapRemarks(TXUtil.getNoNullString(etPlotNote));
        plotSubmitInfo.setPlotType(dictResBean.getDictId());

        // isUpdataPlot decides the path. Both send the drawn polygon and end in the region update.
        if (viewModel.isUpdataPlot) {
            // The bean comes from the plot list; when it is null the record's plotId and deptId
            // stay in place.
            QueryPlotResBean plotBean = viewModel.getPlotBean();
            //表示可以重新选择地块
            if (plotBean != null) {
                String plotId = plotBean.getPlotId();
                String deptId = plotBean.getDeptId();
                updatePlotBean.setPlotId(plotId);
                updatePlotBean.setDeptId(deptId);
                plotSubmitInfo.setPlotId(plotId);
                plotSubmitInfo.setDeptId(deptId);
            }

            detailViewModel.updatePlot(updatePlotBean, viewModel.polygonOptions, plotSubmitInfo);
        } else {
            detailViewModel.addPlot(updatePlotBean, viewModel.polygonOptions, plotSubmitInfo);
        }
    }
}
