/*
 * Pages through a department's region records and fetches a single region by id, so one row of an
 * already loaded list can be refreshed in place. The list query posts its response to
 * queryPlotLiveData, or "error" to queryPlotErrorLiveData. The single-region query posts to
 * queryPlateForRegionIDLiveData and, on failure, only passes the response to handlerError. Once a
 * region arrives, initCurrentUpdateItem copies its fields into the matching loaded record and
 * returns that record's position.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.PlotScopeRecordBean;
import com.example.txassistant.beans.RegionInfoBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 携带地块，展示地块记录
 */
public class PlotRecordViewModel extends BaseViewModel {
    // 基地id
    private String deptId;

    // 每页展示的数量。
    public int queryPlotLimit = 10;

    /**
     * Holds only the latest page response; the page number is not stored here, so callers track
     * which page it belongs to.
     */
    private MutableLiveData<Response<ResponseBean<List<PlotScopeRecordBean>>>> queryPlotLiveData = new MutableLiveData<>();

    private MutableLiveData<String> queryPlotErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<RegionInfoBean>> queryPlateForRegionIDLiveData = new MutableLiveData<>();

    public void queryPlatformEnterprisePlotRegionList(String deptId, int mPage) {
        String queryplotRegionTypeList = Constants.queryPlatformEnterprisePlotRegionList;
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        map.put("page", mPage + "");
        // Page and limit go out as text, for example page "3" and limit "10" with the default
        // size.
        map.put("limit", queryPlotLimit + "");
        ServerApi.postRequestAndParam(queryplotRegionTypeList,
                this, map, new JsonCallback<ResponseBean<List<PlotScopeRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<PlotScopeRecordBean>>> response) {
                        queryPlotLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<PlotScopeRecordBean>>> response) {
                        super.onError(response);
                        // The response reaches handlerError before the marker is posted, so
                        // observers of queryPlotErrorLiveData see only "error", not the details.
                        handlerError(response);
                        queryPlotErrorLiveData.postValue("error");
                    }
                });
    }

    public void queryPlatformEnterprisePlotRegionByRegionId(String regionId) {
        String queryplotRegionTypeList = Constants.queryPlatformEnterprisePlotRegionByRegionId;
        Map<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        ServerApi.postRequestAndParam(queryplotRegionTypeList,
                this, map, new JsonCallback<RegionInfoBean>() {
                    @Override
                    public void onSuccess(Response<RegionInfoBean> response) {
                        queryPlateForRegionIDLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<RegionInfoBean> response) {
                        // No LiveData is posted on failure, so observers of
                        // queryPlateForRegionIDLiveData receive nothing when this request fails.
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    public MutableLiveData<Response<RegionInfoBean>> getQueryPlateForRegionIdLiveData() {
        return queryPlateForRegionIDLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<PlotScopeRecordBean>>>> getQueryPlotLiveData() {
        return queryPlotLiveData;
    }

    public MutableLiveData<String> getQueryPlotErrorLiveData() {
        return queryPlotErrorLiveData;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * 初始化需要更新的
     */
    public int initCurrentUpdateItem(List<PlotScopeRecordBean> scopeRecordBeans, RegionInfoBean regionInfoBean) {
        // regionInfoBean must be non-null; its regionId is the key matched against each loaded
        // record.
        String updateRegionId = regionInfoBean.getRegionId();
        int currentIndex = -1;
        for (int i = 0; i < scopeRecordBeans.size(); i++) {
            PlotScopeRecordBean plotScopeRecordBean = scopeRecordBeans.get(i);
            // Stops at the first match, so with duplicate region ids only the earliest record is
            // updated; equals is called on the record's id, so every record checked needs a
            // non-null regionId.
            if (plotScopeRecordBean.getRegionId().equals(updateRegionId)) {
                currentIndex = i;
                break;
            }
        }
        // Only plot id, dept id, name, plot type, modifying user and map remarks are copied, and
        // the record in the caller's list is changed in place. Example: records with region ids a,
        // b, c and an update for b change index 1 and return 1; an id that is not in the list
        // changes nothing and returns -1.
        if (currentIndex > -1) {
            PlotScopeRecordBean plotScopeRecordBean = scopeRecordBeans.get(currentIndex);
            plotScopeRecordBean.setPlotId(regionInfoBean.getPlotId());
            plotScopeRecordBean.setDeptId(regionInfoBean.getDeptId());
            plotScopeRecordBean.setRegionName(regionInfoBean.getRegionName());
            plotScopeRecordBean.setPlotType(regionInfoBean.getPlotType());
            plotScopeRecordBean.setModifyUser(regionInfoBean.getModifyUser());
            plotScopeRecordBean.setRegionMapRemarks(regionInfoBean.getRegionMapRemarks());
        }
        return currentIndex;
    }

}
