/*
 * Keeps the state of a polygon being drawn on an AMap map. The vertices live in polygonOptions,
 * the map markers in markerList, and a copy of each marker lives in a local table keyed by marker
 * id. insertMarker and updateMarker write that table, and cancelPolygon and clearPolygon undo or
 * wipe all three stores together so they stay in step. calculateArea turns the current vertices
 * into a rounded area string. Two network requests, a plot region query and the PLOT_TYPE
 * dictionary, post their results to their own success and error LiveData pairs.
 */
package com.example.txassistant.viewmodel;

import android.content.ContentValues;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.db.EnclosureAnotherTable;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnclosurViewModel extends BaseViewModel {
    public int count;
    /**
     * cancelPolygon and clearPolygon edit the list returned by getPoints directly rather than
     * rebuilding these options.
     */
    public PolygonOptions polygonOptions = new PolygonOptions();// 声明多边形参数对象
    /**
     * Undo works from the end of this list, so markers must be appended in the same order as the
     * vertices.
     */
    public List<Marker> markerList = new ArrayList<>();
    public LatLng defaultLatlon = null;
    private String deptId;
    /**
     * The dictionary request does not fill this list; a caller stores it through the setter.
     */
    private List<QueryDictResBean> pointTypeList;

    /**
     * Holds -1 until a caller sets a type.
     */
    private int currentPointType = -1;

    private LatLng currentLatLng;

    private MutableLiveData<Response<ResponseBean<Void>>> queryPlotLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPlotErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();

    /*撤销*/
    public void cancelPolygon() {
        // Undo drops the last vertex, the last marker and the last row that selectAll returns.
        // Each step is skipped when its own collection is empty, so undo on an empty drawing
        // changes nothing.
        List<LatLng> t = polygonOptions.getPoints();
        if (t.size() > 0) {
            t.remove(t.size() - 1);
        }
        if (markerList.size()>0){
            Marker marker = markerList.get(markerList.size() - 1);
            // A null entry is still removed from the list, so the list keeps shrinking one step
            // per undo.
            if (marker != null){
                marker.remove();
            }
            markerList.remove(markerList.size() - 1);
        }
        // The whole table is read only to find its final row. That row's markerId is then used to
        // delete it.
        List<EnclosureABean> enclosureABeans = new EnclosureAnotherTable(App.getInstance()).selectAll();
        if (enclosureABeans.size()>0) {
            EnclosureABean enclosureABean = enclosureABeans.get(enclosureABeans.size() - 1);
            String markerId = enclosureABean.getMarkerId();
            new EnclosureAnotherTable(App.getInstance()).removeById(markerId);
        }
    }

    /* 清空*/
    public void clearPolygon() {
        List<LatLng> t = polygonOptions.getPoints();
        if (t.size() > 0) {
            t.clear();
        }
        markerList.clear();
        // Clearing also deletes every row of the local marker table.
        clearMarker();
    }
    public void  clearMarker(){
        new EnclosureAnotherTable(App.getInstance()).removeAll();

    }
    /*插入*/
    public  void  insertMarker(Marker markerInsert) {
        if (markerInsert == null) {
            return;
        }
        LatLng latLng = markerInsert.getPosition();
        EnclosureAnotherTable enclosureSet = new EnclosureAnotherTable(App.getInstance());
        ContentValues contentValues = new ContentValues();
        // The row is keyed by the marker's id, which updateMarker and cancelPolygon later use to
        // find it.
        contentValues.put("markerId", markerInsert.getId());
        contentValues.put("longitude", latLng.longitude);
        contentValues.put("latitude", latLng.latitude);
        // The timestamp is formatted with the device's default locale and time zone.
        contentValues.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        enclosureSet.insert(contentValues);

    }
    /*更新*/
    public  void  updateMarker(Marker markerInsert){
        if (markerInsert==null){
            return;
        }
        String markerId = markerInsert.getId();
        LatLng latLng = markerInsert.getPosition();
        // A marker without a position leaves its row untouched.
        if (latLng!=null){
            EnclosureAnotherTable enclosureAnotherTable = new EnclosureAnotherTable(App.getInstance());
            // Only the Gaode coordinate fields are set, stored as Double.toString text on the row
            // with this markerId.
            EnclosureABean enclosureABean = new EnclosureABean(markerId);
            enclosureABean.setGaodeLongitude(Double.toString(latLng.longitude));
            enclosureABean.setGaodeLatitude(Double.toString(latLng.latitude));
            enclosureAnotherTable.updateForId(markerId, enclosureABean);
        }

    }
    /*查询*/
    public List<EnclosureABean> queryAll(){
        // This read is synchronous and returns the table's rows in the order selectAll gives them.
        List<EnclosureABean> enclosureABeans = new EnclosureAnotherTable(App.getInstance()).selectAll();
        return  enclosureABeans;
    }

    /*计算面积*/
    public String calculateArea() {
        double d = AMapUtils.calculateArea(polygonOptions.getPoints());
        // The result is rounded half up to two decimals and printed without exponent notation. For
        // example, 1234.565 becomes "1234.57" and 0.004 becomes "0.00".
        return  BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public void queryPlatformEnterprisePlotRegionList()
    {
        Map<String, String> params = new HashMap<>();
        // Asks for page 1 with a limit of 1, so at most one record is requested for this
        // department.
        params.put("deptId",deptId);
        params.put("page","1");
        params.put("limit","1");


        ServerApi.postRequestAndParam(Constants.queryPlatformEnterprisePlotRegionList, this, params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                // The payload type is Void, so observers can use only the response envelope.
                queryPlotLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                // This error path skips handlerError and just posts the fixed string.
                queryPlotErrorLiveData.postValue("error");
            }
        });
    }

    public void queryDictList(final boolean isShow)
    {
        Map<String, String> params = new HashMap<>();
        // Requests up to 20 entries of the PLOT_TYPE dictionary.
        params.put("dictKey","PLOT_TYPE");
        params.put("page","1");
        params.put("limit","20");

        ServerApi.postRequestAndParam(Constants.queryDictList, this, params, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // The caller's isShow is copied onto the body's flag, so the observer gets it
                // together with the list and can tell what the call was for.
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

    public MutableLiveData<Response<ResponseBean<Void>>> getQueryPlotLiveData() {
        return queryPlotLiveData;
    }

    public MutableLiveData<String> getQueryPlotErrorLiveData() {
        return queryPlotErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryDictListSuccLiveData() {
        return queryDictListSuccLiveData;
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

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }
}
