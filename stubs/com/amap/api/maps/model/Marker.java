// Stand-in for the map vendor's SDK (a renderer): a marker the map keeps; setPositionByPixels pins it to a screen point.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private static int count;
    private final AMap map;
    private final String id = "Marker" + (++count);
    private LatLng position;
    private Point pixels;
    private Animation animation;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation has nothing to move. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
