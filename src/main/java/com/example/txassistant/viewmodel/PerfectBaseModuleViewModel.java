/*
 * Fetches an organisation's details, a business-type dictionary and two file-based recognition
 * results from the server. Each outcome is exposed through a pair of LiveData streams: one for
 * success, and one that carries the marker "error". Each request method gives ServerApi a
 * JsonCallback whose onSuccess or onError posts to its pair, so results reach observers
 * asynchronously and only the latest posted value is kept. deptId is read from its field when the
 * request is built, so setDeptId must run before getCoreDeptInFo. The other stored fields hold
 * form state for callers, and none of the requests touch them.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.SFZBean;
import com.example.txassistant.beans.YYZZImageBean;
import com.example.txassistant.enums.RegisteredCapital;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectBaseModuleViewModel extends BaseViewModel {


    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<String> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Holds the whole Response rather than its body, so observers unwrap body().data themselves.
     */
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();

    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<YYZZImageBean>>> businessLicenseLiveData = new MutableLiveData<>();
    private MutableLiveData<String> businessLicenseErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<SFZBean>>> idcardLiveData = new MutableLiveData<>();
    private MutableLiveData<String> idcardErrorLiveData = new MutableLiveData<>();

    private String deptId;
    private List<QueryDictResBean> TypeList;
    private String currentImagePath;
    private String deptName;
    //重新认证的类型
    public int againType;

    //请求组织信息。
    public void getCoreDeptInFo() {
        // deptId is read at this moment, so if setDeptId has not been called the key maps to null.
        Map<String, Object> params = new HashMap<>();
        params.put("deptId", deptId);

        ServerApi.postRequestAndParam(Constants.getCoreDeptInFo, this, params, new JsonCallback<ResponseBean<CoreDeptInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<CoreDeptInfoBean>> response) {
                // The posted value is body().data exactly as received, including null.
                CoreDeptInfoBean data = response.body().data;
                deptInfoLiveData.postValue(data);
            }

            @Override
            public void onError(Response<ResponseBean<CoreDeptInfoBean>> response) {
                super.onError(response);
                handlerError(response);
                deptInfoErrorLiveData.postValue("error");
            }
        });

    }

    public MutableLiveData<CoreDeptInfoBean> getDeptInfoLiveData() {
        return deptInfoLiveData;
    }

    public MutableLiveData<String> getDeptInfoErrorLiveData() {
        return deptInfoErrorLiveData;
    }

    //查询类型字典
    public void queryDictList() {

        Map<String, Object> params = new HashMap<>();
        // The query is fixed: the BUSINESS_TYPE dictionary, first page, up to 200 entries, with
        // page and limit sent as strings.
        params.put("dictKey", "BUSINESS_TYPE");
        params.put("page", "1");
        params.put("limit", "200");
        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                ResponseBean<List<QueryDictResBean>> bean = response.body();
                // The result is not stored in TypeList; that field is filled only through
                // setTypeList.
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // On failure this request posts only the marker and does not call handlerError,
                // unlike the other requests in this class.
                super.onError(response);
                queryDictListErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryDictListSuccLiveData() {
        return queryDictListSuccLiveData;
    }

    public MutableLiveData<String> getQueryDictListErrorLiveData() {
        return queryDictListErrorLiveData;
    }

    //调用百度的营业执照识别
    public void getBusinessLicense(File file) {
        // Uploads the file under the form field name multipartFile with no extra parameters, and
        // posts the full Response on success.
        ServerApi.upFiles(Constants.getBusinessLicense, this, "multipartFile", file, new HashMap<>(), new JsonCallback<ResponseBean<YYZZImageBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<YYZZImageBean>> response) {
                businessLicenseLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<YYZZImageBean>> response) {
                super.onError(response);
                handlerError(response);
                businessLicenseErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<YYZZImageBean>>> getBusinessLicenseLiveData() {
        return businessLicenseLiveData;
    }

    public MutableLiveData<String> getBusinessLicenseErrorLiveData() {
        return businessLicenseErrorLiveData;
    }

    //调用百度的身份证识别
    public void getIdcard(File file) {
        // Uses the same upload shape as getBusinessLicense, with a different endpoint and result
        // type.
        ServerApi.upFiles(Constants.getIdcard, this, "multipartFile", file, new HashMap<>(), new JsonCallback<ResponseBean<SFZBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<SFZBean>> response) {
                idcardLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<SFZBean>> response) {
                super.onError(response);
                handlerError(response);
                idcardErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<SFZBean>>> getIdcardLiveData() {
        return idcardLiveData;
    }

    public MutableLiveData<String> getIdcardErrorLiveData() {
        return idcardErrorLiveData;
    }


    /**
     * Builds a new map on each call, keyed by each constant's getType(). A HashMap keeps no
     * insertion order, so iterating it does not follow the constants' order, and two constants
     * that share a type would leave only the later name.
     */
    public Map<Long, String> getRegisteredCapital() {

        Map<Long, String> map = new HashMap<>();

        map.put(RegisteredCapital.REGISTERED_CAPITAL_0.getType(), RegisteredCapital.REGISTERED_CAPITAL_0.getTypeName());

        map.put(RegisteredCapital.REGISTERED_CAPITAL_1.getType(), RegisteredCapital.REGISTERED_CAPITAL_1.getTypeName());

        map.put(RegisteredCapital.REGISTERED_CAPITAL_2.getType(), RegisteredCapital.REGISTERED_CAPITAL_2.getTypeName());

        map.put(RegisteredCapital.REGISTERED_CAPITAL_3.getType(), RegisteredCapital.REGISTERED_CAPITAL_3.getTypeName());

        map.put(RegisteredCapital.REGISTERED_CAPITAL_4.getType(), RegisteredCapital.REGISTERED_CAPITAL_4.getTypeName());

        map.put(RegisteredCapital.REGISTERED_CAPITAL_5.getType(), RegisteredCapital.REGISTERED_CAPITAL_5.getTypeName());

        return map;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<QueryDictResBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<QueryDictResBean> typeList) {
        TypeList = typeList;
    }


    public String getCurrentImagePath() {
        return currentImagePath;
    }

    public void setCurrentImagePath(String currentImagePath) {
        this.currentImagePath = currentImagePath;
    }

    public CoreDeptInfoBean.CoreDeptVoDTO getCoreDeptVo() {
        return coreDeptVo;
    }

    public void setCoreDeptVo(CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo) {
        this.coreDeptVo = coreDeptVo;
    }

    /**
     * Declared after its accessors. Only setCoreDeptVo assigns it, so it stays null until a caller
     * does.
     */
    private CoreDeptInfoBean.CoreDeptVoDTO coreDeptVo;

}
