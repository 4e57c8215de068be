// Stand-in for the map vendor's SDK (a renderer): a marker scale animation.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
