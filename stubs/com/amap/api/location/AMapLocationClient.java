// Stand-in for the map vendor's location SDK (a device); so far only the privacy setters, which just record the flags.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    static boolean privacyAgree;
    static boolean privacyContains;
    static boolean privacyShow;

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }
}
