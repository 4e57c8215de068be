/*
 * Backs the business-information screen. queryDictList fetches the BUSINESS_TYPE dictionary and
 * posts it, and the caller stores that list back through setTypeList. modifyEnterpriseDept
 * resolves its business-type index against that stored list, so the dictionary has to be fetched
 * and stored before an edit with an index other than -1. The view model also supplies the
 * code-to-label maps for registered capital and staff size, loads core info, and posts each result
 * to a success or an error MutableLiveData.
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
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.enums.RegisteredCapital;
import com.example.txassistant.utils.JsonUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommerceInfoViewModel extends BaseViewModel {
    private String deptId;
    private String deptName;
    //当前的工商信息
    public String businessType;

    /**
     * Each of these starts at -1, meaning nothing is picked yet.
     */
    private int currentBusType = -1;
    private int currentEnterpriseScale = -1;
    private int currentRegisteredCapital = -1;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Requests page 1 with a limit of 200, so dictionary entries beyond the first 200 are not
     * fetched.
     */
    public void queryDictList() {
        Map<String, String> params = new HashMap<>();
        params.put("dictKey", "BUSINESS_TYPE");
        params.put("page", "1");
        params.put("limit", "200");
        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                ResponseBean<List<QueryDictResBean>> body = response.body();

                // Posts the whole response and keeps nothing. setTypeList has to be called with
                // the list before indices can be resolved.
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);

                // Posts the fixed string "error" as the failure signal.
                queryDictListErrorLiveData.postValue("error");
            }
        });
    }

    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryDictListSuccLiveData() {
        return queryDictListSuccLiveData;
    }

    public MutableLiveData<String> getQueryDictListErrorLiveData() {
        return queryDictListErrorLiveData;
    }

    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();
    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();

    /**
     * Only deptId and deptName are always sent. An int of -1 or an empty or null string leaves its
     * key out of the request.
     */
    public void modifyEnterpriseDept(int businessTypeIndex, int enterpriseScale, String certificateName,
                                     String certificateNumber, int registeredCapital, String businessScope) {
        final Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("deptName", deptName);

        //商业类型
        if (businessTypeIndex != -1) {
            // The index is looked up in TypeList, and the entry's dictValue is sent; for example,
            // index 2 sends the third entry's dictValue. TypeList must be set, and the index must
            // be within its size, or the get throws.
            String businessType = getTypeList().get(businessTypeIndex).getDictValue();
            params.put("businessType", businessType);
        }

        //企业规模
        if (enterpriseScale != -1) {
            // This is the raw code from getEnterpriseScale, sent as text; for example, 3 becomes
            // "3" and stands for the "20-50" entry.
            params.put("enterpriseScale", enterpriseScale + "");
        }
        //证件不全,证件名称［非必传项］
        if (!TextUtils.isEmpty(certificateName)) {
            params.put("certificateName", certificateName);
        }
        //证件号码［非必传项］
        if (!TextUtils.isEmpty(certificateNumber)) {
            params.put("certificateNumber", certificateNumber);
        }
        //注册资本
        if (registeredCapital != -1) {
            // This is a key from getRegisteredCapital, sent as text.
            params.put("registeredCapital", registeredCapital + "");
        }
        //经营范围［非必传项］
        if (!TextUtils.isEmpty(businessScope)) {
            params.put("businessScope", businessScope);
        }

        // The map is serialised to JSON and sent through postRequest.
        ServerApi.postRequest(Constants.modifyEnterpriseDept, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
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

    /**
     * 获取核心信息数据结果
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<CoreDeptInfoBean> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Same core-info load as the other view models. It sends deptId and posts the response's data
     * field.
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
                super.onError(response);
                handlerError(response);
                // Posts null, so any emission means the load failed.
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
     * Stays null until setTypeList is called; modifyEnterpriseDept indexes into it.
     */
    private List<QueryDictResBean> TypeList;

    public List<QueryDictResBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<QueryDictResBean> typeList) {
        TypeList = typeList;
    }

    //注册资本  长度=6
    public Map<Long, String> getRegisteredCapital() {
        // Builds a new HashMap on every call, so iteration order does not follow the keys, and a
        // picker that wants them in order has to sort them.
        Map<Long, String> userTypeMap = new HashMap<>();
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_0.getType(), RegisteredCapital.REGISTERED_CAPITAL_0.getTypeName());
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_1.getType(), RegisteredCapital.REGISTERED_CAPITAL_1.getTypeName());
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_2.getType(), RegisteredCapital.REGISTERED_CAPITAL_2.getTypeName());
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_3.getType(), RegisteredCapital.REGISTERED_CAPITAL_3.getTypeName());
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_4.getType(), RegisteredCapital.REGISTERED_CAPITAL_4.getTypeName());
        userTypeMap.put(RegisteredCapital.REGISTERED_CAPITAL_5.getType(), RegisteredCapital.REGISTERED_CAPITAL_5.getTypeName());
        return userTypeMap;
    }

    //员工人数 长度＝6
    public Map<Long, String> getEnterpriseScale() {
        // Codes 0 to 5, where 0 is the unknown entry and 1 to 5 are rising headcount bands from
        // "1-10" up to ">100".
        Map<Long, String> userTypeMap = new HashMap<>();
        userTypeMap.put(0L, "未知");
        userTypeMap.put(1L, "1-10");
        userTypeMap.put(2L, "10-20");
        userTypeMap.put(3L, "20-50");
        userTypeMap.put(4L, "50-100");
        userTypeMap.put(5L, ">100");
        return userTypeMap;
    }

    public int getCurrentBusType() {
        return currentBusType;
    }

    public void setCurrentBusType(int currentBusType) {
        this.currentBusType = currentBusType;
    }

    public int getCurrentEnterpriseScale() {
        return currentEnterpriseScale;
    }

    public void setCurrentEnterpriseScale(int currentEnterpriseScale) {
        this.currentEnterpriseScale = currentEnterpriseScale;
    }

    public int getCurrentRegisteredCapital() {
        return currentRegisteredCapital;
    }

    public void setCurrentRegisteredCapital(int currentRegisteredCapital) {
        this.currentRegisteredCapital = currentRegisteredCapital;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
