/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a PoiItem. A pin is
 * held at the screen centre, and whenever the camera stops moving, the point under it is
 * reverse-geocoded. A POI search within 1000 m of that point then fills the list, with the
 * geocoded spot (or a chosen tip) as the first row. The camera can be moved by the one-shot device
 * location, by tapping an autocomplete tip or by the keyboard search action, and each of these
 * ends in the same regeocode-then-POI chain. Fields carry the pending keyword, the centre point
 * and the list head between these asynchronous callbacks, and the title bar's confirm button
 * returns the selected row with RESULT_OK.
 */
package com.example.txassistant.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityPlotMarkForMapBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.adapter.SearchResultAdapter;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.ScreenUtils;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.utils.log.XLog;
import com.example.txassistant.viewmodel.PointMarkForMapViewModel;
import com.example.txassistant.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the map's location source and receives the location, geocode and POI-search callbacks
 * itself, so each asynchronous result lands in one of its own overridden methods.
 */
public class PointMarkForMapActivity extends BaseTitileActivity<PointMarkForMapViewModel> implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private AMap aMap;
    /**
     * Last successful input-tip list; the autocomplete rows are built from it in the same order,
     * so a row position is also an index here.
     */
    private List<Tip> autoTips;
    private ActivityPlotMarkForMapBinding binding;
    /**
     * Row shown at the top of the result list: the geocoded centre or the tapped tip. A regeocode
     * replaces it only while no keyword is pending.
     */
    private PoiItem firstItem;
    private GeocodeSearch geocoderSearch;
    /**
     * Keyword for the next POI search; searchPoi sets it and doSearchQuery clears it once a search
     * has been sent.
     */
    private String inputSearchKey;
    private boolean isInputKeySearch;
    private boolean isItemClickAction;
    private Marker locationMarker;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private ProgressDialog progDialog = null;
    private List<PoiItem> poiItems;
    private PoiSearch poiSearch;
    /**
     * Latest POI query; replies carrying any other query are dropped in onPoiSearched.
     */
    private PoiSearch.Query query;
    /**
     * Backing list of the recycler view; it is rebuilt on each POI result, and the confirm action
     * indexes it by the adapter's selected position.
     */
    private List<PoiItem> resultData;
    /**
     * Centre of the current search, used as the regeocode point, the POI search centre and the
     * position of firstItem.
     */
    private LatLonPoint searchLatlonPoint;
    private AutoCompleteTextView searchText;

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {
    }

    @Override
    public void onPoiItemSearched(PoiItem result, int i) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets the saved state before init() asks it for the AMap. binding must
        // already be non-null here, and only getLayoutView assigns it.
        this.binding.map.onCreate(savedInstanceState);
        init();
        initView();
        this.resultData = new ArrayList();
    }

    @Override
    public View getLayoutView() {
        this.binding = ActivityPlotMarkForMapBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    protected PointMarkForMapViewModel initViewModel() {
        return new ViewModelProvider(this).get(PointMarkForMapViewModel.class);
    }

    @Override
    public void initView() {
        this.container.showContent();
        ((LinearLayout) findViewById(R.id.ll_content_t)).setFitsSystemWindows(false);
        setTitlebar();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SearchResultAdapter adapter = new SearchResultAdapter(this.resultData);
        this.binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(SearchResultAdapter.MyViewHolder holder, final int positionn) {
                final int selectedPosition = adapter.getSelectedPosition();
                PointMarkForMapActivity.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemChanged(selectedPosition);
                        adapter.setSelectedPosition(positionn);
                        adapter.notifyItemChanged(positionn);
                    }
                });
            }
        });
        this.searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        this.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                // Only non-blank text asks for tips; clearing the field sends no request, so
                // autoTips keeps the old suggestions.
                if (newText.length() > 0) {
                    // The city code stored by onLocationChanged is passed with the keyword, and
                    // setCityLimit(false) still allows tips from other cities.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, PointMarkForMapActivity.this.viewModel.getAdCode());
                    inputquery.setCityLimit(false);
                    Inputtips inputTips = new Inputtips(PointMarkForMapActivity.this, inputquery);
                    inputTips.setInputtipsListener(PointMarkForMapActivity.this.inputtipsListener);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });
        listenKeyboardVisible();
        this.searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds check against the current autoTips, because the clicked position comes
                // from the adapter built on an earlier tip reply.
                if (PointMarkForMapActivity.this.autoTips == null || PointMarkForMapActivity.this.autoTips.size() <= position) {
                    return;
                }
                KeyboardUtil.hideKeyboard(PointMarkForMapActivity.this.binding.getRoot());
                Tip tip = (Tip) PointMarkForMapActivity.this.autoTips.get(position);
                // A tip without a point cannot move the map, so it is ignored.
                if (tip.getPoint() == null) {
                    return;
                }
                PointMarkForMapActivity.this.searchPoi(tip);
            }
        });
        this.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Other IME actions return false
                // and keep their default handling.
                if (actionId != 3) {
                    return false;
                }
                KeyboardUtil.hideKeyboard(PointMarkForMapActivity.this.binding.getRoot());
                if (TextUtils.isEmpty(PointMarkForMapActivity.this.searchText.getText().toString().trim()) || PointMarkForMapActivity.this.autoTips == null || PointMarkForMapActivity.this.autoTips.size() <= 0) {
                    return false;
                }
                // Uses only the first tip and only pans the camera. Unlike searchPoi, it sets no
                // keyword or firstItem, so the camera-change handler then runs the usual centre
                // search.
                LatLonPoint findPoint = ((Tip) PointMarkForMapActivity.this.autoTips.get(0)).getPoint();
                if (findPoint == null) {
                    return false;
                }
                LatLng tempLatLng = new LatLng(findPoint.getLatitude(), findPoint.getLongitude());
                PointMarkForMapActivity.this.aMap.moveCamera(CameraUpdateFactory.newLatLng(tempLatLng));
                return true;
            }
        });
        try {
            this.geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Reverse-geocode results arrive in onRegeocodeSearched on this activity.
        this.geocoderSearch.setOnGeocodeSearchListener(this);
        this.progDialog = new ProgressDialog(this);
    }

    private void setTitlebar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftText("取消");
        titleBar.setLeftTextColor(XOutdatedUtils.getColor(R.color.black_333));
        titleBar.setLeftTextSize(17.0f);
        titleBar.setLeftClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                PointMarkForMapActivity.this.finish();
            }
        });
        // Inflated without a parent and handed to the title bar as a custom confirm action.
        View ivComplete1 = LayoutInflater.from(this).inflate(R.layout.button_ok, (ViewGroup) null);
        titleBar.addAction(new TitleBar.CustomAction(ivComplete1) {
            @Override
            public void performAction(View view) {
                SearchResultAdapter adapter = (SearchResultAdapter) PointMarkForMapActivity.this.binding.recyclerView.getAdapter();
                // With an empty list there is nothing to return, so the user gets a toast and the
                // screen stays open.
                if (adapter.getItemCount() <= 0) {
                    Toast.makeText(PointMarkForMapActivity.this, "未搜索到当前内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                int position = adapter.getSelectedPosition();
                // The selected index is applied to resultData, the list the adapter shows: the spot
                // under the pin first, then the last accepted search result.
                PoiItem poiItemSelected = (PoiItem) PointMarkForMapActivity.this.resultData.get(position);
                // The caller receives the chosen PoiItem under the "poiItem" key along with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("poiItem", poiItemSelected);
                PointMarkForMapActivity.this.setResult(RESULT_OK, intent);
                PointMarkForMapActivity.this.finish();
            }
        });
        titleBar.setBackgroundColor(XOutdatedUtils.getColor(R.color.transparent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending row-highlight runnables, so none of them runs after the activity is
        // destroyed.
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.binding.map.onDestroy();
        AMapLocationClient aMapLocationClient = this.mlocationClient;
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView relies on these forwarded lifecycle calls (create, resume, pause, save
        // state, destroy) to manage its rendering and resources.
        this.binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.binding.map.onPause();
    }

    /**
     * Last height difference seen by the layout listener, so the list is resized only when the
     * visible area actually changes.
     */
    private int oldDiff = 0;

    private void listenKeyboardVisible() {
        View contentView = getWindow().getDecorView();
        if (contentView == null) {
            return;
        }
        final View activityRoot = contentView;
        final Rect localRect = new Rect();
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The visible frame shrinks while the soft keyboard is up. For example, a root
                // height of 2340 px and a visible height of 1400 px give heightDiff 940, which is
                // above the 200 px threshold, so the list grows to 420dp. A diff of 0 sets it back
                // to 320dp.
                activityRoot.getWindowVisibleDisplayFrame(localRect);
                int screenHeight = PointMarkForMapActivity.this.getWindow().getDecorView().getRootView().getHeight();
                int heightDiff = screenHeight - localRect.height();
                boolean isKeyboardShowing = heightDiff > 200;
                // Global layout fires often, and setLayoutParams causes another layout pass, so
                // this check stops the same height from being reapplied on every pass.
                if (heightDiff == PointMarkForMapActivity.this.oldDiff) {
                    return;
                }
                PointMarkForMapActivity.this.oldDiff = heightDiff;
                if (isKeyboardShowing) {
                    ViewGroup.LayoutParams lp = PointMarkForMapActivity.this.binding.llDefaultList.getLayoutParams();
                    lp.height = ScreenUtils.dp2PxInt(PointMarkForMapActivity.this.getApplicationContext(), 420.0f);
                    PointMarkForMapActivity.this.binding.llDefaultList.setLayoutParams(lp);
                    return;
                }
                ViewGroup.LayoutParams lp2 = PointMarkForMapActivity.this.binding.llDefaultList.getLayoutParams();
                lp2.height = ScreenUtils.dp2PxInt(PointMarkForMapActivity.this.getApplicationContext(), 320.0f);
                PointMarkForMapActivity.this.binding.llDefaultList.setLayoutParams(lp2);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.binding.map.onSaveInstanceState(outState);
    }

    private void init() {
        // The AMap is fetched and set up only once, even if init runs again.
        if (this.aMap == null) {
            this.aMap = this.binding.map.getMap();
            setUpMap();
        }
        this.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Fires after any pan or zoom ends, including the moveCamera calls from location,
                // tips and the search key. The new centre becomes the search point and starts the
                // regeocode-then-POI chain.
                PointMarkForMapActivity.this.searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                PointMarkForMapActivity.this.isInputKeySearch = false;
                PointMarkForMapActivity.this.isItemClickAction = false;
                PointMarkForMapActivity.this.geoAddress();
                // Bounces the pin to show that the new point was picked up.
                PointMarkForMapActivity.this.startJumpAnimation();
            }
        });
        this.aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The pin is placed only after the map has loaded, because it needs the camera
                // target projected to screen pixels.
                PointMarkForMapActivity.this.addMarkerInScreenCenter(null);
            }
        });
    }

    private void setUpMap() {
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        // With this activity as location source, AMap calls activate and deactivate, and location
        // fixes are passed back through mListener.
        this.aMap.setLocationSource(this);
        this.aMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.aMap.setMyLocationEnabled(true);
        this.aMap.setMyLocationType(1);
    }

    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = this.aMap.getCameraPosition().target;
        Point screenPosition = this.aMap.getProjection().toScreenLocation(latLng);
        // The centre anchor (0.5, 0.5) puts the middle of the icon on the point.
        this.locationMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // Fixing the marker by pixels keeps it at the screen centre while the map moves beneath
        // it, so its LatLng follows the camera target.
        this.locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z-index of 1 draws the pin above markers left at the default.
        this.locationMarker.setZIndex(1.0f);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.mListener = listener;
        // The client is built only once. setOnceLocation(true) asks for a single high-accuracy
        // fix, and onLocationChanged then recentres the map.
        if (this.mlocationClient == null) {
            try {
                this.mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mLocationOption = new AMapLocationClientOption();
            this.mlocationClient.setLocationListener(this);
            this.mLocationOption.setOnceLocation(true);
            this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            this.mlocationClient.setLocationOption(this.mLocationOption);
            this.mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Setting the client to null lets a later activate build a fresh one.
        this.mListener = null;
        AMapLocationClient aMapLocationClient = this.mlocationClient;
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            this.mlocationClient.onDestroy();
        }
        this.mlocationClient = null;
    }

    public void geoAddress() {
        showDialog();
        if (this.searchLatlonPoint != null) {
            // 200 is the search radius in metres around the point, and GeocodeSearch.AMAP selects
            // AMap coordinates. The answer arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(this.searchLatlonPoint, 200.0f, GeocodeSearch.AMAP);
            this.geocoderSearch.getFromLocationAsyn(query);
        }
    }

    public void startJumpAnimation() {
        if (this.locationMarker != null) {
            LatLng latLng = this.locationMarker.getPosition();
            // Works in screen pixels: the pin's position is lifted by 125dp and converted back to
            // a LatLng, which becomes the target of the translate animation.
            Point point = this.aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125.0f);
            LatLng latLngNew = this.aMap.getProjection().fromScreenLocation(point);
            Animation animation = new TranslateAnimation(latLngNew);
            // Marker rises during the first half and drops back during the second half
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // Traced values: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives
                    // about 0.067 and 1 gives 0. The animated fraction peaks at 0.5 and returns to
                    // 0, so the pin ends where it started.
                    float t;
                    if (input <= 0.5d) {
                        t = (float) (0.5d - (((0.5d - input) * (0.5d - input)) * 2.0d));
                    } else {
                        t = (float) (0.5d - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                    return t;
                }
            });
            // 600 ms covers the whole up-and-down bounce.
            animation.setDuration(600L);
            this.locationMarker.setAnimation(animation);
            this.locationMarker.startAnimation();
            return;
        }
        XLog.e("ama", "screenMarker is null");
    }

    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 3.0, 125dp gives 375 + 0.5 = 375.5, which
        // truncates to 375.
        return (int) ((scale * dpValue) + 0.5f);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate has cleared mListener are ignored.
        if (this.mListener == null || amapLocation == null) {
            return;
        }
        // An error code of 0 means success, and the fix is handed to the map's listener so it can
        // draw the location.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            this.mListener.onLocationChanged(amapLocation);
            LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            this.searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            // Zoom 16 on the fix; the resulting camera change runs the regeocode and POI search
            // for this spot.
            this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
            this.isInputKeySearch = false;
            String adcode = amapLocation.getCityCode();
            // The city code becomes the adcode used by later input-tip queries.
            this.viewModel.setAdCode(adcode);
            // Clearing the field fires onTextChanged with empty text, which sends no tip request.
            this.searchText.setText("");
            return;
        }
        String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
        Log.e("AmapErr", errText);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissDialog();
        // Codes other than success are shown as a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result or a missing formatted address ends the chain here, and the list stays
            // as it was.
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Joins province, city, district and township with no separators, and uses the
                // same string as both title and snippet.
                String address = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                // A pending keyword means searchPoi has already built firstItem from the tapped
                // tip, so it is kept instead of being replaced.
                if (TextUtils.isEmpty(this.inputSearchKey)) {
                    this.firstItem = new PoiItem("regeo", this.searchLatlonPoint, address, address);
                }
                doSearchQuery();
                return;
            }
            return;
        }
        Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
    }

    private int currentPage = 0;
    private String searchKey = "";
    private String searchType = "";

    protected void doSearchQuery() {
        this.currentPage = 0;
        // The keyword is the pending tip name, or empty for a plain centre search. The page
        // restarts at 0 and up to 50 results are requested.
        this.query = new PoiSearch.Query(this.inputSearchKey, this.searchType);
        this.query.setCityLimit(false);
        this.query.setPageSize(50);
        this.query.setPageNum(this.currentPage);
        if (this.searchLatlonPoint != null) {
            try {
                this.poiSearch = new PoiSearch(this, this.query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            this.poiSearch.setOnPoiSearchListener(this);
            // The search is limited to a 1000 m circle around the centre, with results sorted by
            // distance.
            this.poiSearch.setBound(new PoiSearch.SearchBound(this.searchLatlonPoint, 1000, true));
            this.poiSearch.searchPOIAsyn();
            // Because the keyword is cleared after sending, the next camera move runs a plain area
            // search, and the regeocode replaces firstItem again.
            this.inputSearchKey = "";
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Failure codes are dropped without any message.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Only the reply to the latest query is used, so a slower reply to an earlier
                // query is discarded.
                if (result.getQuery().equals(this.query)) {
                    this.poiItems = result.getPois();
                    if (this.poiItems != null) {
                        updateListview(this.poiItems);
                        return;
                    } else {
                        Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            }
            Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    private Handler mHandler = new Handler();
    private boolean isfirstinput = true;
    /**
     * On success, stores the tips and rebuilds the autocomplete adapter from their names in the
     * same order.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                PointMarkForMapActivity.this.autoTips = tipList;
                List<String> listString = new ArrayList<>();
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
                ArrayAdapter<String> aAdapter = new ArrayAdapter<>(PointMarkForMapActivity.this.getApplicationContext(), R.layout.route_inputs, listString);
                PointMarkForMapActivity.this.searchText.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
                // The dropdown is forced open only for the first successful reply; later replies
                // just replace the adapter.
                if (PointMarkForMapActivity.this.isfirstinput) {
                    PointMarkForMapActivity.this.isfirstinput = false;
                    PointMarkForMapActivity.this.searchText.showDropDown();
                    return;
                }
                return;
            }
            Toast.makeText(PointMarkForMapActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Starts a keyword search for a tapped tip; everything after the camera move happens through
     * callbacks.
     */
    private void searchPoi(Tip tip) {
        this.isInputKeySearch = true;
        this.inputSearchKey = tip.getName();
        this.searchLatlonPoint = tip.getPoint();
        // The tip becomes the list head, with its name, address and district.
        this.firstItem = new PoiItem("tip", this.searchLatlonPoint, this.inputSearchKey, tip.getAddress());
        this.firstItem.setCityName(tip.getDistrict());
        this.firstItem.setAdName("");
        // The old rows are dropped and the selection goes back to 0 before the new results arrive.
        this.resultData.clear();
        ((SearchResultAdapter) this.binding.recyclerView.getAdapter()).setSelectedPosition(0);
        // This camera move fires onCameraChangeFinish. Its regeocode keeps this firstItem, and its
        // POI search uses the tip name as the keyword.
        this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.searchLatlonPoint.getLatitude(), this.searchLatlonPoint.getLongitude()), 16.0f));
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    private void updateListview(List<PoiItem> poiItemList) {
        SearchResultAdapter adapter = (SearchResultAdapter) this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            this.resultData.clear();
            // The selection is reset to 0 on each new result, so confirming without tapping a row
            // returns the spot under the pin (or the searched tip), which comes first.
            adapter.setSelectedPosition(0);
            // firstItem stays null until a regeocode or a tip has set it, and in that case the
            // list holds only the POIs.
            if (this.firstItem != null) {
                this.resultData.add(this.firstItem);
            }
            this.resultData.addAll(poiItemList);
            // Example: firstItem plus 20 POIs gives 21 rows, with index 0 as the centre spot or
            // tip and indexes 1–20 as the POIs.
            adapter.setData(this.resultData);
            adapter.notifyDataSetChanged();
        }
    }
}
