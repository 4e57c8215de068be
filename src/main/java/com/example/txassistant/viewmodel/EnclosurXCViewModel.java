/*
 * Backs a map screen that records base points for one department. It holds the selected plot and
 * report point types, a chosen point, the current location and a polygon whose area can be
 * computed. Stored Location records are read synchronously from a local table. Six network
 * requests cover plot regions, the department's point list, the PLOT_TYPE and POINTS_TYPE
 * dictionaries, the GIS point list and inserting a point, and each posts to its own success and
 * error LiveData pair. Requests that read the deptId field need setDeptId first, while
 * queryBasePointByListBaseId takes its deptId as an argument.
 */
package com.example.txassistant.viewmodel;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.GISResBean;
import com.example.txassistant.beans.InsertPointBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.db.LocationTable;
import com.example.txassistant.enums.MapType;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnclosurXCViewModel extends BaseViewModel {

    public int count;
    public int countForPoint;
    /**
     * In this class only calculateArea reads these points.
     */
    public PolygonOptions polygonOptions = new PolygonOptions();// 声明多边形参数对象
    public LatLng defaultLatlon = null;
    private String deptId;
    private String deptName;
    /**
     * The dictionary requests do not fill this list or reportPointTypeList; callers store them
     * through the setters.
     */
    private List<QueryDictResBean> pointTypeList;
    private List<QueryDictResBean> reportPointTypeList;

    /**
     * Both selected types start at -1 and keep it until a caller sets one.
     */
    private int currentPointType = -1;
    private int currentReportPointType = -1;

    private GISResBean.PointResultVosDTO pointResultVosDTO;

    private LatLng currentLatLng;

    private MutableLiveData<Response<ResponseBean<Void>>> queryPlotLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPlotErrorLiveData = new MutableLiveData<>();
    /**
     * The point list and the GIS list come from different requests and go to separate LiveData, so
     * observers never mix the two.
     */
    private MutableLiveData<Response<ResponseBean<QueryPointListBean>>>queryPointListLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPointErrorListLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<GISResBean>>> GisListLiveData = new MutableLiveData<>();
    private MutableLiveData<String> GisListErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryReportDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryReportDictListErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> insertPointLiveData = new MutableLiveData<>();
    private MutableLiveData<String> insertPointErrorLiveData = new MutableLiveData<>();


    /**
     * This call is synchronous and returns every Location stored in the local table, on the
     * caller's thread.
     */
    public List<Location> queryLocationAll(){
        List<Location> locations = new LocationTable(App.getInstance()).selectAll();
        return  locations;
    }
    /*计算面积*/
    public String calculateArea() {
        double d = AMapUtils.calculateArea(polygonOptions.getPoints());
        // The area is not rounded, and toPlainString prints the full value without exponent
        // notation. For example, 1234.5678 gives "1234.5678".
        return BigDecimal.valueOf(d).toPlainString();
    }


    public void queryPlatformEnterprisePlotRegionList() {
        Map<String, String> params = new HashMap<>();
        // Sends the deptId field with page 1 and a limit of 1, so at most one region is requested.
        params.put("deptId", deptId);
        params.put("page", "1");
        params.put("limit", "1");


        ServerApi.postRequestAndParam(Constants.queryPlatformEnterprisePlotRegionList, this, params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // The payload type is Void, so only the response envelope reaches observers.
                queryPlotLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                queryPlotErrorLiveData.postValue("error");
            }
        });
    }

    /**
     * The deptId parameter shadows the field, so the value passed here is used even when the field
     * holds another id.
     */
    public void queryBasePointByListBaseId(String deptId){
        Map<String, String> params = new HashMap<>();
        // The department's points; only the first 1000 are asked for.
        params.put("deptId", deptId);
        params.put("page", "1");
        params.put("limit", "1000");

        ServerApi.postRequestAndParam(Constants.queryBasePointByListBaseId, this, params, new JsonCallback<ResponseBean <QueryPointListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<QueryPointListBean>> response) {
                    // The whole response is forwarded, leaving the parsing of QueryPointListBean
                    // to the observer.
                    queryPointListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<QueryPointListBean>> response) {
                super.onError(response);
                queryPointErrorListLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<QueryPointListBean>>> getQueryPointListLiveData() {
        return queryPointListLiveData;
    }

    public MutableLiveData<String> getQueryPointErrorListLiveData() {
        return queryPointErrorListLiveData;
    }

    public void queryDictList(final boolean isShow) {
        Map<String, String> params = new HashMap<>();
        // This PLOT_TYPE request allows up to 200 entries.
        params.put("dictKey", "PLOT_TYPE");
        params.put("page", "1");
        params.put("limit", "200");

        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // isShow travels on the body's flag, so the observer learns what this particular
                // call was for.
                response.body().flag = isShow;
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
                queryDictListErrorLiveData.postValue("error");
            }
        });
    }

    public void queryPlatformEnterpriseBasePointList()
    {
        Map<String, String> params = new HashMap<>();
        // Only deptId is sent, with no paging parameters.
        params.put("deptId",deptId);

        ServerApi.postRequestAndParam(Constants.queryPlatformEnterpriseBasePointList, this, params, new JsonCallback<ResponseBean<GISResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<GISResBean>> response) {
                GisListLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<GISResBean>> response) {
                super.onError(response);
                // This is the only request in this class whose error path also calls handlerError.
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

    public void queryReportDictList(final boolean isShow)
    {
        Map<String, String> params = new HashMap<>();
        // This uses the same dictionary endpoint as queryDictList but asks for POINTS_TYPE with a
        // limit of 20. It posts to its own LiveData pair, so the two dictionaries can load at the
        // same time without overwriting each other.
        params.put("dictKey","POINTS_TYPE");
        params.put("page","1");
        params.put("limit","20");

        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                response.body().flag = isShow;
                queryReportDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
                queryReportDictListErrorLiveData.postValue("error");
            }
        });
    }

    public void insertPlatformEnterpriseBasePoint( InsertPointBean insertPointBean)
    {
        // A null bean returns at once, with no request and no LiveData emission.
        if (insertPointBean == null) return;
        String baseId = insertPointBean.getBaseId();
        String pointNumber = insertPointBean.getPointNumber();
        String pointType = insertPointBean.getPointType();
        String longitude = insertPointBean.getLongitude();
        String latitude = insertPointBean.getLatitude();
        String remark =insertPointBean.getRemark();
        String gpsAltitude = insertPointBean.getGpsAltitude();
        String gpsTime = insertPointBean.getGpsTime();

        Map<String, String> params = new HashMap<>();
        params.put("deptId",deptId);
        // baseId is sent only when non-empty, whereas pointNumber, pointType and both coordinates
        // are always put, even when null.
        if (!TextUtils.isEmpty(baseId)) {
            params.put("baseId", baseId);
        }
        params.put("pointNumber",pointNumber);
        params.put("pointType",pointType);
        // The bean's longitude and latitude go under the gps keys, and mapType is fixed to
        // TYPE_GPS to match.
        params.put("gpsLongitude",longitude);
        params.put("gpsLatitude",latitude);
        // Appending "" turns the map type value into the string the parameter map needs.
        params.put("mapType", MapType.TYPE_GPS.getMapType() + "");
        // The remark is sent as pointDesc, and like the altitude and time it is left out when
        // empty.
        if (!TextUtils.isEmpty(remark)) {
            params.put("pointDesc",remark);
        }
        if (!TextUtils.isEmpty(gpsAltitude)) {
            params.put("gpsAltitude",gpsAltitude);
        }
        if (!TextUtils.isEmpty(gpsTime)) {
            params.put("gpsTime",gpsTime);
        }

        ServerApi.postRequestAndParam(Constants.insertPlatformEnterpriseBasePoint, this, params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // Success posts the fixed string "succ" and discards the response body.
                insertPointLiveData.postValue("succ");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                // A failure posts "error" without calling handlerError, so no further error
                // handling happens here.
                insertPointErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<String> getInsertPointLiveData() {
        return insertPointLiveData;
    }

    public MutableLiveData<String> getInsertPointErrorLiveData() {
        return insertPointErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryReportDictListSuccLiveData() {
        return queryReportDictListSuccLiveData;
    }

    public MutableLiveData<String> getQueryReportDictListErrorLiveData() {
        return queryReportDictListErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<Void>>> getQueryPlotLiveData() {
        return queryPlotLiveData;
    }

    public MutableLiveData<String> getQueryPlotErrorLiveData() {
        return queryPlotErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryDictListSuccLiveData() {
        return queryDictListSuccLiveData;
    }

    public List<QueryDictResBean> getReportPointTypeList() {
        return reportPointTypeList;
    }

    public void setReportPointTypeList(List<QueryDictResBean> reportPointTypeList) {
        this.reportPointTypeList = reportPointTypeList;
    }

    public int getCurrentReportPointType() {
        return currentReportPointType;
    }

    public void setCurrentReportPointType(int currentReportPointType) {
        this.currentReportPointType = currentReportPointType;
    }

    public MutableLiveData<String> getQueryDictListErrorLiveData() {
        return queryDictListErrorLiveData;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<QueryDictResBean> getPointTypeList() {
        return pointTypeList;
    }

    public void setPointTypeList(List<QueryDictResBean> pointTypeList) {
        this.pointTypeList = pointTypeList;
    }

    public int getCurrentPointType() {
        return currentPointType;
    }

    public void setCurrentPointType(int currentPointType) {
        this.currentPointType = currentPointType;
    }

    public GISResBean.PointResultVosDTO getPointResultVosDTO() {
        return pointResultVosDTO;
    }

    public void setPointResultVosDTO(GISResBean.PointResultVosDTO pointResultVosDTO) {
        this.pointResultVosDTO = pointResultVosDTO;
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }
}
