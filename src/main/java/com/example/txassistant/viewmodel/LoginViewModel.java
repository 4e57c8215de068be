/*
 * Drives login and phone-code login requests, and records a chosen department in the local
 * search-record table. toLogin, smsSending and smsVerification each post a form map through
 * ServerApi.postRequestAndParam, publish results to their own LiveData, and send failures to the
 * inherited handlerError. saveDeptData works only on the local database and makes no network call.
 */
package com.example.txassistant.viewmodel;

import android.content.ContentValues;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.LoginMsgBean;
import com.example.txassistant.beans.LoginResposeBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.db.SearchRecordTable;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<LoginResposeBean> loginLiveData = new MutableLiveData<>();  //登录
    private MutableLiveData<String> smsSendLiveData = new MutableLiveData<>(); //短信发送
    private MutableLiveData<LoginMsgBean> smsVerificationLiveData = new MutableLiveData<>(); //验证

    public MutableLiveData<LoginResposeBean> getLoginLiveData() {
        return loginLiveData;
    }
    public MutableLiveData<String> getSmsSendLiveData() {
        return smsSendLiveData;
    }
    public MutableLiveData<LoginMsgBean> getSmsVerificationLiveData() {
        return smsVerificationLiveData;
    }


    /**
     * Sends userName, passWord and loginType as form fields. The loginType value is passed through
     * unchanged.
     */
    public void toLogin(String userName, String passWord, String loginType){
        Map<String,String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("passWord",passWord);
        map.put("loginType",loginType);
        ServerApi.postRequestAndParam(Constants.login, this, map,
                new JsonCallback<ResponseBean<LoginResposeBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<LoginResposeBean>> response) {
                        if(response!=null){
                            LoginResposeBean bean = response.body().data;
                            // setValue, unlike the postValue used elsewhere, requires this
                            // callback to run on the main thread. Only body().data, the login
                            // payload, is published, not the whole response.
                            loginLiveData.setValue(bean);
                        }
                    }
                    @Override
                    public void onError(Response<ResponseBean<LoginResposeBean>> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    //短信发送
    public void smsSending(String mobilePhone) {
        Map<String,String> map = new HashMap<>();
        map.put("mobilePhone",mobilePhone);
        ServerApi.postRequestAndParam(Constants.smsSending, this, map,
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // The fixed "succ" marker is the signal; the Void body has no content to
                        // forward.
                        smsSendLiveData.postValue("succ");
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    //短信验证
    public void smsVerification(String mobilePhone,String verificationCode){
        Map<String,String> map = new HashMap<>();
        map.put("mobilePhone",mobilePhone);
        map.put("verificationCode",verificationCode);
        ServerApi.postRequestAndParam(Constants.smsVerification, this, map,
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // Built from the captured arguments, since the Void response has no data.
                        // The observer thus receives the verified phone and code together.
                        LoginMsgBean bean = new LoginMsgBean();
                        bean.setVerificationCode(verificationCode);
                        bean.setMobilePhone(mobilePhone);
                        smsVerificationLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        handlerError(response);
                    }
                });
    }

    //保存场所数据到查询记录表
    public void saveDeptData(QueryAllDeptListBean deptData) {
        // A null argument makes the method a no-op, with no row written.
        if(deptData==null){
            return;
        }

        SearchRecordTable table = new SearchRecordTable(App.getInstance());
        // The timestamp uses the device's default time zone and locale at call time. Each call
        // passes one fresh set of values to table.insert.
        String affairStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ContentValues cv = new ContentValues();
        cv.put("deptId", deptData.getDeptId());
        cv.put("deptName", deptData.getDeptName());
        cv.put("areaCode", deptData.getAreaCode());
        cv.put("areaName", deptData.getAreaName());
        cv.put("detailedAddress", deptData.getDetailedAddress());
        cv.put("createTime", affairStr);
        cv.put("contacts", deptData.getContacts());
        cv.put("contactMobile", deptData.getContactMobile());
        table.insert(cv);
    }


}
