/*
 * Loads and edits one department's details over the network and hands the results to observers
 * through LiveData. The caller must set deptId before either request, and also deptName before an
 * edit. The caller then triggers getCoreDeptInFo or modifyEnterpriseDept. Each request's callback
 * posts to a success or an error LiveData, which the screen reads through the getters. postValue
 * is used, so results can be delivered from whatever thread the callback runs on.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;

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

public class DeptInfoViewModel extends BaseViewModel {

    /**
     * Both requests read this field, so it must be set before either one is made.
     */
    private String deptId;
    /**
     * Only modifyEnterpriseDept reads this, and it always sends it, even when it was never set.
     */
    private String deptName;
    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();
    /**
     * This error channel carries no data because it only ever receives null. Observers react to
     * the emission itself, not to its value.
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * The whole response is kept, so observers can inspect the envelope even though the payload
     * type is Void.
     */
    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();
    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void getCoreDeptInFo()
    {
        Map<String, String> params = new HashMap<>();
        params.put("deptId",deptId);
        // deptId goes out as a parameter map, and only the body's data field is forwarded to
        // observers.
        ServerApi.postRequestAndParam(Constants.getCoreDeptInFo, this, params, new JsonCallback<ResponseBean<CoreDeptInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<CoreDeptInfoBean>> response) {
                CoreDeptInfoBean coreDeptInfoBean = response.body().data;
                deptInfoLiveData.postValue(coreDeptInfoBean);
            }

            @Override
            public void onError(Response<ResponseBean<CoreDeptInfoBean>> response) {
                super.onError(response);
                // BaseViewModel's handlerError handles the failure before the empty error signal
                // is posted.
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

    /**
     * Optional fields that are null or empty are left out of the request instead of being sent
     * blank. For example, website "" and email "a@b" send only deptId, deptName and email. The
     * logo is the upload result's http address, added only when a result is passed.
     */
    public void modifyEnterpriseDept(String enterpriseWebsite, String enterpriseWechat, String contactMobile, String email, UpdateImageResBean data)
    {

        Map<String, String> params = new HashMap<>();
        params.put("deptId",deptId);
        params.put("deptName",deptName);
        if (!TextUtils.isEmpty(enterpriseWebsite)) {
            params.put("enterpriseWebsite",enterpriseWebsite);
        }
        if (!TextUtils.isEmpty(enterpriseWechat)) {
            params.put("enterpriseWechat",enterpriseWechat);
        }
        if (!TextUtils.isEmpty(contactMobile)) {
            params.put("contactMobile",contactMobile);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email",email);
        }
        if (data != null) {
            params.put("logo",data.getHttpAddress());
        }


        // Unlike the query, this map is serialized to a JSON string and sent through postRequest.
        ServerApi.postRequest(Constants.modifyEnterpriseDept, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                modifyEnterpriseDeptLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
                // Observers get only the fixed string "error", and the details go through
                // handlerError.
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
