// Stand-in for the map vendor's SDK (a renderer): geometry on the sphere (radius 6378137 m).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils {
    private static final double RADIUS = 6378137.0;

    /** Area in m² of the polygon through the points: sum of the signed areas of the triangles each edge makes with the pole. */
    public static double calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0;
        LatLng prev = points.get(points.size() - 1);
        double prevTan = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        double total = 0;
        for (LatLng p : points) {
            double tan = Math.tan((Math.PI / 2 - Math.toRadians(p.latitude)) / 2);
            double lng = Math.toRadians(p.longitude);
            double t = tan * prevTan;
            double d = lng - prevLng;
            total += 2 * Math.atan2(t * Math.sin(d), 1 + t * Math.cos(d));
            prevTan = tan;
            prevLng = lng;
        }
        return Math.abs(total * RADIUS * RADIUS);
    }
}
