/*
 * Backs the business-licence screen. It loads the unit's core info and submits the uploaded
 * licence image address. deptId and deptName must be set first, because modifyEnterpriseDept sends
 * both as they are. Results are posted to a success and an error MutableLiveData from the network
 * callbacks.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.utils.JsonUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class BusinessLicenseViewModel extends BaseViewModel {
    private String deptId;
    private String deptName;
    //营业执照复印件
    public UpdateImageResBean businessLicenseJustImage;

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

    /**
     * 获取核心信息数据结果
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();
    /**
     * Only ever posted null, so any emission means the load failed.
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Sends deptId alone as parameters and posts the response's data field on success.
     */
    public void getCoreDeptInFo() {
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);

        ServerApi.postRequestAndParam(Constants.getCoreDeptInFo, this, params, new JsonCallback<ResponseBean<CoreDeptInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<CoreDeptInfoBean>> response) {
                ResponseBean<CoreDeptInfoBean> body = response.body();
                CoreDeptInfoBean data = body.data;
                deptInfoLiveData.postValue(data);
            }

            @Override
            public void onError(Response<ResponseBean<CoreDeptInfoBean>> response) {
                // The base callback runs first, then handlerError, then the error LiveData fires.
                super.onError(response);
                handlerError(response);
                deptInfoErrorLiveData.postValue(null);

            }
        });
    }

    public MutableLiveData<CoreDeptInfoBean> getDeptInfoLiveData() {
        return deptInfoLiveData;
    }

    public MutableLiveData<CoreDeptInfoBean> getDeptInfoErrorLiveData() {
        return deptInfoErrorLiveData;
    }

    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();
    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();

    public void modifyEnterpriseDept(UpdateImageResBean data) {
        final Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        // Sent unchanged, with no fallback, so whatever was passed to setDeptName is what the
        // server receives.
        params.put("deptName", deptName);
        //营业执照  可选项
        if (data != null) {
            params.put("businessLicenseJustImage", data.getHttpAddress());
        }

        // The map is serialised to JSON before posting, unlike the form parameters of
        // getCoreDeptInFo.
        ServerApi.postRequest(Constants.modifyEnterpriseDept, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // The full response is posted so observers can read its body.
                modifyEnterpriseDeptLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
                modifyEnterpriseDeptErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<Void>>> getModifyEnterpriseDeptLiveData() {
        return modifyEnterpriseDeptLiveData;
    }

    public MutableLiveData<String> getModifyEnterpriseDeptErrorLiveData() {
        return modifyEnterpriseDeptErrorLiveData;
    }


}
