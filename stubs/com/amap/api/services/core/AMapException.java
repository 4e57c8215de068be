// Stand-in for the map vendor's SDK (a server): the search services' checked error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
