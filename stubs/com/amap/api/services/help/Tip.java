// Stand-in for the map vendor's SDK (a server): one input tip, made from a registered place.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class Tip {
    private final PoiItem place;

    Tip(PoiItem place) {
        this.place = place;
    }

    public String getName() {
        return place.getTitle();
    }

    public String getAddress() {
        return place.getSnippet();
    }

    public String getDistrict() {
        return nonNull(place.getCityName()) + nonNull(place.getAdName());
    }

    public LatLonPoint getPoint() {
        return place.getLatLonPoint();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
