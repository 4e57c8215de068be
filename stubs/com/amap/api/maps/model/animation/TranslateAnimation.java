// Stand-in for the map vendor's SDK (a renderer): a marker move animation towards a map position.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    public TranslateAnimation(LatLng target) {
    }
}
