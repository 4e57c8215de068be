// Stand-in for the map vendor's location SDK (a device): the request options the app sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
