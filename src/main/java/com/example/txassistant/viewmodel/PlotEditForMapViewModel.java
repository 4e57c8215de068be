/*
 * Holds one map polygon's options and a list of markers as public mutable fields that callers
 * share; it has no methods.
 */
package com.example.txassistant.viewmodel;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.example.txassistant.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlotEditForMapViewModel extends BaseViewModel {
    public PolygonOptions polygonOptions = new PolygonOptions();
    public List<Marker> markerList = new ArrayList<>();

}
