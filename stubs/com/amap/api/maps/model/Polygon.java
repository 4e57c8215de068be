// Stand-in for the map vendor's SDK (a renderer): a polygon on the map; nothing is drawn, so removing it has nothing to undo.
package com.amap.api.maps.model;

public final class Polygon {

    public void remove() {
    }
}
