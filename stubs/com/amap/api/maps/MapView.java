// Stand-in for the map vendor's SDK (a renderer): a plain view that owns one AMap; nothing is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this, null);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, like onResume, onPause and onSaveInstanceState; the SDK's MapView needs
     * these lifecycle calls to run its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0) map.loaded();
    }
}
