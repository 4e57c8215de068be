// Stand-in for the map vendor's location SDK (a device): the request options the app sets (only onceLocation counts).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }
}
