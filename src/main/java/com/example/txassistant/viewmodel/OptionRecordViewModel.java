/*
 * Loads one page of operation-log entries for the current user and publishes the raw server
 * response. queryLogList builds the page parameters from its arguments, from queryPlotLimit and
 * from the "userId" preference, then posts them as a form. Observers read the result through
 * getLogListLiveData; failures go only to handlerError.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.LogListBean;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionRecordViewModel extends BaseViewModel{

    /**
     * Page size sent as "limit". It is public so callers can change it before requesting a page.
     */
    public int queryPlotLimit = 10;
    /**
     * Not read by queryLogList, whose deptId parameter shadows this field. Callers must pass the
     * value explicitly.
     */
    public String deptId = "";
    private MutableLiveData<Response<ResponseBean<List<LogListBean>>>> logListLiveData = new MutableLiveData<>();


    public void queryLogList(int pageIndex,String deptId) {
        String userId = SpUtil.getString(App.getInstance(),"userId");
        Map<String, String> mainMap = new HashMap<>();
        // For example, pageIndex 3 with the default limit sends page "3" and limit "10". logType
        // is always "2".
        mainMap.put("page", "" + pageIndex);
        mainMap.put("limit", "" + queryPlotLimit);
        mainMap.put("logType", "2");
        mainMap.put("userId", userId);
        // A null or empty deptId omits the key entirely, so no department filter is sent.
        if(!TextUtils.isEmpty(deptId)){
            mainMap.put("deptId",deptId);
        }
        XLog.e(JsonUtil.toJson(mainMap));
        ServerApi.postRequestAndParam(Constants.queryLogList, this, mainMap, new JsonCallback<ResponseBean<List<LogListBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<LogListBean>>> response) {
                // The whole Response is posted, leaving paging and empty-list handling to the
                // observer.
                logListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<LogListBean>>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<List<LogListBean>>>> getLogListLiveData() {
        return logListLiveData;
    }

}
