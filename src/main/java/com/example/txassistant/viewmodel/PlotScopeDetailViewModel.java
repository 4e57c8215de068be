/*
 * Backs the plot detail screen: it loads plot and region info, creates or updates a plot, and
 * saves the plot's region. addPlot and updatePlot both send an UpdatePlotBean as JSON. On success
 * they rewrite the stored enclosure entries with the polygon's Gaode coordinates and post the
 * filled PlotSubmitInfo to updatePlotLiveData. updatePlatformEnterprisePlotRegionByRegionId sends
 * a PlotSubmitInfo tagged with the region id of recordBean. recordBean and mapInfoList must be set
 * before these calls, because the callbacks and the region update read them.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.beans.PlotDetailBean;
import com.example.txassistant.beans.PlotIdBean;
import com.example.txassistant.beans.PlotSubmitInfo;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPlotBean;
import com.example.txassistant.beans.RegionInfoBean;
import com.example.txassistant.beans.UpdatePlotBean;
import com.example.txassistant.enums.MapType;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.TXUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlotScopeDetailViewModel extends BaseViewModel {

    private MutableLiveData<Response<QueryPlotBean>> queryPlotInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<RegionInfoBean>> regionInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<String> addPlotErrorLiveData = new MutableLiveData<>();

    /**
     * Shared by addPlot and updatePlot, so the value alone does not say which request succeeded;
     * only addPlot also fills deptId and plotId.
     */
    private MutableLiveData<PlotSubmitInfo> updatePlotLiveData = new MutableLiveData<>();

    private MutableLiveData<String> updatePlotErrorLiveData = new MutableLiveData<>();

    /**
     * Gets "succ" when the region update succeeds; updatePlatForRegionErrorLiveData gets "error"
     * when it fails.
     */
    private MutableLiveData<String> updatePlatForRegionLiveData = new MutableLiveData<>();

    private MutableLiveData<String> updatePlatForRegionErrorLiveData = new MutableLiveData<>();

    public PlotDetailBean getRecordBean() {
        return recordBean;
    }

    public void setRecordBean(PlotDetailBean recordBean) {
        this.recordBean = recordBean;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    /**
     * recordBean supplies deptId to addPlot and regionId to the region update, so it must be set
     * first; baseId and dictResBean are only stored and returned here.
     */
    private PlotDetailBean recordBean;
    private String baseId;

    public List<EnclosureABean> getMapInfoList() {
        return mapInfoList;
    }

    public void setMapInfoList(List<EnclosureABean> mapInfoList) {
        this.mapInfoList = mapInfoList;
    }

    /**
     * Entries are matched by index to polygon points in addPlot and updatePlot, so the list needs
     * at least as many entries as the polygon has points or get(i) throws.
     */
    private List<EnclosureABean> mapInfoList;

    public QueryDictResBean getDictResBean() {
        return dictResBean;
    }

    public void setDictResBean(QueryDictResBean dictResBean) {
        this.dictResBean = dictResBean;
    }

    private QueryDictResBean dictResBean;

    public void queryPlotInfo(String plotId) {
        String queryplotInfoType = Constants.queryPlotInfo;
        Map<String, String> map = new HashMap<>();
        map.put("plotId", plotId);
        ServerApi.postRequestAndParam(queryplotInfoType,
                this, map, new JsonCallback<QueryPlotBean>() {
                    @Override
                    public void onSuccess(Response<QueryPlotBean> response) {
                        queryPlotInfoLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<QueryPlotBean> response) {
                        super.onError(response);
                        // Failures reach only handlerError; no LiveData is posted.
                        handlerError(response);
                    }
                });
    }

    public MutableLiveData<Response<QueryPlotBean>> getQueryPlotInfoLiveData() {
        return queryPlotInfoLiveData;
    }

    public void queryPlatformEnterprisePlotRegionByRegionI(String plotId) {
        String queryplotRegionTypeList = Constants.queryPlatformEnterprisePlotRegionByRegionId;
        Map<String, String> map = new HashMap<>();
        // The argument is sent under the key regionId.
        map.put("regionId", plotId);
        ServerApi.postRequestAndParam(queryplotRegionTypeList,
                this, map, new JsonCallback<RegionInfoBean>() {
                    @Override
                    public void onSuccess(Response<RegionInfoBean> response) {
                        regionInfoLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<RegionInfoBean> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    public MutableLiveData<Response<RegionInfoBean>> getRegionInfoLiveData() {
        return regionInfoLiveData;
    }

    public void addPlot(UpdatePlotBean updatePlotBean, PolygonOptions polygonOptions, PlotSubmitInfo plotSubmitInfo) {
        String addPlot = Constants.addPlot;
        ServerApi.postRequest(addPlot, this, JsonUtil.toJson(updatePlotBean), new JsonCallback<ResponseBean<PlotIdBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<PlotIdBean>> response) {
                // The body's data carries the id the server gave the new plot; a null data or body
                // would throw here.
                PlotIdBean plotIdBean = response.body().data;
                String plotId = plotIdBean.getPlotId();
                List<EnclosureABean> mapInfoList = getMapInfoList();
                List<LatLng> points = polygonOptions.getPoints();
                // Point i overwrites entry i: GPS fields are blanked, Gaode fields get the point
                // as text and the map type is set to the Gaode value. Example: longitude 120.5 and
                // latitude 30.25 become "120.5" and "30.25".
                for (int i = 0; i < points.size(); i++) {
                    LatLng latLng = points.get(i);
                    EnclosureABean mapInfo = mapInfoList.get(i);
                    mapInfo.setGpsLongitude("");
                    mapInfo.setGpsLatitude("");
                    mapInfo.setGaodeLongitude(TXUtil.getNoNullString(latLng.longitude + ""));
                    mapInfo.setGaodeLatitude(TXUtil.getNoNullString(latLng.latitude + ""));
                    mapInfo.setMapType(MapType.TYPE_GD.getMapType());
                }
                // deptId comes from recordBean and plotId is the new id; the enclosure list is
                // stored as its toString text.
                plotSubmitInfo.setDeptId(recordBean.getDeptId());
                plotSubmitInfo.setPlotId(plotId);
                plotSubmitInfo.setPlotMapInfo(mapInfoList.toString());
                updatePlotLiveData.postValue(plotSubmitInfo);
            }

            @Override
            public void onError(Response<ResponseBean<PlotIdBean>> response) {
                super.onError(response);
                // Failures use their own error LiveData, while success shares updatePlotLiveData
                // with updatePlot.
                addPlotErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<String> getAddPlotErrorLiveData() {
        return addPlotErrorLiveData;
    }

    public void updatePlot(UpdatePlotBean updatePlotBean, PolygonOptions polygonOptions, PlotSubmitInfo plotSubmitInfo) {
        String updatePlotInfo = Constants.updatePlot;
        ServerApi.postRequest(updatePlotInfo, this, JsonUtil.toJson(updatePlotBean), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<Void>> response) {
                List<EnclosureABean> mapInfoList = getMapInfoList();
                List<LatLng> points = polygonOptions.getPoints();
                // Same index-by-index rewrite as in addPlot, with the same need for enough entries
                // in mapInfoList.
                for (int i = 0; i < points.size(); i++) {
                    LatLng latLng = points.get(i);
                    EnclosureABean mapInfo = mapInfoList.get(i);
                    mapInfo.setGpsLongitude("");
                    mapInfo.setGpsLatitude("");
                    mapInfo.setGaodeLongitude(TXUtil.getNoNullString(latLng.longitude + ""));
                    mapInfo.setGaodeLatitude(TXUtil.getNoNullString(latLng.latitude + ""));
                    mapInfo.setMapType(MapType.TYPE_GD.getMapType());
                }
                // Unlike addPlot, deptId and plotId stay as the caller set them; only the map info
                // is filled in.
                plotSubmitInfo.setPlotMapInfo(mapInfoList.toString());
                updatePlotLiveData.postValue(plotSubmitInfo);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                updatePlotErrorLiveData.postValue("error");
            }
        });
    }

    // 更新该地块
    public MutableLiveData<PlotSubmitInfo> getUpdatePlotLiveData() {
        return updatePlotLiveData;
    }

    public void updatePlatformEnterprisePlotRegionByRegionId(PlotSubmitInfo parply, boolean isRefreshBaseId, BasePointsBean basePointsBean) {
        // When isRefreshBaseId is true, basePointsBean must be non-null; otherwise the base id
        // already in parply is kept.
        if (isRefreshBaseId) {
            parply.setBaseId(basePointsBean.getBaseId());
        }
        String regionMapRemarks = parply.getRegionMapRemarks();
        if (!TextUtils.isEmpty(regionMapRemarks)) {
            parply.setRegionMapRemarks(regionMapRemarks);
        }
        // The region id always comes from recordBean and overwrites any value the caller put in
        // parply.
        parply.setRegionId(recordBean.getRegionId());
        String updatePlatformEnterprisePlotRegionByRegionId = Constants.updatePlatformEnterprisePlotRegionByRegionId;
        // The whole PlotSubmitInfo goes out as JSON, so every field set on it is sent, including
        // any map info filled in earlier.
        ServerApi.postRequest(updatePlatformEnterprisePlotRegionByRegionId, this, JsonUtil.toJson(parply), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<Void>> response) {
                updatePlatForRegionLiveData.postValue("succ");
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<Void>> response) {
                super.onError(response);
                // Only the marker is posted; the details stay with the response handed to
                // super.onError.
                updatePlatForRegionErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<String> getUpdatePlatForRegionLiveData() {
        return updatePlatForRegionLiveData;
    }

    public MutableLiveData<String> getUpdatePlatForRegionErrorLiveData() {
        return updatePlatForRegionErrorLiveData;
    }

    public MutableLiveData<String> getUpdatePlotErrorLiveData() {
        return updatePlotErrorLiveData;
    }
}
