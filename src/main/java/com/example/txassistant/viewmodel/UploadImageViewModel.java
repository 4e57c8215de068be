/*
 * Uploads one image file and keeps the server's returned entry in the public data field, alongside
 * the isUploaded flag. A success sets the flag, stores the entry and posts it to
 * uploadIamgeLiveData. An error clears the flag and hands the response to handlerError without
 * posting anything.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.UpdateImageResBean;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadImageViewModel extends BaseViewModel {

    public UpdateImageResBean data;
    /**
     * Keeps the previous upload's value until the next response arrives, so it says nothing about
     * a request still in flight.
     */
    public boolean isUploaded = false;

    private MutableLiveData<UpdateImageResBean> uploadIamgeLiveData = new MutableLiveData<>();

    public void uploadImage(File imageFile) {
        Map<String, String> params = new HashMap<>();
        // Tagged with this view model, whereas ScenePhotosViewModel tags its uploads with the
        // application instance.
        ServerApi.upFiles2(Constants.uploadImage, this, imageFile, params, new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                isUploaded = true;
                // The body is dereferenced without a null check.
                data = response.body().data;
                uploadIamgeLiveData.postValue(data);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                isUploaded = false;
                handlerError(response);
            }
        });
    }

    public MutableLiveData<UpdateImageResBean> getUploadIamgeLiveData() {
        return uploadIamgeLiveData;
    }
}
