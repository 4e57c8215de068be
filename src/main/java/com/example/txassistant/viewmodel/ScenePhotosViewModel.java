/*
 * Keeps eleven lists of photo entries for a department, one per photo category, and submits their
 * addresses together with the department's id and name. handlerShow splits a comma-separated
 * address string and appends one entry per address to the list chosen by a type from 1 to 11. Each
 * insert goes before a trailing entry whose type is 1, if there is one, so that entry stays last.
 * uploadImage writes the server's address into an existing entry. isCompleteUpdateed then checks
 * that no entry still lacks an address, and modifyEnterpriseDept joins each list's addresses and
 * posts them in a JSON body. Results reach observers through MutableLiveData posted from the
 * network callbacks, and failures go to handlerError plus an "error" string on the matching error
 * LiveData.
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
import com.example.txassistant.beans.DeptInfoResBean;
import com.example.txassistant.beans.FileRequestBean;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenePhotosViewModel extends BaseViewModel {

    /**
     * imageList1 to imageList11 are chosen by the type numbers 1 to 11 in handlerShow, and by
     * argument position in modifyEnterpriseDept.
     */
    private List<UpdateImageResBean> imageList1 = new ArrayList<>();

    private List<UpdateImageResBean> imageList2 = new ArrayList<>();

    private List<UpdateImageResBean> imageList3 = new ArrayList<>();

    private List<UpdateImageResBean> imageList4 = new ArrayList<>();

    private List<UpdateImageResBean> imageList5 = new ArrayList<>();

    private List<UpdateImageResBean> imageList6 = new ArrayList<>();

    private List<UpdateImageResBean> imageList7 = new ArrayList<>();

    private List<UpdateImageResBean> imageList8 = new ArrayList<>();

    private List<UpdateImageResBean> imageList9 = new ArrayList<>();

    private List<UpdateImageResBean> imageList10 = new ArrayList<>();

    private List<UpdateImageResBean> imageList11 = new ArrayList<>();

    //最多上传数量
    public int maxImgNum = 10;

    /**
     * Stays -1 until handlerShow receives a non-empty address, and uploadImage does nothing while
     * it is -1; any type passed to handlerShow is stored here, even one outside 1 to 11.
     */
    public int currentType = -1;


    /**
     * Both values must be set through the setters before getDeptInfo or modifyEnterpriseDept,
     * otherwise null is put into their request parameters.
     */
    private String deptID;
    private String deptName;

    private MutableLiveData<Response<DeptInfoResBean>> deptInfoLiveData = new MutableLiveData<>();

    private MutableLiveData<String> deptInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Sends deptId and deptName as request parameters; on success the whole Response, not just its
     * body, is posted to deptInfoLiveData.
     */
    public void getDeptInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptID);
        params.put("deptName", deptName);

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


    //modifyEnterpriseDept

    private MutableLiveData<Response<ResponseBean<Void>>> modifyEnterpriseDeptLiveData = new MutableLiveData<>();

    private MutableLiveData<String> modifyEnterpriseDeptErrorLiveData = new MutableLiveData<>();


    /**
     * 完善企业信息
     */
    public void modifyEnterpriseDept(List<UpdateImageResBean> bean1,
                                     List<UpdateImageResBean> bean2,
                                     List<UpdateImageResBean> bean3,
                                     List<UpdateImageResBean> bean4,
                                     List<UpdateImageResBean> bean5,
                                     List<UpdateImageResBean> bean6,
                                     List<UpdateImageResBean> bean7,
                                     List<UpdateImageResBean> bean8,
                                     List<UpdateImageResBean> bean9,
                                     List<UpdateImageResBean> bean10,
                                     List<UpdateImageResBean> bean11) {

        // The eleven lists are reduced in argument order to comma-joined strings, so bean1 feeds
        // doorHeadImage and bean11 feeds otherImage; every list must be non-null because
        // handlerSubmitData calls size() on it.
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptID);
        params.put("deptName", deptName);
        String data1 =  handlerSubmitData(bean1);
        String data2 =  handlerSubmitData(bean2);
        String data3 =  handlerSubmitData(bean3);
        String data4 =  handlerSubmitData(bean4);
        String data5 =  handlerSubmitData(bean5);
        String data6 =  handlerSubmitData(bean6);
        String data7 =  handlerSubmitData(bean7);
        String data8 =  handlerSubmitData(bean8);
        String data9 =  handlerSubmitData(bean9);
        String data10 =  handlerSubmitData(bean10);
        String data11 =  handlerSubmitData(bean11);
        params.put("doorHeadImage", data1);
        params.put("bigHeadImage", data2);
        params.put("planthingBaseImage", data3);
        params.put("enterpriseHonorImage", data4);
        params.put("enterprisePersonnelImage", data5);
        params.put("promiseImage", data6);
        params.put("productImage", data7);
        params.put("otoTrainingImage", data8);
        params.put("officeEnvironmentImage", data9);
        params.put("promotionalVideo", data10);
        params.put("otherImage", data11);

        // Unlike getDeptInfo, the map is serialized to one JSON string and sent as the request
        // body rather than as form parameters.
        String data = JsonUtil.toJson(params);
        XLog.e(data);

        ServerApi.postRequest(Constants.modifyEnterpriseDept + "?deleteStatus=1", this, data, new JsonCallback<ResponseBean<Void>>() {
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
     * Joins the non-empty addresses of the entries with commas, skipping entries with no address
     * such as a trailing type-1 entry; for addresses "a", "" and "b" the builder holds "a,b," and
     * the result is "a,b", while an empty list or all-empty addresses give "".
     */
    private String handlerSubmitData(List<UpdateImageResBean> beans) {
        String address = "";
        if (beans.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < beans.size() ; i++) {
                String addressStr = beans.get(i).address;
                if(!TextUtils.isEmpty(addressStr)){
                    sb.append(addressStr).append(",");
                }
            }
            // Every append ends with a comma, so this check only fails when nothing was appended.
            String submitAddressStr = sb.toString().trim();
            if(!TextUtils.isEmpty(submitAddressStr)){
                // Drops the trailing comma left by the last append.
                int endIndex = sb.length()-1;
                address =  sb.substring(0,endIndex);
            }
        }
        return address;
    }


    /**
     * Posted by handlerImageList with each entry it receives; uploadImage itself does not post
     * here.
     */
    private MutableLiveData<UpdateImageResBean> uploadIamgeLiveData = new MutableLiveData<>();

    @Override
    public void cancelTag() {

    }


    /**
     * Skips the request until handlerShow has set currentType. On success it only mutates the
     * entry passed in, and posts nothing, so observers must re-read the lists to see the new
     * address.
     */
    public void uploadImage(FileRequestBean imageBean, UpdateImageResBean entity) {
        if(currentType == -1){
            return;
        }

        File imageFile = imageBean.getFile();
        int type = imageBean.getType();
        Map<String, String> params = new HashMap<>();

        // The request is tagged with the application instance instead of this view model.
        ServerApi.upFiles2(Constants.uploadImage, App.getInstance(), imageFile, params, new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                // The body is dereferenced without a null check, so a success response with no
                // body throws here.
                UpdateImageResBean bean = response.body().data;
                // Filling address is what makes the entry count as done in isCompleted and be
                // included by handlerSubmitData.
                entity.address = bean.getHttpAddress();
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }


    /**
     * Keeps a trailing type-1 entry at the end: [A, icon] plus B becomes [A, B, icon], while [A,
     * B] plus C becomes [A, B, C].
     */
    public void handlerImageList(List<UpdateImageResBean> results, UpdateImageResBean selectData) {

        // An empty list gets nothing added, but the entry is still posted below.
        if (results.size() > 0) {
            boolean isIcon = results.get(results.size() - 1).type == 1;
            if (isIcon) {
                results.add(results.size() - 1, selectData);
            } else {
                results.add(selectData);
            }
        }
        uploadIamgeLiveData.postValue(selectData);

    }


    /**
     * For "u1,u2" with type 3, two entries with address u1 and u2 are added to imageList3; a null
     * or empty string changes nothing, including currentType. An empty piece between commas, as in
     * "a,,b", becomes an entry with an empty address, which isCompleted treats as not uploaded.
     */
    public void handlerShow(String address,int type){
        if (!TextUtils.isEmpty(address)) {
            String[] addrTemp = address.split(",");
            currentType = type;
            for (String temp:addrTemp){
                UpdateImageResBean bean = new UpdateImageResBean();
                bean.setHttpAddress(temp);
                bean.setHttpAddressThumb(temp);
                // Copying the http address into address lets already-stored photos pass
                // isCompleted and be resubmitted by modifyEnterpriseDept without a new upload.
                bean.address = bean.getHttpAddress();
                List<UpdateImageResBean> results = null;
                switch (currentType){
                    case 1:
                        results = getImageList1();
                        break;
                    case 2:
                        results = getImageList2();
                        break;
                    case 3:
                        results = getImageList3();
                        break;
                    case 4:
                        results = getImageList4();
                        break;
                    case 5:
                        results = getImageList5();
                        break;
                    case 6:
                        results = getImageList6();
                        break;
                    case 7:
                        results = getImageList7();
                        break;
                    case 8:
                        results = getImageList8();
                        break;
                    case 9:
                        results = getImageList9();
                        break;
                    case 10:
                        results = getImageList10();
                        break;
                    case 11:
                        results = getImageList11();
                        break;
                    default:
                        break;
                }
                if(results!=null){
                    handlerImageList(results,bean);
                }
            }
        }
    }



    /**
     * Returns false at the first list that fails isCompleted and true only when all eleven pass;
     * empty lists pass.
     */
    public boolean isCompleteUpdateed(){
        if(!isCompleted(getImageList1())){
            return false;
        }

        if(!isCompleted(getImageList2())){
            return false;
        }

        if(!isCompleted(getImageList3())){
            return false;
        }

        if(!isCompleted(getImageList4())){
            return false;
        }

        if(!isCompleted(getImageList5())){
            return false;
        }

        if(!isCompleted(getImageList6())){
            return false;
        }

        if(!isCompleted(getImageList7())){
            return false;
        }

        if(!isCompleted(getImageList8())){
            return false;
        }

        if(!isCompleted(getImageList9())){
            return false;
        }

        if(!isCompleted(getImageList10())){
            return false;
        }

        if(!isCompleted(getImageList11())){
            return false;
        }

        return true;
    }

    private boolean isCompleted(List<UpdateImageResBean> list){
        for (UpdateImageResBean bean:list){
            // An entry is unfinished when it has no address and its type is not 1, so type-1
            // entries never block completion.
            boolean result = TextUtils.isEmpty(bean.address)&&bean.type!=1;
            if(result){
                return false;
            }
        }
        return true;
    }

    /**
     * Works on a shallow copy, so the caller's list keeps its trailing type-1 entry while the
     * entries themselves are shared; [A, B, icon] gives [A, B], and [A] stays [A].
     */
    public List<UpdateImageResBean> removeListIcon(List<UpdateImageResBean> list1){
        List<UpdateImageResBean> list = new ArrayList<>();
        list.addAll(list1);
        if(list.size()>0){
            boolean isIcon = list.get(list.size()-1).type == 1;
            if(isIcon){
                list.remove(list.size()-1);
            }
        }
        return list;
    }


    public MutableLiveData<UpdateImageResBean> getUploadIamgeLiveData() {
        return uploadIamgeLiveData;
    }

    /**
     * The getters return the live list objects that handlerShow mutates, and a setter replaces the
     * object that later calls read.
     */
    public List<UpdateImageResBean> getImageList1() {
        return imageList1;
    }

    public void setImageList1(List<UpdateImageResBean> imageList1) {
        this.imageList1 = imageList1;
    }

    public List<UpdateImageResBean> getImageList2() {
        return imageList2;
    }

    public void setImageList2(List<UpdateImageResBean> imageList2) {
        this.imageList2 = imageList2;
    }

    public List<UpdateImageResBean> getImageList3() {
        return imageList3;
    }

    public void setImageList3(List<UpdateImageResBean> imageList3) {
        this.imageList3 = imageList3;
    }

    public List<UpdateImageResBean> getImageList4() {
        return imageList4;
    }

    public void setImageList4(List<UpdateImageResBean> imageList4) {
        this.imageList4 = imageList4;
    }

    public List<UpdateImageResBean> getImageList5() {
        return imageList5;
    }

    public void setImageList5(List<UpdateImageResBean> imageList5) {
        this.imageList5 = imageList5;
    }

    public List<UpdateImageResBean> getImageList6() {
        return imageList6;
    }

    public void setImageList6(List<UpdateImageResBean> imageList6) {
        this.imageList6 = imageList6;
    }

    public List<UpdateImageResBean> getImageList7() {
        return imageList7;
    }

    public List<UpdateImageResBean> getImageList8() {
        return imageList8;
    }

    public List<UpdateImageResBean> getImageList9() {
        return imageList9;
    }

    public List<UpdateImageResBean> getImageList10() {
        return imageList10;
    }

    public List<UpdateImageResBean> getImageList11() {
        return imageList11;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setImageList7(List<UpdateImageResBean> imageList7) {
        this.imageList7 = imageList7;
    }
}
