// Stand-in for the map vendor's SDK (a renderer): a marker icon; nothing is drawn, so it keeps nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
