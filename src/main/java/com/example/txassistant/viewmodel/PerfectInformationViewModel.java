/*
 * Requests one page of the organisation's product list and posts each successful Response to
 * productListLiveData. The page number comes from the caller and the page size from productLimit.
 * deptId must be set first, because it is read when the request is built. Failures go only to
 * handlerError, and there is no error stream.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.PerFectInfoResBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectInformationViewModel extends BaseViewModel {

    /**
     * Read on each request, so changing it affects the next page fetched.
     */
    public int productLimit = 50;
    private MutableLiveData<Response<ResponseBean<List<PerFectInfoResBean>>>> productListLiveData = new MutableLiveData<>();

    private String deptId;


    //请求列表数据
    public void queryDeptProductList(int i) {

        Map<String, Object> params = new HashMap<>();
        params.put("deptId", deptId);
        // The page number is sent as text; for example, 2 becomes "2".
        params.put("page", "" + i);
        params.put("limit", "" + productLimit);

        ServerApi.postRequestAndParam(Constants.queryDeptProductList, this, params, new JsonCallback<ResponseBean<List<PerFectInfoResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<PerFectInfoResBean>>> response) {

                productListLiveData.postValue(response);

            }

            @Override
            public void onError(Response<ResponseBean<List<PerFectInfoResBean>>> response) {
                super.onError(response);
                handlerError(response);
            }
        });

    }

    public MutableLiveData<Response<ResponseBean<List<PerFectInfoResBean>>>> getProductListLiveData() {
        return productListLiveData;
    }


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
