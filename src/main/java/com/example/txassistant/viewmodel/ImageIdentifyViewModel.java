/*
 * Uploads ID-card and business-license images, then turns each upload into an update of the
 * department's stored details. An upload's success hands the returned image URL to saveSfzInfo or
 * saveYYZZInfo, which fills a BusinessInfoReqBean and calls modifyEnterpriseDept; a back-side ID
 * image instead stops there with a "succ" marker. modifyEnterpriseDept and saveSfzInfo share
 * SharedPreferences: a successful update writes "deptName", and the ID front path reads it back
 * along with "deptid". The view model also fetches the business-type dictionary, offers a
 * registered-capital lookup, and keeps plain screen-state fields with no change notification.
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
import com.example.txassistant.beans.BusinessInfoReqBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.SFZBean;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.beans.YYZZImageBean;
import com.example.txassistant.enums.IdCardType;
import com.example.txassistant.enums.RegisteredCapital;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageIdentifyViewModel extends BaseViewModel {
    //注册资本
    public Map<Long,String> getRegisteredCapital(){
        // A new map is built on each call, keyed by each constant's getType(). A HashMap gives no
        // declaration order, and a repeated type value would keep only the later name.
        Map<Long,String>map=new HashMap<>();
        map.put(RegisteredCapital.REGISTERED_CAPITAL_0.getType(),RegisteredCapital.REGISTERED_CAPITAL_0.getTypeName());
        map.put(RegisteredCapital.REGISTERED_CAPITAL_1.getType(),RegisteredCapital.REGISTERED_CAPITAL_1.getTypeName());
        map.put(RegisteredCapital.REGISTERED_CAPITAL_2.getType(),RegisteredCapital.REGISTERED_CAPITAL_2.getTypeName());
        map.put(RegisteredCapital.REGISTERED_CAPITAL_3.getType(),RegisteredCapital.REGISTERED_CAPITAL_3.getTypeName());
        map.put(RegisteredCapital.REGISTERED_CAPITAL_4.getType(),RegisteredCapital.REGISTERED_CAPITAL_4.getTypeName());
        map.put(RegisteredCapital.REGISTERED_CAPITAL_5.getType(),RegisteredCapital.REGISTERED_CAPITAL_5.getTypeName());
        return  map;
    }



    //修改场所信息
    private MutableLiveData<Response<ResponseBean<Void>>>modifyEnterpriseDeptLiveData=new MutableLiveData<>();
    private MutableLiveData<String>modifyEnterpriseDeptErrorLiveData=new MutableLiveData<>();

    public void modifyEnterpriseDept(BusinessInfoReqBean coreDeptVo){
        // Unlike the form-map requests in this class, this one sends the bean as a JSON body via
        // postRequest. The JSON is also logged through XLog.e.
        String json = JsonUtil.toJson(coreDeptVo);
        XLog.e(json);
        ServerApi.postRequest(Constants.modifyEnterpriseDept, this, json, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // The name comes from the request bean, not the response. A blank name is not
                // stored, so an update without a name, such as an ID-front update whose stored
                // name was empty, leaves the saved "deptName" as it was.
                String deptName = coreDeptVo.getDeptName();
                if(!TextUtils.isEmpty(deptName)){
                    SpUtil.put(App.getInstance(),"deptName",deptName);
                }
                // The whole Response is posted so the observer can read the server's body itself.
                modifyEnterpriseDeptLiveData.postValue(response);
            }
            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
                // Failures both go through handlerError and post "error" to the dedicated error
                // LiveData, so the screen can, for example, end a loading state.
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

    //查询业务类型
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>>queryDictListSuccLiveData=new MutableLiveData<>();
    private MutableLiveData<String>queryDictListErrorLiveData=new MutableLiveData<>();

    public void queryDictList(){
        Map<String,String>map=new HashMap<>();
        // A single call asks for page 1 with limit 200; no follow-up request for later pages is
        // made here.
        map.put("dictKey","BUSINESS_TYPE");
        map.put("page","1");
        map.put("limit","200");
        ServerApi.postRequestAndParam(Constants.queryDictList, this,map, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                ResponseBean<List<QueryDictResBean>> body = response.body();
                queryDictListSuccLiveData.postValue(response);
            }
            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
                // This error path posts the "error" marker but, unlike the other requests in this
                // class, does not call handlerError.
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

    /**
     * Receives "succ" only from saveSfzInfo's non-front branch. A front-side upload reports
     * success through modifyEnterpriseDeptLiveData instead.
     */
    private MutableLiveData<String>uploadIamgeZLiveData=new MutableLiveData<>();
    /**
     * Shared by both image uploads, so an observer cannot tell which upload failed from this value
     * alone.
     */
    private MutableLiveData<String>uploadIamgeErrorLiveData=new MutableLiveData<>();

    public void uploadImageSFZ(File file, SFZBean.EntryDTO sfzEntry){
        // Sends the file with an empty extra-parameter map. Success is not posted here; the image
        // URL from data.getHttpAddress() is passed on to saveSfzInfo, which decides what happens
        // next.
        ServerApi.upFiles2(Constants.uploadImage, this, file,new HashMap<>(),new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                UpdateImageResBean body = response.body().data;
                String httpAddress = body.getHttpAddress();
                saveSfzInfo(sfzEntry,httpAddress);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                handlerError(response);
                uploadIamgeErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<String> getUploadIamgeZLiveData() {
        return uploadIamgeZLiveData;
    }

    public MutableLiveData<String> getUploadIamgeErrorLiveData() {
        return uploadIamgeErrorLiveData;
    }

    public void uploadImageYYZZ(File file, YYZZImageBean.EntryDTO yyzzEntry){
        // Uses the same upload endpoint as the ID image. The resulting URL always flows into
        // saveYYZZInfo and then modifyEnterpriseDept.
        ServerApi.upFiles2(Constants.uploadImage, this, file,new HashMap<>(),new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                UpdateImageResBean body = response.body().data;
                String httpAddress = body.getHttpAddress();
                saveYYZZInfo(yyzzEntry,httpAddress);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                handlerError(response);
                uploadIamgeErrorLiveData.postValue("error");
            }
        });
    }

    private void saveSfzInfo(SFZBean.EntryDTO sfzEntry, String httpAddress) {
        // The side is decided by comparing the entry's idCardType with IdCardTypeZ.getType(). On a
        // match, the number and the image URL are sent together with the stored dept id and name;
        // any other value skips the server update.
        int idCardType = sfzEntry.getIdCardType();
        if(IdCardType.IdCardTypeZ.getType()==idCardType){
            //只对正面调用这个接口
            String deptId=SpUtil.getString(App.getInstance(),"deptid");
            String deptName = SpUtil.getString(App.getInstance(), "deptName");
            BusinessInfoReqBean param=new BusinessInfoReqBean();
            param.setDeptId(deptId);
            param.setDeptName(deptName);
            param.setCertificateNumber(sfzEntry.getIdNumber());
            param.setCertificatePostitve(httpAddress);
            modifyEnterpriseDept(param);
        }else {
            uploadIamgeZLiveData.postValue("succ");
        }
    }

    private void saveYYZZInfo(YYZZImageBean.EntryDTO yyzzEntry, String httpAddress) {
        //保存营业执照信息
        String deptId=SpUtil.getString(App.getInstance(),"deptid");
        BusinessInfoReqBean param=new BusinessInfoReqBean();
        param.setDeptId(deptId);
        param.setDeptName(yyzzEntry.getCompanyName());
        param.setLicenseMark(yyzzEntry.getSocialCreditCode());
        param.setDetailedAddress(yyzzEntry.getAddress());
        param.setCertificateName(yyzzEntry.getLegalPerson());
        param.setBusinessType(yyzzEntry.getType());
        // Only plain digits are parsed, e.g. "500" becomes 500L; other text leaves the capital unset.
        try {
            // A null value also makes Long.parseLong throw NumberFormatException, so it is caught
            // the same way and the capital stays unset.
            param.setRegisteredCapital(Long.parseLong(yyzzEntry.getRegisteredCapital()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String dateOfIncorporation = yyzzEntry.getDateOfIncorporation();
        //将2014年06月06日转化为2014-06-06 从 str 到 date类型时定义转换的格式
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
        // If parsing fails, for example on input already written as "2014-06-06", time stays ""
        // and that empty string is sent. SimpleDateFormat is lenient by default, so "2014年13月01日"
        // rolls over to "2015-01-01".
        String time="";
        try {
            Date parse = sdf.parse(dateOfIncorporation);
            SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
            time=sdf1.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        param.setRegistrstionTime(time);
        param.setBusinessScope(yyzzEntry.getNatureOfBusiness());
        param.setBusinessLicenseJustImage(httpAddress);
        // Success and failure surface through the modifyEnterpriseDept LiveData, not through the
        // upload LiveData.
        modifyEnterpriseDept(param);
    }

    //////////////////临时存储数据///////////////////
    private List<QueryDictResBean> TypeList;
    public List<QueryDictResBean> getTypeList() {
        return TypeList;
    }
    public void setTypeList(List<QueryDictResBean> typeList) {
        TypeList = typeList;
    }

    private String currentType;
    public String getCurrentType() {
        return currentType;
    }
    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    //身份证类型
    private int identityTypt;
    public int getIdentityTypt() {
        return identityTypt;
    }
    public void setIdentityTypt(int identityTypt) {
        this.identityTypt = identityTypt;
    }

    //身份证号码
    private String identityCode;

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    /**
     * Public field with no accessor, read and written directly by callers.
     */
    public String certificateName;

    private YYZZImageBean.EntryDTO yyzzEntry;

    public YYZZImageBean.EntryDTO getYyzzEntry() {
        return yyzzEntry;
    }

    public void setYyzzEntry(YYZZImageBean.EntryDTO yyzzEntry) {
        this.yyzzEntry = yyzzEntry;
    }

    private SFZBean.EntryDTO sfzEntry;

    public SFZBean.EntryDTO getSfzEntry() {
        return sfzEntry;
    }

    public void setSfzEntry(SFZBean.EntryDTO sfzEntry) {
        this.sfzEntry = sfzEntry;
    }
}
