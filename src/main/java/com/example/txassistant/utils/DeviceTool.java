package com.example.txassistant.utils;

import android.content.Context;
import android.os.Build;

/**
 * App and device facts sent as request headers.
 */
public final class DeviceTool {

    private DeviceTool() {
    }

    /**
     * versionName of this app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getBuildBrandModel() {
        return Build.MODEL;
    }
}
