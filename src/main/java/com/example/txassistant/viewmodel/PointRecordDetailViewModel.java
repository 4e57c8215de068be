/*
 * Backs a point detail screen that edits one existing point and its base. It keeps the department,
 * the list row being edited, the chosen coordinate type and lists the screen fills in, and sends
 * requests through ServerApi with this view model as the second argument. Each reply arrives on a
 * JsonCallback and is handed to the screen through a MutableLiveData with postValue, which may be
 * called from any thread. Set deptId before the base, member, point-list and update requests,
 * because each one reads it. Set listBean before the update, because the point id comes from that
 * row.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.AddBaseBean;
import com.example.txassistant.beans.BaseInfoResBean;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.enums.MapType;
import com.example.txassistant.enums.PointType;
import com.example.txassistant.utils.JsonUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRecordDetailViewModel extends BaseViewModel {
    private String deptId;
    private String deptName;

    /**
     * Set by queryBaseList on success: true only when the returned base list is non-null and has
     * at least one entry, otherwise false. It can also be forced through setHaveBasePoint.
     */
    private boolean isHaveBasePoint;
    public boolean isBasePointType = false;
    private GISResBean.PointResultVosDTO pointResultVosDTO;
    /**
     * Starts as the GPS map type. updatePlatformEnterpriseBasePoint uses it to choose which
     * coordinate keys to send, and also sends it as mapType.
     */
    private int coordinateType = MapType.TYPE_GPS.getMapType();
    private List<String> typeList = new ArrayList<>();
    /**
     * The list row under edit. updatePlatformEnterpriseBasePoint takes pointId from this row, not
     * from the submitted bean, so calling the update while it is null throws a
     * NullPointerException.
     */
    private QueryPointListBean.ResultVoListDTO listBean;

    private MutableLiveData<String> updatePointLiveData = new MutableLiveData<>();
    private MutableLiveData<String> updatePointErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> basePointLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> queryUserMemberLiveData = new MutableLiveData<>();
    /**
     * Carries the point bean forward once addBase or upDataBase succeeds. After an add it holds
     * the new base id.
     */
    private MutableLiveData<InsertPointBean> baseOptionLiveData = new MutableLiveData<>();
    private List<BasePointsBean> basePointsList = new ArrayList<>();
    private List<QueryUserMemberBean> memberList = new ArrayList<>();

    /**
     * 点位类型
     */
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();
    /**
     * Filled only through setPointTypeList; queryDictList posts its response but does not store it
     * here.
     */
    private List<QueryDictResBean> pointTypeList;

    /**
     * 查询基地
     */
    private MutableLiveData<Response<BaseInfoResBean>> queryBaseInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryBaseInfoErrorLiveData = new MutableLiveData<>();


    /**
     * Success and error channels for queryPlatformEnterpriseBasePointList.
     */
    private MutableLiveData<Response<ResponseBean<GISResBean>>> GisListLiveData = new MutableLiveData<>();
    private MutableLiveData<String> GisListErrorLiveData = new MutableLiveData<>();

    private BasePointsBean basePointsBean;


    public boolean isHaveBasePoint() {
        return isHaveBasePoint;
    }

    public void setHaveBasePoint(boolean haveBasePoint) {
        isHaveBasePoint = haveBasePoint;
    }

    public GISResBean.PointResultVosDTO getPointResultVosDTO() {
        return pointResultVosDTO;
    }

    public void setPointResultVosDTO(GISResBean.PointResultVosDTO pointResultVosDTO) {
        this.pointResultVosDTO = pointResultVosDTO;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }


    public BasePointsBean getBasePointsBean() {
        return basePointsBean;
    }

    public List<BasePointsBean> getBasePointsList() {
        return basePointsList;
    }

    public void setBasePointsList(List<BasePointsBean> basePointsList) {
        this.basePointsList = basePointsList;
    }


    public void setPointTypeList(List<QueryDictResBean> pointTypeList) {
        this.pointTypeList = pointTypeList;
    }


    public void setBasePointsBean(BasePointsBean basePointsBean) {
        this.basePointsBean = basePointsBean;
    }

    public List<QueryUserMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<QueryUserMemberBean> memberList) {
        this.memberList = memberList;
    }

    public MutableLiveData<InsertPointBean> getBaseOptionLiveData() {
        return baseOptionLiveData;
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

    public MutableLiveData<String> getUpdatePointLiveData() {
        return updatePointLiveData;
    }

    public MutableLiveData<String> getUpdatePointErrorLiveData() {
        return updatePointErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> getBasePointLiveData() {
        return basePointLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> getQueryUserMemberLiveData() {
        return queryUserMemberLiveData;
    }

    public QueryPointListBean.ResultVoListDTO getListBean() {
        return listBean;
    }

    public void setListBean(QueryPointListBean.ResultVoListDTO listBean) {
        this.listBean = listBean;
    }

    public List<QueryDictResBean> getPointTypeList() {
        return pointTypeList;
    }

    /**
     * Requests page 1, up to 20 entries, of the POINTS_TYPE dictionary. The isShow argument is
     * written into the response body's flag before posting, so the observer gets it back together
     * with the result.
     */
    public void queryDictList(boolean isShow) {
        Map<String, String> params = new HashMap<>();
        params.put("dictKey", "POINTS_TYPE");
        params.put("page", "1");
        params.put("limit", "20");

        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                response.body().flag = isShow;
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
                // Observers receive only the fixed string "error"; the response itself is not
                // forwarded.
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
     * Builds a form that updates the point in listBean with the values from bean, and takes deptId
     * from this view model. The baseId, remark (sent as pointDesc), gpsAltitude and gpsTime fields
     * are added only when TextUtils.isEmpty is false. A null or empty value therefore leaves the
     * key out instead of sending an empty string.
     */
    public void updatePlatformEnterpriseBasePoint(InsertPointBean bean) {
        bean.getDeptId();
        String baseId = bean.getBaseId();
        String pointId = listBean.getPointId();
        String pointNumber = bean.getPointNumber();
        String pointType = bean.getPointType();
        String longitude = bean.getLongitude();
        String latitude = bean.getLatitude();
        String remark = bean.getRemark();

        String gpsAltitude = bean.getGpsAltitude();
        String gpsTime = bean.getGpsTime();

        Map<String, String> params = new HashMap<>();
        params.put("deptId", this.deptId);
        params.put("pointId", pointId);
        params.put("pointNumber", pointNumber);
        params.put("pointType", pointType);

        if (!TextUtils.isEmpty(baseId)) {
            params.put("baseId", baseId);
        }

        // The same longitude/latitude pair goes under gps keys when coordinateType equals the GPS
        // map type and under gaode keys otherwise. For example, with the default coordinate type
        // the form holds gpsLongitude and gpsLatitude and no gaode keys.
        if (MapType.TYPE_GPS.getMapType() == coordinateType) {
            params.put("gpsLongitude", longitude);
            params.put("gpsLatitude", latitude);
        } else {
            params.put("gaodeLongitude", longitude);
            params.put("gaodeLatitude", latitude);
        }
        // The int becomes a decimal string through concatenation with "".
        params.put("mapType", "" + coordinateType);

        if (!TextUtils.isEmpty(remark)) {
            params.put("pointDesc", remark);
        }

        if (!TextUtils.isEmpty(gpsAltitude)) {
            params.put("gpsAltitude", gpsAltitude);
        }

        if (!TextUtils.isEmpty(gpsTime)) {
            params.put("gpsTime", gpsTime);
        }

        // Logs the complete parameter map as JSON under the PointRecordDetail tag.
        Log.i("PointRecordDetail", "updatePlatformEnterpriseBasePoint: " + JsonUtil.toJson(params));
        ServerApi.postRequestAndParam(Constants.updatePlatformEnterpriseBasePoint, this, params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // Any onSuccess posts "succ"; the body is not inspected.
                updatePointLiveData.postValue("succ");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                updatePointErrorLiveData.postValue("error");
            }
        });
    }

    /**
     * Asks for page 1, up to 100 bases, of deptId. Errors go to handlerError from BaseViewModel;
     * there is no dedicated error LiveData.
     */
    public void queryBaseList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.put("deptId", deptId);

        ServerApi.postRequestAndParam(Constants.queryBaseList, this, params, new JsonCallback<ResponseBean<List<BasePointsBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<BasePointsBean>>> response) {
                List<BasePointsBean> datas = response.body().data;
                // Example: data is null or an empty list, so isHaveBasePoint becomes false. One or
                // more bases make it true. The flag is updated before the response is posted.
                if (datas != null && datas.size() > 0) {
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
            }
        });
    }

    /**
     * Sends json as the raw request body through postRequest, not as form parameters. pointBean is
     * posted on every success; the new base id is copied into it only when the response data is
     * non-null.
     */
    public void addBase(String json, InsertPointBean pointBean) {
        ServerApi.postRequest(Constants.addBase, PointRecordDetailViewModel.this, json, new JsonCallback<ResponseBean<AddBaseBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<AddBaseBean>> response) {
                AddBaseBean addBaseBean = response.body().data;
                if (addBaseBean != null) {
                    String baseId = addBaseBean.getBaseId();
                    pointBean.setBaseId(baseId);
                }
                baseOptionLiveData.postValue(pointBean);
            }

            @Override
            public void onError(Response<ResponseBean<AddBaseBean>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    /**
     * Asks for page 1, up to 100 members, of deptId and posts the whole response. memberList is
     * not filled here; the screen sets it through setMemberList.
     */
    public void queryUserMemberList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.put("deptId", deptId);

        ServerApi.postRequestAndParam(Constants.queryUserMemberList, PointRecordDetailViewModel.this, params, new JsonCallback<ResponseBean<List<QueryUserMemberBean>>>() {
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

    /**
     * Like addBase but sent to the update endpoint. No id comes back, so pointBean is posted
     * unchanged once the call succeeds.
     */
    public void upDataBase(String json, InsertPointBean pointBean) {
        ServerApi.postRequest(Constants.updateBase, PointRecordDetailViewModel.this, json, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                baseOptionLiveData.postValue(pointBean);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    public MutableLiveData<Response<BaseInfoResBean>> getQueryBaseInfoLiveData() {
        return queryBaseInfoLiveData;
    }

    public MutableLiveData<String> getQueryBaseInfoErrorLiveData() {
        return queryBaseInfoErrorLiveData;
    }

    /**
     * Fetches a single base by id with limit 1. The reply type is BaseInfoResBean itself, not
     * wrapped in ResponseBean.
     */
    public void queryBaseInfo(String baseId) {
        Map<String, String> params = new HashMap<>();
        params.put("baseId", baseId);
        params.put("page", "1");
        params.put("limit", "1");

        ServerApi.postRequestAndParam(Constants.queryBaseInfo, this, params, new JsonCallback<BaseInfoResBean>() {
            @Override
            public void onSuccess(Response<BaseInfoResBean> response) {
                queryBaseInfoLiveData.postValue(response);
            }

            @Override
            public void onError(Response<BaseInfoResBean> response) {
                super.onError(response);
                // On failure this calls handlerError and also posts "error", so both the shared
                // handling and the screen's own observer run.
                handlerError(response);
                queryBaseInfoErrorLiveData.postValue("error");
            }
        });
    }


    /**
     * Sends only deptId, without paging parameters, and posts the whole response.
     */
    public void queryPlatformEnterpriseBasePointList() {
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);

        ServerApi.postRequestAndParam(Constants.queryPlatformEnterpriseBasePointList, this, params, new JsonCallback<ResponseBean<GISResBean>>() {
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
     * Compares type case-insensitively against five PointType codes in order and returns the first
     * match's display name. An unknown code, or null, falls through to "", because
     * equalsIgnoreCase(null) is false.
     */
    public String getTypeName(String type) {
        if (PointType.POINT_TYPE_JD.getType().equalsIgnoreCase(type)) {
            return PointType.POINT_TYPE_JD.getTypeName();
        } else if (PointType.POINT_TYPE_DH.getType().equalsIgnoreCase(type)) {
            return PointType.POINT_TYPE_DH.getTypeName();
        } else if (PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(type)) {
            return PointType.POINT_TYPE_GIS.getTypeName();
        } else if (PointType.POINT_TYPE_JY.getType().equalsIgnoreCase(type)) {
            return PointType.POINT_TYPE_JY.getTypeName();
        } else if (PointType.POINT_TYPE_SC.getType().equalsIgnoreCase(type)) {
            return PointType.POINT_TYPE_SC.getTypeName();
        } else {
            return "";
        }
    }
}
