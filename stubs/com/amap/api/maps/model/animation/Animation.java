// Stand-in for the map vendor's SDK (a renderer): a marker animation (nothing is drawn, so nothing is kept).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
