/*
 * Keeps a single adCode string, empty rather than null until set, behind a plain getter and
 * setter.
 */
package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

public class PointMarkForMapViewModel extends BaseViewModel {
    private String adCode = "";

    public PointMarkForMapViewModel() {
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
