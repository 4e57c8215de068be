// Stand-in for the map vendor's SDK (a renderer): a linear projection between view pixels and LatLng around the camera target (view centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final LatLng center;
    private final double cx, cy, lngPerPixel, latPerPixel;

    Projection(CameraPosition camera, int width, int height) {
        center = camera.target;
        cx = width / 2.0;
        cy = height / 2.0;
        // 256-pixel world tiles: at zoom z the 360 degrees of longitude span 256 * 2^z pixels
        lngPerPixel = 360.0 / (256.0 * Math.pow(2, camera.zoom));
        latPerPixel = lngPerPixel * Math.cos(Math.toRadians(center.latitude));
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(cx + (latLng.longitude - center.longitude) / lngPerPixel),
                (int) Math.round(cy - (latLng.latitude - center.latitude) / latPerPixel));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(center.latitude - (point.y - cy) * latPerPixel,
                center.longitude + (point.x - cx) * lngPerPixel);
    }
}
