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

    /**
     * Compares two version names part by part as numbers, e.g. 1.9 comes before 1.10. A missing
     * part counts as 0, and a part that is not a number is compared as text.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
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
