/*
 * Backs a map screen where users mark points for a department: the screen sets state such as
 * deptId, coordinateType and the selected point, then calls query and insert methods that POST
 * through ServerApi and publish results to LiveData fields it observes. Most requests read the
 * deptId field, so setDeptId should be called first or the "deptId" entry is sent as null. Success
 * handlers post the whole Response or a derived value. Error handlers differ: some call
 * handlerError and post "error" to a separate LiveData, and some do only one of these or neither.
 * addBase and upDataBase post the InsertPointBean back, after addBase has filled in the server's
 * baseId, and insertPlatformEnterpriseBasePoint sends that baseId.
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
import com.example.txassistant.beans.AddBaseBean;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.db.SearchRecordTable;
import com.example.txassistant.enums.MapType;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsMarkerViewModel extends BaseViewModel {
    /**
     * Defaults to GPS; insertPlatformEnterpriseBasePoint uses it to pick the coordinate key names
     * and also sends it as mapType.
     */
    private int coordinateType = MapType.TYPE_GPS.getMapType();
    private GISResBean.PointResultVosDTO pointResultVosDTO;
    /**
     * Starts at -1 and changes only through setCurrentPointType; nothing else in this class reads
     * it.
     */
    private int currentPointType = -1;
    private String deptId;
    private String deptName;
    /**
     * Starts as an empty list; setMemberList replaces the reference rather than copying entries
     * into it.
     */
    private List<QueryUserMemberBean> memberList = new ArrayList<>();
    private MutableLiveData<QueryAllDeptListBean> deptInfoLiveData = new MutableLiveData<>();
    private List<BasePointsBean> basePointsList = new ArrayList<>();
    private MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> basePointLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> queryUserMemberLiveData = new MutableLiveData<>();
    private MutableLiveData<String> basePointErrorLiveData=new MutableLiveData<>();
    private BasePointsBean basePointsBean;
    /**
     * False until the first successful queryBaseList, then true only if that response held at
     * least one base point.
     */
    private boolean isHaveBasePoint;
    private MutableLiveData<String> insertPointLiveData = new MutableLiveData<>();
    private MutableLiveData<String> insertPointErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<QueryPointListBean>>> queryPointListLiveData = new MutableLiveData<>();
    private MutableLiveData<InsertPointBean> baseOptionLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<GISResBean>>> GisListLiveData = new MutableLiveData<>();

    private MutableLiveData<String> GisListErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();

    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();

    private List<String> typeList = new ArrayList<>();
    /**
     * Null until setPointTypeList is called; queryDictList does not fill it.
     */
    private List<QueryDictResBean> pointTypeList;

    public MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> getBasePointLiveData() {
        return basePointLiveData;
    }

    public MutableLiveData<String> getBasePointErrorLiveData() {
        return basePointErrorLiveData;
    }

    public GISResBean.PointResultVosDTO getPointResultVosDTO() {
        return pointResultVosDTO;
    }

    public void setPointResultVosDTO(GISResBean.PointResultVosDTO pointResultVosDTO) {
        this.pointResultVosDTO = pointResultVosDTO;
    }

    public int getCurrentPointType() {
        return currentPointType;
    }

    public void setCurrentPointType(int currentPointType) {
        this.currentPointType = currentPointType;
    }

    public List<QueryDictResBean> getPointTypeList() {
        return pointTypeList;
    }

    public void setPointTypeList(List<QueryDictResBean> pointTypeList) {
        this.pointTypeList = pointTypeList;
    }

    public int getCoordinateType() {
        return coordinateType;
    }


    public MutableLiveData<InsertPointBean> getBaseOptionLiveData() {
        return baseOptionLiveData;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public MutableLiveData<Response<ResponseBean<QueryPointListBean>>> getQueryPointListLiveData() {
        return queryPointListLiveData;
    }

    public MutableLiveData<String> getInsertPointLiveData() {
        return insertPointLiveData;
    }

    public MutableLiveData<String> getInsertPointErrorLiveData() {
        return insertPointErrorLiveData;
    }

    public BasePointsBean getBasePointsBean() {
        return basePointsBean;
    }

    public void setBasePointsBean(BasePointsBean basePointsBean) {
        this.basePointsBean = basePointsBean;
    }

    public boolean isHaveBasePoint() {
        return isHaveBasePoint;
    }

    public List<QueryUserMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<QueryUserMemberBean> memberList) {
        this.memberList = memberList;
    }

    public MutableLiveData<QueryAllDeptListBean> getDeptInfoLiveData() {
        return deptInfoLiveData;
    }

    public List<BasePointsBean> getBasePointsList() {
        return basePointsList;
    }

    public void setBasePointsList(List<BasePointsBean> basePointsList) {
        this.basePointsList = basePointsList;
    }

    public MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> getQueryUserMemberLiveData() {
        return queryUserMemberLiveData;
    }

    /**
     * Reads the department synchronously from the local SearchRecordTable on the calling thread,
     * then posts whatever queryForId returns, which may be null. A null or empty id returns early
     * and posts nothing, so observers keep their previous value.
     */
    public void getDeptInfo(String deptId) {
        if (TextUtils.isEmpty(deptId)) {
            return;
        }
        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        QueryAllDeptListBean deptListBean = searchRecordTable.queryForId(deptId);
        deptInfoLiveData.postValue(deptListBean);
    }

    /**
     * Asks for the first page of at most 50 base points for the current deptId.
     */
    public void queryBaseList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "50");
        map.put("deptId", deptId);
        String url = Constants.queryBaseList;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<List<BasePointsBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<BasePointsBean>>> response) {
                List<BasePointsBean> basePointsBeans = response.body().data;
                // A null data list and an empty one both count as having no base point. The flag
                // is set before postValue, so observers see the updated isHaveBasePoint when they
                // receive the response.
                if (basePointsBeans != null && basePointsBeans.size() > 0) {
                    isHaveBasePoint = true;
                } else {
                    isHaveBasePoint = false;
                }
                basePointLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<BasePointsBean>>> response) {
                super.onError(response);
                handlerError(response);
                // Observers learn of failure only through this fixed "error" string; details go
                // through handlerError.
                basePointErrorLiveData.postValue("error");
            }
        });
    }

    /**
     * Sends only deptId, with no paging, and publishes the whole GIS response, or "error" on
     * failure.
     */
    public void queryPlatformEnterpriseBasePointList() {
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        String url = Constants.queryPlatformEnterpriseBasePointList;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<GISResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<GISResBean>> response) {
                GisListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<GISResBean>> response) {
                super.onError(response);
                handlerError(response);
                GisListErrorLiveData.postValue("error");
            }
        });
    }
    public MutableLiveData<Response<ResponseBean<GISResBean>>> getGisListLiveData() {
        return GisListLiveData;
    }

    public MutableLiveData<String> getGisListErrorLiveData() {
        return GisListErrorLiveData;
    }

    /**
     * Fetches the first 20 members of the department. On failure it only calls handlerError and
     * posts nothing, so observers of queryUserMemberLiveData get no callback.
     */
    public void queryUserMemberList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        map.put("deptId", deptId);
        String url = Constants.queryUserMemberList;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<List<QueryUserMemberBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                queryUserMemberLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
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

    //添加基点
    public void addBase(String json, InsertPointBean insertPointBean) {
        // The caller builds the JSON body, and it is posted as-is rather than as form parameters.
        // On success the server's baseId is written into the caller's own insertPointBean, which
        // is then posted. If data is null, the bean is posted with whatever baseId it already had.
        ServerApi.postRequest(Constants.addBase, this, json, new JsonCallback<ResponseBean<AddBaseBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<AddBaseBean>> response) {
                AddBaseBean addBaseBeans = response.body().data;
                if (addBaseBeans != null) {
                    String baseId = addBaseBeans.getBaseId();
                    insertPointBean.setBaseId(baseId);
                }
                baseOptionLiveData.postValue(insertPointBean);
            }

            @Override
            public void onError(Response<ResponseBean<AddBaseBean>> response) {
                super.onError(response);
                // On failure baseOptionLiveData is not posted, so the screen never gets the bean
                // back.
                handlerError(response);
            }
        });
    }

    //修改基点
    public void upDataBase(String json, InsertPointBean insertPointBean) {
        // The response carries no data; once the server accepts the update, the unchanged bean is
        // posted to the same LiveData that addBase uses.
        ServerApi.postRequest(Constants.updateBase, this, json, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                baseOptionLiveData.postValue(insertPointBean);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    //查询指标点通过基点Id
    public void queryBasePointByListBaseId(String deptId) {
        // Uses the deptId argument, not the field, and asks for up to 1000 points in one page.
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        map.put("page", "1");
        map.put("limit", "1000");
        String url = Constants.queryBasePointByListBaseId;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<QueryPointListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<QueryPointListBean>> response) {
                queryPointListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<QueryPointListBean>> response) {
                // Failure is neither reported through handlerError nor posted to any LiveData.
                super.onError(response);
            }
        });
    }

    /**
     * A null bean is ignored. pointNumber and pointType are always put, even when null. baseId,
     * remark (sent as pointDesc), gpsAltitude and gpsTime are added only when non-empty.
     */
    public void insertPlatformEnterpriseBasePoint(InsertPointBean b) {
        if (b == null) {
            return;
        }
        String baseIds = b.getBaseId();
        String pointNumber = b.getPointNumber();
        String pointType = b.getPointType();
        String longitudes = b.getLongitude();
        String latitudes = b.getLatitude();
        String pointDesc = b.getRemark();
        String gpsAltitude = b.getGpsAltitude();
        String gpsTime = b.getGpsTime();

        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        if (!TextUtils.isEmpty(baseIds)) {
            map.put("baseId", baseIds);
        }
        map.put("pointNumber", pointNumber);
        map.put("pointType", pointType);
        // The same longitude and latitude strings go under gps* keys when coordinateType equals
        // the GPS type, and under gaode* keys for any other value.
        if (MapType.TYPE_GPS.getMapType() == coordinateType) {
            map.put("gpsLongitude", longitudes);
            map.put("gpsLatitude", latitudes);
        } else {
            map.put("gaodeLongitude", longitudes);
            map.put("gaodeLatitude", latitudes);
        }
        // The int becomes its decimal string by concatenation, so the server can match the key
        // pair above to this type.
        map.put("mapType", coordinateType + "");
        if (!TextUtils.isEmpty(pointDesc)) {
            map.put("pointDesc", pointDesc);
        }
        if (!TextUtils.isEmpty(gpsAltitude)) {
            map.put("gpsAltitude", gpsAltitude);
        }
        if (!TextUtils.isEmpty(gpsTime)) {
            map.put("gpsTime", gpsTime);
        }
        String url = Constants.insertPlatformEnterpriseBasePoint;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // Success and failure each post a fixed string ("succ" or "error"); the error path
                // skips handlerError.
                insertPointLiveData.postValue("succ");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                insertPointErrorLiveData.postValue("error");
            }
        });
    }

    //查询字典列表
    public void queryDictList(boolean isShow) {
        // Loads the first 20 dictionary entries under the POINTS_TYPE key.
        Map<String, String> map = new HashMap<>();
        map.put("dictKey", "POINTS_TYPE");
        map.put("page", "1");
        map.put("limit", "20");
        map.put("deptId", deptId);
        String url = Constants.queryDictList;
        ServerApi.postRequestAndParam(url, this, map, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // The callback keeps no other record of the caller's isShow, so it is stored on
                // the response body, and observers receive it together with the data.
                response.body().flag=isShow;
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
}
