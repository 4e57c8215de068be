/*
 * Keeps state for the map-marking screen: a default and a searched position, the chosen time unit
 * and the time-unit choices. clearLocation empties the local table of stored locations and then
 * signals completion through clearLocationLiveData.
 */
package com.example.txassistant.viewmodel;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.TimeUnitBean;
import com.example.txassistant.db.DBHelper;
import com.example.txassistant.enums.TimeUnit;

import java.util.ArrayList;
import java.util.List;

public class PlotMarkViewModel extends BaseViewModel {

    /**
     * Reused by getTimeUnitList, which refills it on every call.
     */
    private List<TimeUnitBean> timeUnitList = new ArrayList<>();

    public int currentTimeUnitType = 0;

    public LatLng getDefaultLatLng() {
        return defaultLatLng;
    }

    public void setDefaultLatLng(LatLng defaultLatLng) {
        this.defaultLatLng = defaultLatLng;
    }

    public LatLng getSearchLatLng() {
        return searchLatLng;
    }

    public void setSearchLatLng(LatLng searchLatLng) {
        this.searchLatLng = searchLatLng;
    }

    private LatLng defaultLatLng;

    private LatLng searchLatLng;

    MutableLiveData<String> clearLocationLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getClearLocationLiveData() {
        return clearLocationLiveData;
    }

    public void clearLocation() {
        DBHelper dbHelper = new DBHelper(App.getInstance(), "locations.db", null, 1);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null where clause deletes every row of the location table.
            db.delete("location", null, null);
        } finally {
            // Closed even when opening or deleting throws; in that case the exception escapes and
            // "succ" is never posted.
            dbHelper.close();
        }
        clearLocationLiveData.postValue("succ");
    }

    public List<TimeUnitBean> getTimeUnitList() {
        // Clearing first stops repeated calls from piling up duplicates, so the list holds exactly
        // seconds then minutes; callers share this one instance, so older references see it
        // refilled.
        timeUnitList.clear();
        TimeUnitBean timeUnitBean_s = new TimeUnitBean(TimeUnit.TIME_UNIT_S.getTimeType(), "秒");
        TimeUnitBean timeUnitBean_m = new TimeUnitBean(TimeUnit.TIME_UNIT_M.getTimeType(), "分");
        timeUnitList.add(timeUnitBean_s);
        timeUnitList.add(timeUnitBean_m);
        return timeUnitList;
    }
}
