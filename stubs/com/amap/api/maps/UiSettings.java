// Stand-in for the map vendor's SDK (a renderer): the map's on-screen controls; nothing is drawn, so the settings are ignored.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
