/*
 * Holds the state and server calls for drawing, measuring and submitting a plot's boundary.
 * Boundary points live in two local tables, EnclosureAnotherTable and LocationTable, and the drawn
 * shape lives in polygonOptions; calculateArea reads the shape, and clearAll empties all three. A
 * new plot is saved in two requests: addPlot posts the plot, then its success handler builds the
 * point list and chains into insertPlatformEnterprisePlotRegion, which clears the local points
 * only after the server accepts them; updatePlot chains the same way. Each request reports through
 * its own LiveData pair, one for the result and one that receives "error". deptId must be set
 * before the dept-scoped queries run.
 */
package com.example.txassistant.viewmodel;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.PolygonOptions;
import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.beans.PlotIdBean;
import com.example.txassistant.beans.PlotSubmitInfo;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.beans.QueryDictResBean;
import com.example.txassistant.beans.QueryPlotResBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.beans.UpdatePlotBean;
import com.example.txassistant.db.EnclosureAnotherTable;
import com.example.txassistant.db.LocationTable;
import com.example.txassistant.db.SearchRecordTable;
import com.example.txassistant.enums.MapType;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.utils.JsonUtil;
import com.example.txassistant.utils.SpUtil;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//地块范围的viewModel
public class PlotScopeViewModel extends BaseViewModel {
    public boolean isUpdataPlot = true;//是否是编辑地块
    /**
     * When true, both region submits copy baseId from basePointsList at currentBasePoint, so a
     * base must be chosen first; with the default index -1 the list lookup throws.
     */
    public boolean isBasePlot = true;
    private String deptId;//主体id
    private String deptName;//主体name
    /**
     * -1 means no plot type chosen yet; this class only stores and returns the value.
     */
    private int currentPointType = -1;//当前地块类型
    private List<QueryDictResBean> pointTypeList;//地块类型
    /**
     * Starts empty, not null; the setter replaces the whole list rather than adding to it.
     */
    private List<BasePointsBean> basePointsList = new ArrayList<>();//基地列表
    /**
     * Index into basePointsList; -1 until a base is picked.
     */
    private int currentBasePoint = -1;//当前选的基地
    private List<QueryUserMemberBean> memberList = new ArrayList<>();//团队成员列表
    /**
     * Set by queryBaseList: true only for a non-null, non-empty list, false for null or empty.
     */
    private boolean isHaveBasePoint;
    private QueryPlotResBean plotBean;

    /**
     * Opens the table with the application context on each call and returns every stored point;
     * addPlot and updatePlot use this as the point source when the stored type is Type_YD.
     */
    public List<EnclosureABean> queryAll() {
        EnclosureAnotherTable table = new EnclosureAnotherTable(App.getInstance());
        List<EnclosureABean> result = table.selectAll();
        return result;
    }

    /**
     * Empties both point tables and then the polygon's points, so a later calculateArea works on
     * an empty shape.
     */
    public void clearAll() {
        clearMarker();
        clearLocation();
        // Clears the list held by polygonOptions in place, so anyone holding that same list sees
        // it empty too.
        polygonOptions.getPoints().clear();
    }

    /**
     * Point source for the Type_XC branch of addPlot and updatePlot; each Location is turned into
     * one EnclosureABean there.
     */
    public List<Location> queryLocationAll() {
        LocationTable table = new LocationTable(App.getInstance());
        List<Location> result = table.selectAll();
        return result;
    }

    public void clearLocation() {
        LocationTable table = new LocationTable(App.getInstance());
        table.remove();
    }

    /**
     * Returns the AMapUtils area of the polygon's current points as a string with exactly two
     * decimals.
     */
    public String calculateArea() {
        double area = AMapUtils.calculateArea(polygonOptions.getPoints());
        // valueOf goes through the double's shortest decimal text, so 1234.565 stays 1234.565
        // instead of a long binary expansion that could round the other way.
        BigDecimal bd = BigDecimal.valueOf(area);
        // 设置小数位数，第一个变量是小数位数，第二个变量是取舍方法(四舍五入)
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Example: 1234.565 rounds half-up to "1234.57"; toPlainString keeps large areas out of
        // exponent form, so 1.0E7 becomes "10000000.00".
        return bd.toPlainString();
    }

    /**
     * Null or empty deptId returns without posting anything, so observers keep their previous
     * value.
     */
    public void getDeptInfo(String deptId) {
        if (TextUtils.isEmpty(deptId)) {
            return;
        }
        QueryAllDeptListBean bean = new SearchRecordTable(App.getInstance()).queryForId(deptId);
        // postValue hands the row to observers on the main thread, so this lookup may run from any
        // thread.
        deptInfoLiveData.postValue(bean);
    }

    private MutableLiveData<QueryAllDeptListBean> deptInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<QueryAllDeptListBean> getDeptInfoLiveData() {
        return this.deptInfoLiveData;
    }

    public void queryPlotList(String departId) {
        Map<String, String> params = new HashMap<>();
        // Requests page 1 with limit 1, so the server is asked for at most one plot of this dept.
        params.put("deptId", departId);
        params.put("page", "" + 1);
        params.put("limit", "" + 1);
        ServerApi.postRequestAndParam(Constants.queryPlotList, this, params, new JsonCallback<ResponseBean<List<QueryPlotResBean>>>() {

            @Override
            public void onError(Response<ResponseBean<List<QueryPlotResBean>>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<ResponseBean<List<QueryPlotResBean>>> response) {
            }
        });
    }

    /**
     * The success channel receives "succ", and the error channel receives "error".
     */
    private MutableLiveData<String> insertPlatForRegionLiveData = new MutableLiveData<>();
    private MutableLiveData<String> insertPlatForRegionErrorLiveData = new MutableLiveData<>();

    /**
     * Sends the plot's boundary region; the success handler wipes the locally collected points, so
     * call this only once the points are in plotSubmitInfo.
     */
    public void insertPlatformEnterprisePlotRegion(PlotSubmitInfo plotSubmitInfo) {
        if (isBasePlot) {
            // Precondition: with isBasePlot true, currentBasePoint must be a valid index into
            // basePointsList.
            plotSubmitInfo.setBaseId(basePointsList.get(getCurrentBasePoint()).getBaseId());//基地id
        }
        String desc = plotSubmitInfo.getRegionMapRemarks();
        if (!TextUtils.isEmpty(desc)) {
            plotSubmitInfo.setRegionMapRemarks(desc);
        }
        // The request body is plotSubmitInfo serialized to JSON, including the plotMapInfo text
        // built by addPlot or updatePlot.
        ServerApi.postRequest(Constants.insertPlatformEnterprisePlotRegion, this, JsonUtil.toJson(plotSubmitInfo),
                new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // Clearing happens only on success, so a failed submit leaves the points
                        // in place to retry.
                        clearMarker();
                        clearLocation();
                        // Removes the saved "ydxc" type that picks the point source, along with
                        // the two interval entries, so the next plot starts from no stored type.
                        SpUtil.clear(App.getInstance(), "ydxc");
                        SpUtil.clear(App.getInstance(), "intervalxc");
                        SpUtil.clear(App.getInstance(), "intervalxcunit");
                        insertPlatForRegionLiveData.postValue("succ");
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        insertPlatForRegionErrorLiveData.postValue("error");
                    }
                });
    }

    public MutableLiveData<String> getInsertPlatForRegionLiveData() {
        return insertPlatForRegionLiveData;
    }

    public MutableLiveData<String> getInsertPlatForRegionErrorLiveData() {
        return insertPlatForRegionErrorLiveData;
    }

    private MutableLiveData<String> updatePlotRegionLiveData = new MutableLiveData<>();
    private MutableLiveData<String> updatePlotRegionErrorLiveData = new MutableLiveData<>();

    /**
     * Same baseId rule and request body as the insert, but the success handler only posts "succ"
     * and keeps the local points and saved entries.
     */
    public void updatePlatformEnterprisePlotRegionByRegionId(PlotSubmitInfo plotSubmitInfo) {
        if (isBasePlot) {
            plotSubmitInfo.setBaseId(basePointsList.get(getCurrentBasePoint()).getBaseId());//基地id
        }
        String desc = plotSubmitInfo.getRegionMapRemarks();
        if (!TextUtils.isEmpty(desc)) {
            plotSubmitInfo.setRegionMapRemarks(desc);
        }
        ServerApi.postRequest(Constants.updatePlatformEnterprisePlotRegionByRegionId, this, JsonUtil.toJson(plotSubmitInfo),
                new JsonCallback<ResponseBean<Void>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        updatePlotRegionLiveData.postValue("succ");
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        updatePlotRegionErrorLiveData.postValue("error");
                    }
                });
    }

    public MutableLiveData<String> getUpdatePlotRegionLiveData() {
        return updatePlotRegionLiveData;
    }

    public MutableLiveData<String> getUpdatePlotRegionErrorLiveData() {
        return updatePlotRegionErrorLiveData;
    }

    private MutableLiveData<String> addPlotErrorLiveData = new MutableLiveData<>();

    /**
     * The plot itself is posted first; the region is sent from the success handler because it
     * needs the plotId returned by the server.
     */
    public void addPlot(UpdatePlotBean updatePlotBean, PlotSubmitInfo plotSubmitInfo) {
        ServerApi.postRequest(Constants.addPlot, this, JsonUtil.toJson(updatePlotBean),
                new JsonCallback<ResponseBean<PlotIdBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<PlotIdBean>> response) {
                        // The new plotId comes from the response body, and it goes into
                        // plotSubmitInfo below.
                        String plotId = response.body().data.getPlotId();
                        // The saved "ydxc" type chooses the point source: Type_XC reads
                        // LocationTable, Type_YD reads EnclosureAnotherTable, and any other value
                        // leaves the list empty.
                        int type = SpUtil.getInt(App.getInstance(), "ydxc");
                        List<EnclosureABean> list = new ArrayList<>();
                        if (PlotAreaType.Type_XC.getType() == type) {
                            List<Location> xcList = queryLocationAll();
                            for (Location location : xcList) {
                                // Each location's time becomes the bean's constructor argument,
                                // and its longitude, latitude and altitude are stored as decimal
                                // strings with the GPS map type.
                                EnclosureABean entity = new EnclosureABean(location.getTime() + "");
                                double lon = location.getLongitude();//经度
                                double lat = location.getLatitude();//纬度
                                double alt = location.getAltitude();//海拔
                                entity.setGpsLongitude(String.valueOf(lon));
                                entity.setGpsLatitude(String.valueOf(lat));
                                entity.setGpsAltitude(alt + "");
                                entity.setMapType(MapType.TYPE_GPS.getMapType());
                                // gpsTime is the moment of submission, not the location's own
                                // time, so every point in one submit gets nearly the same stamp.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String createTime = sdf.format(new Date());
                                entity.setGpsTime(createTime);
                                list.add(entity);
                            }
                        } else if (PlotAreaType.Type_YD.getType() == type) {
                            list = queryAll();
                        }
                        // The plot is bound to this view model's deptId, which must be set before
                        // addPlot.
                        plotSubmitInfo.setDeptId(deptId);
                        plotSubmitInfo.setPlotId(plotId);
                        // The boundary is stored as the list's toString text; with no matching
                        // type it is the text of an empty list.
                        plotSubmitInfo.setPlotMapInfo(list.toString());
                        insertPlatformEnterprisePlotRegion(plotSubmitInfo);
                    }

                    @Override
                    public void onError(Response<ResponseBean<PlotIdBean>> response) {
                        super.onError(response);
                        // The region request is never sent on failure, and the local points and
                        // saved entries are kept.
                        addPlotErrorLiveData.postValue("error");
                    }
                });
    }

    public MutableLiveData<String> getAddPlotErrorLiveData() {
        return addPlotErrorLiveData;
    }

    private MutableLiveData<String> updatePlotErrorLiveData = new MutableLiveData<>();

    /**
     * Posts the plot changes, then builds the boundary the same way addPlot does and submits it
     * through insertPlatformEnterprisePlotRegion.
     */
    public void updatePlot(UpdatePlotBean updatePlotBean, PlotSubmitInfo plotSubmitInfo) {
        ServerApi.postRequest(Constants.updatePlot, this, JsonUtil.toJson(updatePlotBean),
                new JsonCallback<ResponseBean<Void>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                        // Same source choice as addPlot: Type_XC uses the recorded locations,
                        // Type_YD the table points, and anything else gives an empty list.
                        int type = SpUtil.getInt(App.getInstance(), "ydxc");
                        List<EnclosureABean> list = new ArrayList<>();
                        if (PlotAreaType.Type_XC.getType() == type) {
                            List<Location> xcList = queryLocationAll();
                            for (Location location : xcList) {
                                EnclosureABean entity = new EnclosureABean(location.getTime() + "");
                                double lon = location.getLongitude();//经度
                                double lat = location.getLatitude();//纬度
                                double alt = location.getAltitude();//海拔
                                entity.setGpsLongitude(lon + "");
                                entity.setGpsLatitude(lat + "");
                                entity.setGpsAltitude(alt + "");
                                entity.setMapType(MapType.TYPE_GPS.getMapType());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String createTime = sdf.format(new Date());
                                entity.setGpsTime(createTime);
                                list.add(entity);
                            }
                        } else if (PlotAreaType.Type_YD.getType() == type) {
                            list = queryAll();
                        }
                        // Unlike addPlot, deptId and plotId are not set here, so plotSubmitInfo
                        // carries whatever the caller put in.
                        plotSubmitInfo.setPlotMapInfo(list.toString());
                        insertPlatformEnterprisePlotRegion(plotSubmitInfo);
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        updatePlotErrorLiveData.postValue("error");
                    }
                });
    }

    public MutableLiveData<String> getUpdatePlotErrorLiveData() {
        return updatePlotErrorLiveData;
    }

    /**
     * Shared shape whose points calculateArea measures; public, so callers add points to it
     * directly.
     */
    public PolygonOptions polygonOptions = new PolygonOptions();

    /**
     * Deletes every row in EnclosureAnotherTable; LocationTable is cleared separately by
     * clearLocation.
     */
    public void clearMarker() {
        EnclosureAnotherTable table = new EnclosureAnotherTable(App.getInstance());
        table.removeAll();
    }

    /**
     * Holds the whole raw response, not just its data, so observers read the body themselves.
     */
    private MutableLiveData<Response<ResponseBean<Void>>> queryPlotLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryPlotErrorLiveData = new MutableLiveData<>();

    //查询地块信息
    public void queryPlatformEnterprisePlotRegionList() {
        Map<String, String> params = new HashMap<>();
        // Uses the deptId field, so setDeptId must run first; page 1, limit 1 asks for a single
        // record.
        params.put("deptId", deptId);
        params.put("page", "" + 1);
        params.put("limit", "" + 1);
        ServerApi.postRequestAndParam(Constants.queryPlatformEnterprisePlotRegionList, this, params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                queryPlotLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                // The base handler runs first, and then the error channel gets "error".
                handlerError(response);
                queryPlotErrorLiveData.postValue("error");
            }
        });
    }

    private MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> queryDictListSuccLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryDictListErrorLiveData = new MutableLiveData<>();

    /**
     * 查询地块类型数据字典
     */
    public void queryDictList(boolean isRefreshType) {
        Map<String, String> map = new HashMap<>();
        // Asks for the PLOT_TYPE dictionary, page 1, at most 20 entries.
        map.put("dictKey", "PLOT_TYPE");
        map.put("page", "" + 1);
        map.put("limit", "" + 20);
        ServerApi.postRequestAndParam(Constants.queryDictList, this, map, new JsonCallback<ResponseBean<List<QueryDictResBean>>>() {

            @Override
            public void onSuccess(Response<ResponseBean<List<QueryDictResBean>>> response) {
                // Stamps the caller's isRefreshType onto the response, so the observer can tell
                // which call produced it.
                response.body().flag = isRefreshType;
                queryDictListSuccLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<List<QueryDictResBean>>> response) {
                super.onError(response);
                queryDictListErrorLiveData.postValue("error");
            }
        });
    }

    /**
     * 查询基地列表
     */
    public void queryBaseList() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("page", "" + 1);
        // At most 50 bases are requested for the current deptId.
        baseParams.put("limit", "" + 50);
        baseParams.put("deptId", deptId);//企业信息的id deptId
        ServerApi.postRequestAndParam(Constants.queryBaseList, this, baseParams,
                new JsonCallback<ResponseBean<List<BasePointsBean>>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<List<BasePointsBean>>> response) {
                        List<BasePointsBean> beans = response.body().data;
                        // A null or empty list counts as having no base point.
                        if (beans != null && beans.size() > 0) {
                            isHaveBasePoint = true;
                        } else {
                            isHaveBasePoint = false;
                        }
                        // The full response is posted even when the list is empty, so observers
                        // must check the data themselves.
                        basePointLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<BasePointsBean>>> response) {
                        super.onError(response);
                        basePointErrorLiveData.postValue("error");
                    }
                });
    }

    private MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> basePointLiveData = new MutableLiveData<>();

    public MutableLiveData<Response<ResponseBean<List<BasePointsBean>>>> getBasePointLiveData() {
        return basePointLiveData;
    }

    private MutableLiveData<String> basePointErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getBasePointErrorLiveData() {
        return basePointErrorLiveData;
    }

    /**
     * Page size for queryUserMemberList; change it before the call to fetch more than 20 members
     * in one page.
     */
    public int queryUserMemberLimit = 20;

    /**
     * 获取团队成员列表
     */
    public void queryUserMemberList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + 1);
        params.put("limit", "" + queryUserMemberLimit);
        // Like the other dept queries, this reads the deptId field, which must be set first.
        params.put("deptId", deptId);
        ServerApi.postRequestAndParam(Constants.queryUserMemberList, this, params,
                new JsonCallback<ResponseBean<List<QueryUserMemberBean>>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                        // The full response is posted; this method does not fill memberList.
                        queryUserMemberLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<QueryUserMemberBean>>> response) {
                        super.onError(response);
                        queryUserMemberErrorLiveData.postValue("error");
                    }
                });
    }

    private MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> queryUserMemberLiveData = new MutableLiveData<>();

    public MutableLiveData<Response<ResponseBean<List<QueryUserMemberBean>>>> getQueryUserMemberLiveData() {
        return queryUserMemberLiveData;
    }

    private MutableLiveData<String> queryUserMemberErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getQueryUserMemberErrorLiveData() {
        return queryUserMemberErrorLiveData;
    }

    /**
     * Returns -1 until setCurrentPointType is called.
     */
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

    public MutableLiveData<Response<ResponseBean<List<QueryDictResBean>>>> getQueryDictListSuccLiveData() {
        return queryDictListSuccLiveData;
    }

    public MutableLiveData<String> getQueryDictListErrorLiveData() {
        return queryDictListErrorLiveData;
    }

    public MutableLiveData<Response<ResponseBean<Void>>> getQueryPlotLiveData() {
        return queryPlotLiveData;
    }

    public MutableLiveData<String> getQueryPlotErrorLiveData() {
        return queryPlotErrorLiveData;
    }

    /**
     * Dept id sent by queryBaseList, queryUserMemberList and
     * queryPlatformEnterprisePlotRegionList, and set on new plots by addPlot.
     */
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

    public List<BasePointsBean> getBasePointsList() {
        return basePointsList;
    }

    public void setBasePointsList(List<BasePointsBean> basePointsList) {
        this.basePointsList = basePointsList;
    }

    /**
     * Read by both region submits when isBasePlot is true to pick the baseId.
     */
    public int getCurrentBasePoint() {
        return currentBasePoint;
    }

    public QueryPlotResBean getPlotBean() {
        return plotBean;
    }

    public void setPlotBean(QueryPlotResBean plotBean) {
        this.plotBean = plotBean;
    }

    /**
     * No bounds check here; the index is checked only when a submit uses it.
     */
    public void setCurrentBasePoint(int currentBasePoint) {
        this.currentBasePoint = currentBasePoint;
    }

    public List<QueryUserMemberBean> getMemberList() {
        return memberList;
    }

    /**
     * Replaces the list reference; nothing in this class fills it.
     */
    public void setMemberList(List<QueryUserMemberBean> memberList) {
        this.memberList = memberList;
    }

}
