/*
 * Edits an enterprise department: it loads the department's details, uploads two images, and
 * submits the department name together with the images' addresses. uploadZImage and uploadBImage
 * store each upload's result in certificatePostitve and certificateMegative. modifyEnterpriseDept
 * reads those fields, so an upload must succeed before the modify call for its address to be sent.
 * deptId and deptName come from setters and must be set before the requests that read them.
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SFZUpdateViewModel extends BaseViewModel {
    /**
     * Both start true, drop to false after a failed upload and return to true after a later
     * success; nothing in this class reads them.
     */
    public boolean isZUploaded = true;
    public boolean isBUploaded = true;
    /**
     * Public and null until the matching upload succeeds; a null one is left out of the modify
     * request.
     */
    public UpdateImageResBean certificatePostitve;
    public UpdateImageResBean certificateMegative;
    public int currentType;
    private String deptId;
    private String deptName;
    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();
    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> deptInfoErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<UpdateImageResBean> uploadIamgeZLiveData = new MutableLiveData<>();
    private MutableLiveData<UpdateImageResBean> uploadIamgeBLiveData = new MutableLiveData<>();


    //修改企业信息
    public void modifyEnterpriseDept() {
        // deptId and deptName are always put, even when null. Unlike getCoreDeptInFo, the map is
        // converted to JSON by JsonUtil and sent as the request body.
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        map.put("deptName", deptName);
        if (certificatePostitve != null) {
            map.put("certificatePostitve", certificatePostitve.getHttpAddress());
        }
        if (certificateMegative != null) {
            map.put("certificateMegative", certificateMegative.getHttpAddress());
        }
        String url = Constants.modifyEnterpriseDept;
        String json = JsonUtil.toJson(map);
        ServerApi.postRequest(url, this,json, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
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

    public void getCoreDeptInFo() {
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        String url = Constants.getCoreDeptInFo;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<CoreDeptInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<CoreDeptInfoBean>> response) {
                // Only the data part is posted, so observers cannot see the rest of the response,
                // and they receive null if data was absent.
                CoreDeptInfoBean coreDeptInfoBean = response.body().data;
                deptInfoLiveData.postValue(coreDeptInfoBean);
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

    /**
     * Sends the file with an empty extra-parameter map. On success the returned bean is stored
     * before it is posted, so a later modifyEnterpriseDept includes its address. On failure the
     * previous certificatePostitve is kept and only the flag changes.
     */
    public void uploadZImage(File file) {
        String url = Constants.uploadImage;
        ServerApi.upFiles2(url, this, file, new HashMap<>(), new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                isZUploaded = true;
                certificatePostitve = response.body().data;
                uploadIamgeZLiveData.postValue(certificatePostitve);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                isZUploaded = false;
                handlerError(response);
            }
        });
    }

    public MutableLiveData<UpdateImageResBean> getUploadIamgeZLiveData() {
        return uploadIamgeZLiveData;
    }

    /**
     * Mirrors uploadZImage but writes certificateMegative and isBUploaded, so the two uploads can
     * run independently without overwriting each other.
     */
    public void uploadBImage(File file) {
        String url = Constants.uploadImage;
        ServerApi.upFiles2(url, this, file, new HashMap<>(), new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                isBUploaded = true;
                certificateMegative = response.body().data;
                uploadIamgeBLiveData.postValue(certificateMegative);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                isBUploaded = false;
                handlerError(response);
            }
        });
    }

    public MutableLiveData<UpdateImageResBean> getBUploadIamgeLiveData() {
        return uploadIamgeBLiveData;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
