/*
 * Handles sign-out and the clearing of local data. logout sends a GET to Constants.logout and
 * posts "succ" on success, or calls handlerError on failure. clearTableDate empties the location,
 * search-record and attachment tables. The two methods don't call each other, so the caller
 * chooses their order.
 */
package com.example.txassistant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.db.EnclosureAnotherTable;
import com.example.txassistant.db.LocationTable;
import com.example.txassistant.db.SearchRecordTable;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MyViewModel extends BaseViewModel {
    /**
     * Package-private, so classes in this package can reach it without the getter.
     */
    MutableLiveData<String> logoutLivedata=new MutableLiveData<>();

    public MutableLiveData<String> getLogoutLivedata() {
        return logoutLivedata;
    }

    public void logout(){
        ServerApi.getRequets(Constants.logout, this, new HashMap<>(), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                logoutLivedata.postValue("succ");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                handlerError(response);
            }
        });
    }

    public void clearTableDate(){
        //清空表里的数据：我的附件，查询记录，定位记录
        LocationTable locationTable = new LocationTable(App.getInstance());
        // LocationTable is cleared with remove(), while the other two tables use removeAll().
        locationTable.remove();
        SearchRecordTable searchRecordTable = new SearchRecordTable(App.getInstance());
        searchRecordTable.removeAll();
        EnclosureAnotherTable anotherTable = new EnclosureAnotherTable(App.getInstance());
        anotherTable.removeAll();
    }
}
