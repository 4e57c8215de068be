/*
 * Backs the screen that edits a unit's basic information. It keeps the unit id and name and the
 * picked management, subject and enterprise types. It also loads the unit's current core info from
 * the server and submits edits. The caller must set deptId, and normally deptName, before either
 * request, because both send deptId and the edit falls back to deptName. Each request reports
 * through a success and an error MutableLiveData. Values are posted with postValue, so the network
 * callbacks may run off the main thread. The lookup methods build picker options from the type
 * enums, and setCurrentSubjectType turns the checked subject items into the code string kept for
 * submission.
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
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.beans.SubJectBean;
import com.example.txassistant.beans.enums.EnterpriseType;
import com.example.txassistant.beans.enums.ManagementType;
import com.example.txassistant.beans.enums.SubjectType;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.SpUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseInfoViewModel extends BaseViewModel {
    //自定义管理员类型
    private int currentManagementType = -1;
    //主体类型  单选、多选
    private String currentSubjectType = "";
    //当前企业单位
    private int currentEnterpriseType = -1;

    /**
     * Sent as the key of every request here, so it has to be set through setDeptId first.
     */
    private String deptId;
    /**
     * Used as the fallback name in modifyEnterpriseDept when the user gives no new name. A
     * successful rename does not update it.
     */
    private String deptName;

    /**
     * 获取核心信息数据结果
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoLiveData = new MutableLiveData<>();
    /**
     * Only ever receives null, so observers treat any emission as a failure signal rather than
     * reading the value.
     */
    private MutableLiveData<CoreDeptInfoBean> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Sends only deptId as request parameters. On success, the data field of the response body,
     * whatever it holds, is posted to deptInfoLiveData.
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
                // The base callback runs first, then the shared handlerError from BaseViewModel,
                // and only then is the error LiveData fired.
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

    /**
     * 自定义管理员类型
     */
    public Map<Integer, String> getManagementType() {
        // Builds a new map on every call, keyed by each enum constant's type code. If two
        // constants shared a code, the later put would replace the earlier one.
        Map<Integer, String> map = new HashMap<>();
        map.put(ManagementType.TYPE_1.getType(), ManagementType.TYPE_1.getTypeName());
        map.put(ManagementType.TYPE_2.getType(), ManagementType.TYPE_2.getTypeName());
        map.put(ManagementType.TYPE_3.getType(), ManagementType.TYPE_3.getTypeName());
        map.put(ManagementType.TYPE_4.getType(), ManagementType.TYPE_4.getTypeName());
        return map;
    }

    /**
     * 企业单位类型
     */
    public Map<Integer, String> getEnterpriseType() {
        // Same pattern as getManagementType, with only two enterprise types.
        Map<Integer, String> map = new HashMap<>();
        map.put(EnterpriseType.TYPE_1.getType(), EnterpriseType.TYPE_1.getTypeName());
        map.put(EnterpriseType.TYPE_2.getType(), EnterpriseType.TYPE_2.getTypeName());
        return map;
    }

    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();
    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();

    /**
     * Only deptId and deptName are always sent. An int of -1 or an empty or null string means
     * "unchanged", and that key is left out. For example, enterpriseType -1 and contactMobile ""
     * produce a request with neither key.
     */
    public void modifyEnterpriseDept(String newDeptName, String contactMobile, int enterpriseType, String mergerName,
                                     String longitude, String latitude, String contacts, String subjectType,
                                     int managementType, String deptApprovalName, String detailedAddress, String licenseMark) {

        final Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        //单位名称，如果为空，就使用旧的
        if (!TextUtils.isEmpty(newDeptName)) {
            params.put("deptName", newDeptName);
        } else {
            params.put("deptName", deptName);
        }
        //手机号 可选
        if (!TextUtils.isEmpty(contactMobile)) {
            params.put("contactMobile", contactMobile);
        }
        //单位性质  默认为 -1
        if (enterpriseType != -1) {
            // The params map is String to String, so codes are sent as text; for example, 2
            // becomes "2".
            params.put("enterpriseType", enterpriseType + "");
        }
        //单位地址 可选
        if (!TextUtils.isEmpty(mergerName)) {
            params.put("mergerName", mergerName);
        }
        //经度 可选
        if (!TextUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        //纬度 可选
        if (!TextUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        //联系人 可选
        if (!TextUtils.isEmpty(contacts)) {
            params.put("contacts", contacts);
        }
        //主体类型  单选、多选
        if (!TextUtils.isEmpty(subjectType)) {
            params.put("subjectType", subjectType);
        }
        //自定义管理员类型
        if (managementType != -1) {
            params.put("managementType", managementType + "");
        }
        //审批部门名称 可选
        if (!TextUtils.isEmpty(deptApprovalName)) {
            params.put("deptApprovalName", deptApprovalName);
        }
        //详细地址 可选
        if (!TextUtils.isEmpty(detailedAddress)) {
            params.put("detailedAddress", detailedAddress);
        }
        //许可证标志 可选
        if (!TextUtils.isEmpty(licenseMark)) {
            params.put("licenseMark", licenseMark);
        }

        // The map is serialised to JSON with JsonUtil and passed to postRequest, whereas
        // getCoreDeptInFo hands the map itself to postRequestAndParam.
        ServerApi.postRequest(Constants.modifyEnterpriseDept, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                //更改成功之后， 把本地的临时持久化 换成最新的
                if (!TextUtils.isEmpty(newDeptName)) {
                    SpUtil.put(App.getInstance(), "deptName", newDeptName);
                }
                // The whole response is posted, not just its body, so observers can inspect it
                // themselves.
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
     * Built once and then reused. Later calls return the same bean instances, so selection flags
     * set on them carry over between calls.
     */
    private List<SubJectBean> subJectList = new ArrayList<>();

    /**
     * 主体类型
     */
    public List<SubJectBean> getSubjectType() {
        // Fills the list only while it is empty, so repeated calls never add duplicates.
        if (subJectList.size() == 0) {
            SubJectBean type0 = new SubJectBean(SubjectType.TYPE_0.getType(), SubjectType.TYPE_0.getTypeName());
            SubJectBean type1 = new SubJectBean(SubjectType.TYPE_1.getType(), SubjectType.TYPE_1.getTypeName());
            SubJectBean type2 = new SubJectBean(SubjectType.TYPE_2.getType(), SubjectType.TYPE_2.getTypeName());
            SubJectBean type3 = new SubJectBean(SubjectType.TYPE_3.getType(), SubjectType.TYPE_3.getTypeName());
            SubJectBean type4 = new SubJectBean(SubjectType.TYPE_4.getType(), SubjectType.TYPE_4.getTypeName());
            SubJectBean type5 = new SubJectBean(SubjectType.TYPE_5.getType(), SubjectType.TYPE_5.getTypeName());
            SubJectBean type6 = new SubJectBean(SubjectType.TYPE_6.getType(), SubjectType.TYPE_6.getTypeName());

            // TYPE_1 to TYPE_6 are added first and TYPE_0 last. List position therefore does not
            // match the type code; position 0 holds TYPE_1.
            subJectList.add(type1);
            subJectList.add(type2);
            subJectList.add(type3);
            subJectList.add(type4);
            subJectList.add(type5);
            subJectList.add(type6);
            subJectList.add(type0);
        }
        return subJectList;
    }

    public int getCurrentManagementType() {
        return currentManagementType;
    }

    public void setCurrentManagementType(int currentManagementType) {
        this.currentManagementType = currentManagementType;
    }

    public String getCurrentSubjectType() {
        return currentSubjectType;
    }

    /**
     * 设置当前选择的主体类型列表，并返回字符串［统一保存格式为 0,1,2,3］
     */
    public String setCurrentSubjectType(List<SubJectBean> CurrentSubJectList) {
        // builder1 collects the type codes of selected beans and builder2 their names, each
        // followed by a comma.
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        for (SubJectBean bean : CurrentSubJectList) {
            if (bean.isSelected()) {
                builder1.append(bean.getType());
                builder1.append(",");

                builder2.append(bean.getTypeName());
                builder2.append(",");
            }
        }

        // Example: if the selected types are 1 and 3, named A and C, builder1 is "1,3," and
        // builder2 is "A,C,". Cutting the trailing comma stores "1,3" and returns "A,C".
        String temp = builder1.toString().trim();
        String data_temp;
        if (!TextUtils.isEmpty(temp)) {
            data_temp = builder2.substring(0, builder2.toString().length() - 1);
            currentSubjectType = builder1.substring(0, temp.length() - 1);
        } else {
            data_temp = "";
            currentSubjectType = temp;
        }
        return data_temp;
    }

    public int getCurrentEnterpriseType() {
        return currentEnterpriseType;
    }

    public void setCurrentEnterpriseType(int currentEnterpriseType) {
        this.currentEnterpriseType = currentEnterpriseType;
    }

    public String getDeptId() {
        return deptId;
    }

    /**
     * Must be called before getCoreDeptInFo or modifyEnterpriseDept, since both read this field.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
