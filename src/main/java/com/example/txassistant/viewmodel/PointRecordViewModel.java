/*
 * Backs the point list screen. It loads the point-type dictionary, pages through the points of
 * deptId, fetches one point's detail, and writes that detail back into the matching row of the
 * loaded list. Each request goes through ServerApi with this view model and posts to its own pair
 * of success and error LiveData. Call setDeptId before queryBasePointByListBaseId, which sends it.
 * The search department fields and currentPointType are held here for the screen; no method in
 * this class reads them.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.PointInfoDetailBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRecordViewModel extends BaseViewModel {
    private String deptId;
    private String deptName;
    private String searchDeptId;
    private String searchDeptName;


    /**
     * Public and initially "". If it is passed to queryBasePointByListBaseId as empty, no
     * pointType filter is sent.
     */
    public String currentPointType = "";
    /**
     * 点位列表
     */
    private MutableLiveData<Response<ResponseBean<QueryPointListBean>>> queryPointListLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPointListErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<Response<ResponseBean<QueryPointListBean>>> getQueryPointListLiveData() {
        return queryPointListLiveData;
    }

    public MutableLiveData<String> getQueryPointListErrorLiveData() {
        return queryPointListErrorLiveData;
    }

    public String getSearchDeptId() {
        return searchDeptId;
    }

    public void setSearchDeptId(String searchDeptId) {
        this.searchDeptId = searchDeptId;
    }

    public String getSearchDeptName() {
        return searchDeptName;
    }

    public void setSearchDeptName(String searchDeptName) {
        this.searchDeptName = searchDeptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<QueryDictResBean> getPointTypeList() {
        return pointTypeList;
    }


    /**
     * 点位类型
     */
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();
    /**
     * Filled only through setPointTypeList; queryDictList posts the response but does not store it
     * here.
     */
    private List<QueryDictResBean> pointTypeList;


    /**
     * 点位详情
     */
    private MutableLiveData<Response<ResponseBean<PointInfoDetailBean>>> queryPointInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPointInfoErrorLiveData = new MutableLiveData<>();

    public void setPointTypeList(List<QueryDictResBean> pointTypeList) {
        this.pointTypeList = pointTypeList;
    }


    /**
     * Requests page 1, up to 20 entries, of the POINTS_TYPE dictionary and posts the response as
     * is, with no flag set on the body.
     */
    public void queryDictList() {
        Map<String, String> params = new HashMap<>();
        params.put("dictKey", "POINTS_TYPE");
        params.put("page", "1");
        params.put("limit", "20");

        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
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
     * Requests one page of 50 points for deptId; the page number comes from the caller. For
     * example, currentPage 2 sends page "2" with limit "50". A null or empty pointType omits the
     * filter, so points of every type are returned.
     */
    public void queryBasePointByListBaseId(String pointType, int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("page", "" + currentPage);
        params.put("limit", "50");

        if (!TextUtils.isEmpty(pointType)) {
            params.put("pointType", pointType);
        }

        ServerApi.postRequestAndParam(Constants.queryBasePointByListBaseId, this, params, new JsonCallback<ResponseBean<QueryPointListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<QueryPointListBean>> response) {
                queryPointListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<QueryPointListBean>> response) {
                super.onError(response);
                // Observers receive the fixed string "erro"; the response itself is not forwarded.
                queryPointListErrorLiveData.postValue("erro");
            }
        });

    }

    public MutableLiveData<Response<ResponseBean<PointInfoDetailBean>>> getQueryPointInfoLiveData() {
        return queryPointInfoLiveData;
    }

    public MutableLiveData<String> getQueryPointInfoErrorLiveData() {
        return queryPointInfoErrorLiveData;
    }

    /**
     * Fetches one point's detail by pointId; the result is meant to be passed to
     * initCurrentUpdateItem.
     */
    public void queryPlatformEnterpriseBasePointByPointId(String pointId) {
        Map<String, String> params = new HashMap<>();
        params.put("pointId", pointId);

        ServerApi.postRequestAndParam(Constants.queryPlatformEnterpriseBasePointByPointId, this, params, new JsonCallback<ResponseBean<PointInfoDetailBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<PointInfoDetailBean>> response) {
                queryPointInfoLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<PointInfoDetailBean>> response) {
                super.onError(response);
                queryPointInfoErrorLiveData.postValue("error");
            }
        });
    }

    /**
     * Scans dataList from the start for the first row whose pointId equals the detail's pointId.
     * It then copies base, department, type, both coordinate pairs, GPS time, altitude and
     * description from the detail into that row in place. Returns the row's index so the caller
     * can refresh just that item, or -1 when no row matches. Example: a match in the third row
     * returns 2.
     */
    public int initCurrentUpdateItem(List<QueryPointListBean.ResultVoListDTO> dataList, PointInfoDetailBean.PlatformEnterpriseBasePointEntryDTO entryBean) {
        String pointId = entryBean.getPointId();
        int indexPosition = -1;
        for (int i = 0; i < dataList.size(); i++) {
            QueryPointListBean.ResultVoListDTO resultVoListDTO = dataList.get(i);
            if (resultVoListDTO.getPointId().equals(pointId)) {
                indexPosition = i;
                break;
            }
        }
        // With -1 the list is left unchanged.
        if (indexPosition > -1) {
            QueryPointListBean.ResultVoListDTO listDTO = dataList.get(indexPosition);
            listDTO.setBaseId(entryBean.getBaseId());
            listDTO.setDeptId(entryBean.getDeptId());
            listDTO.setPointType(entryBean.getPointType());
            listDTO.setGaodeLatitude(entryBean.getGaodeLatitude());
            listDTO.setGaodeLongitude(entryBean.getGaodeLongitude());
            listDTO.setGpsLatitude(entryBean.getGpsLatitude());
            listDTO.setGpsLongitude(entryBean.getGpsLongitude());
            listDTO.setGpsTime(entryBean.getGpsTime());
            listDTO.setGpsAltitude(entryBean.getGpsAltitude());
            listDTO.setPointDesc(entryBean.getPointDesc());
        }
        return indexPosition;
    }
}
