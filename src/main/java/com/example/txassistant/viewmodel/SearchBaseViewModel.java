/*
 * Backs a department search: queryCoreDeptList asks the server for enterprise-type departments by
 * department name or by user name, and getDeptInfo fetches one department's details. Recent picks
 * are stored in, refreshed in, removed from and read from SearchRecordTable, which each method
 * creates anew with the application context. Results reach observers through MutableLiveData;
 * database calls run synchronously on the calling thread.
 */
package com.example.txassistant.viewmodel;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.DeptInfoResBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.db.SearchRecordTable;
import com.example.txassistant.enums.DeptType;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBaseViewModel extends BaseViewModel {

    private MutableLiveData<Response<ResponseBean<List<QueryAllDeptListBean>>>> queryDeptListLiveData = new MutableLiveData<>();

    private MutableLiveData< List<QueryAllDeptListBean>> searchRecordListLiveData = new MutableLiveData<>();


    /**
     * 0 searches by department name; any other value searches by user name.
     */
    private int searchSelectMode = 0;

    public MutableLiveData<Response<ResponseBean<List<QueryAllDeptListBean>>>> getQueryDeptListLiveData() {
        return queryDeptListLiveData;
    }

    public MutableLiveData< List<QueryAllDeptListBean>> getSearchRecordListLiveData() {
        return searchRecordListLiveData;
    }

    public int getSearchSelectMode() {
        return searchSelectMode;
    }

    public void setSearchSelectMode(int searchSelectMode) {
        this.searchSelectMode = searchSelectMode;
    }

    /**
     * Only one of deptName or userName is sent, and page 1 with limit 10 is fixed, so at most the
     * first page of matches is requested. Errors go to handlerError only and nothing is posted, so
     * observers of queryDeptListLiveData hear only of successes.
     */
    public void queryCoreDeptList(String str) {
        Map<String, String> params = new HashMap<>();
        if(searchSelectMode == 0){
            params.put("deptName", str);
        }else {
            params.put("userName", str);
        }
        params.put("page", "1");
        params.put("limit", "10");
        params.put("deptType", DeptType.TYPE_enterprise_user.getType() + "");

        ServerApi.postRequestAndParam(Constants.queryRoleAreaDeptList, this, params, new JsonCallback<ResponseBean<List<QueryAllDeptListBean>>>() {


            @Override
            public void onSuccess(Response<ResponseBean<List<QueryAllDeptListBean>>> response) {
                queryDeptListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryAllDeptListBean>>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    /**
     * 加载搜索记录
     */
    public void getSearchRecord(){
        // Reads the records with a limit of 9 and posts the list, so the UI updates on the main
        // thread even if this runs elsewhere.
        List<QueryAllDeptListBean> list = new SearchRecordTable(App.getInstance()).queryForLimit(9);
        searchRecordListLiveData.postValue(list);
    }


    private MutableLiveData<Response<DeptInfoResBean>> deptInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<String> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Same request as in ScenePhotosViewModel, but the id and name come in as arguments; failures
     * post "error" to deptInfoErrorLiveData.
     */
    public void getDeptInfo(String deptID,String delName) {

        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptID);
        params.put("deptName", delName);

        ServerApi.postRequestAndParam(Constants.getDeptInfo, this, params, new JsonCallback<DeptInfoResBean>() {
            @Override
            public void onSuccess(Response<DeptInfoResBean> response) {
                deptInfoLiveData.postValue(response);
            }

            @Override
            public void onError(Response<DeptInfoResBean> response) {
                super.onError(response);
                handlerError(response);
                deptInfoErrorLiveData.postValue("error");

            }
        });
    }

    public MutableLiveData<Response<DeptInfoResBean>> getDeptInfoLiveData() {
        return deptInfoLiveData;
    }

    public MutableLiveData<String> getDeptInfoErrorLiveData() {
        return deptInfoErrorLiveData;
    }


    /**
     * 保存搜索记录
     */
    public void saveDeptData(QueryAllDeptListBean deptInfo){
        // A null selection is ignored and no record is written.
        if(deptInfo == null){
            return;
        }
        String deptId = deptInfo.getDeptId();
        String deptName = deptInfo.getDeptName();
        String areaCode = deptInfo.getAreaCode();
        String areaName = deptInfo.getAreaName();
        String detailedAddress = deptInfo.getDetailedAddress();
        String contacts = deptInfo.getContacts();
        String contactMobile = deptInfo.getContactMobile();


        // The fixed-width, zero-padded pattern makes the stored createTime strings sort in time
        // order when compared as text; the format uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date());

        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        ContentValues values = new ContentValues();
        values.put("deptId",deptId);
        values.put("deptName",deptName);
        values.put("areaCode",areaCode);
        values.put("areaName",areaName);
        values.put("detailedAddress",detailedAddress);
        values.put("createTime",time);
        values.put("contacts",contacts);
        values.put("contactMobile",contactMobile);
        // Each call inserts one row built from the selected department's fields plus createTime.
        searchRecordTable.insert(values);
    }

    /**
     * Only the department id is passed on; the table's updateForId decides what is changed for
     * that record.
     */
    public void updateRecord(QueryAllDeptListBean deptInfo){
        if(deptInfo == null){
            return;
        }
        String deptId = deptInfo.getDeptId();

        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        searchRecordTable.updateForId(deptId);
    }

    public void removeAll(){
        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        searchRecordTable.removeAll();
    }

    /**
     * A null or empty id is ignored rather than passed to the table.
     */
    public void removeForId(String deptId){
        if(TextUtils.isEmpty(deptId)){
            return;
        }

        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        searchRecordTable.removeForId(deptId);
    }



    public void queryRoleAreaList(String str) {
        Map<String, String> params = new HashMap<>();


        ServerApi.postRequestAndParam(Constants.queryRoleAreaList, this, params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {

            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
            }
        });
    }

}
