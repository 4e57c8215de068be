/*
 * Runs the three requests of a forgot-password flow: sending an SMS code, checking that code, and
 * submitting a new password. Each method builds a form map and posts it through
 * ServerApi.postRequestAndParam, passing this view model as the second argument. On success, each
 * method pushes a value into its own LiveData for the screen to observe. On error, each method
 * calls super.onError and then the inherited handlerError, and posts nothing to its LiveData.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.ForgetMsgBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ForgetPWViewModel extends BaseViewModel {
    private MutableLiveData<String> smsSendLiveData = new MutableLiveData<>(); //短信发送

    public MutableLiveData<String> getSmsSendLiveData() {
        return smsSendLiveData;
    }
    public MutableLiveData<String> getForgetLiveData() {
        return forgetLiveData;
    }
    public MutableLiveData<ForgetMsgBean> getSmsVerificationLiveData() {
        return smsVerificationLiveData;
    }

    private MutableLiveData<ForgetMsgBean> smsVerificationLiveData = new MutableLiveData<>(); //验证
    private MutableLiveData<String> forgetLiveData = new MutableLiveData<>();  //忘记密码

    //短信发送
    public void smsSending(String mobilePhone) {
        // Key names must match the server's form field names exactly.
        Map<String,String> map = new HashMap<>();
        map.put("mobilePhone",mobilePhone);
        ServerApi.postRequestAndParam(Constants.smsSending, this, map,
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // The payload is the fixed marker "succ". Observers react to the change
                        // itself, since the response body is typed Void and carries no data.
                        smsSendLiveData.postValue("succ");
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        // Nothing is posted on failure, so observers of smsSendLiveData see only
                        // successes.
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    //短信验证
    public void smsVerification(String mobilePhone,String verificationCode,String newPw){
        // newPw is not part of this request; it is only carried through to the success result.
        Map<String,String> map = new HashMap<>();
        map.put("mobilePhone",mobilePhone);
        map.put("verificationCode",verificationCode);
        ServerApi.postRequestAndParam(Constants.smsVerification, this, map,
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // The bean is built from the captured method arguments, not from the Void
                        // response. This hands the observer the phone, the code and the new
                        // password together once the code has been accepted.
                        ForgetMsgBean bean = new ForgetMsgBean();
                        bean.setVerificationCode(verificationCode);
                        bean.setMobilePhone(mobilePhone);
                        bean.setNewPw(newPw);
                        smsVerificationLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    //忘记密码
    public void forgetPwd(String userName,String userPassword){
        // This request sends userName and userPassword only; the SMS code is not included.
        Map<String,String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("userPassword",userPassword);
        ServerApi.postRequestAndParam(Constants.forgetPwd, this, map,
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        forgetLiveData.postValue("succ");
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }
}
