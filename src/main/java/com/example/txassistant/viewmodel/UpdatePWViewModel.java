/*
 * Sends a password change with the old and new passwords and the user id read from SpUtil under
 * "userId". A success posts the string "succ" to modifySuccLiveData. A failure only reaches
 * handlerError, so observers of that LiveData hear nothing when the change fails.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.utils.SpUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class UpdatePWViewModel extends BaseViewModel {


    private MutableLiveData<String> modifySuccLiveData = new MutableLiveData<>();


    public void modifyPwd(String oldPasswrod,String newPassword) {
        // Whatever SpUtil returns for "userId" is sent as is, with no check that a user id was
        // stored.
        String userId = SpUtil.getString(App.getInstance(),"userId");
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPasswrod);
        params.put("newPassword", newPassword);
        params.put("userId", userId);

        ServerApi.postRequestAndParam(Constants.modifyPwd, this, params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                modifySuccLiveData.postValue("succ");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    public MutableLiveData<String> getModifySuccLiveData() {
        return modifySuccLiveData;
    }
}
