/*
 * Loads one page of plots and bases for a department and hands the outcome to observers through
 * LiveData. queryPlatformEnterprisePlotAndBaseList sends the request. On success the callback
 * posts the whole response to queryPlotLiveData; on failure it posts the string "error" to
 * queryPlotErrorLiveData. A screen therefore observes both to learn the result, and the page size
 * sent comes from queryPlotLimit.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.QueryPlotResBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlotListViewModel extends BaseViewModel {
    // 基地id
    private String deptId;

    /**
     * Holds the whole OkGo response rather than just the list, so observers read the body
     * themselves; postValue lets the network callback set it from any thread.
     */
    private MutableLiveData<Response<ResponseBean<List<QueryPlotResBean>>>> queryPlotLiveData = new MutableLiveData<>();

    private MutableLiveData<String> queryPlotErrorLiveData = new MutableLiveData<>();

    // 每页展示的数量。
    public int queryPlotLimit = 10;

    /**
     * 获取基地和地块列表数据
     */
    public void queryPlatformEnterprisePlotAndBaseList(String deptId, int mPage) {
        String queryPlatformEnterprisePlotAndBaseList = Constants.queryPlatformEnterprisePlotAndBaseList;
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        // The parameter map is String to String, so page and limit go out as text, for example
        // page "2" and limit "10" with the default size.
        map.put("page", mPage + "");
        map.put("limit", queryPlotLimit + "");
        ServerApi.postRequestAndParam(queryPlatformEnterprisePlotAndBaseList,
                this, map, new JsonCallback<ResponseBean<List<QueryPlotResBean>>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<QueryPlotResBean>>> response) {
                        queryPlotLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<QueryPlotResBean>>> response) {
                        super.onError(response);
                        // Only a marker value is posted; the details stay with the response handed
                        // to super.onError.
                        queryPlotErrorLiveData.postValue("error");
                    }
                });
    }

    public MutableLiveData<Response<ResponseBean<List<QueryPlotResBean>>>> getQueryPlotLiveData() {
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
}
