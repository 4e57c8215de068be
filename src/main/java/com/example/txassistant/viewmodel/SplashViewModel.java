/*
 * Supports the startup screen by fetching the current user's info and the latest version record
 * for a fixed software type. Each success posts the response body's data to its LiveData.
 * User-info errors go to handlerError, while version errors only post "error" to
 * versionInfoErrorLiveData. An XCache instance can also be stored and read back through its
 * accessors.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.UserInfoResBean;
import com.example.txassistant.beans.VersionBean;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.cache.XCache;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class SplashViewModel extends BaseViewModel {

    /**
     * Package-private rather than private, so other classes in this package can reach the LiveData
     * directly.
     */
    MutableLiveData<UserInfoResBean> userInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfoResBean> getUserInfoLiveData() {
        return userInfoLiveData;
    }


    public void userInfo() {
        ServerApi.getRequets(Constants.userInfo, this, null, new JsonCallback<ResponseBean<UserInfoResBean>>() {

            @Override
            public void onSuccess(Response<ResponseBean<UserInfoResBean>> response) {
                // Only the Response is checked; response.body() is dereferenced directly and would
                // throw if it were null.
                if (response != null) {
                    UserInfoResBean userInfoResBean = response.body().data;
                    userInfoLiveData.postValue(userInfoResBean);
                }
            }

            @Override
            public void onError(Response<ResponseBean<UserInfoResBean>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    private XCache cache;

    public XCache getCache() {
        return cache;
    }

    public void setCache(XCache cache) {
        this.cache = cache;
    }



    private MutableLiveData<VersionBean> versionInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<String> versionInfoErrorLiveData = new MutableLiveData<>();

    /**
     * 根据软件名查询对应模块最新版本信息
     *
     */
    public void querySoftwareMaxVersionControlBySoftwareName() {
        // Both parameters are fixed at "1", so every call asks about the same software type.
        Map<String, String> params = new HashMap<>();
        params.put("softwareType", "1");
        params.put("softwareTypeName", "1");

        // The JSON string is built only for logging; the request sends the map as parameters.
        String data = JsonUtil.toJson(params);
        XLog.e(data);
        ServerApi.postRequestAndParam(Constants.querySoftwareMaxVersionControlBySoftwareName, this, params, new JsonCallback<ResponseBean<VersionBean>>() {

            @Override
            public void onSuccess(Response<ResponseBean<VersionBean>> response) {
                VersionBean data = response.body().data;
                versionInfoLiveData.postValue(data);
            }


            @Override
            public void onError(Response<ResponseBean<VersionBean>> response) {
                // Unlike userInfo, handlerError is not called here; the failure is only signalled
                // through versionInfoErrorLiveData.
                super.onError(response);
                versionInfoErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<VersionBean> getVersionInfoLiveData() {
        return versionInfoLiveData;
    }

    public MutableLiveData<String> getVersionInfoErrorLiveData() {
        return versionInfoErrorLiveData;
    }

}
