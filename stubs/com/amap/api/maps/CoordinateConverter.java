// Stand-in for the map vendor's SDK (a renderer): converting GPS coordinates needs the vendor's offset, so the point is returned as given.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    private LatLng coord;

    public enum CoordType {
        GPS
    }

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
