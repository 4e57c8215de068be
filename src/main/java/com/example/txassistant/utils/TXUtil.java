package com.example.txassistant.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.example.txassistant.app.Constants;
import com.example.txassistant.utils.log.XLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public final class TXUtil {

    /**
     * First camera of every map: Lujiazui, Shanghai.
     */
    public static final CameraPosition LUJIAZUI = new CameraPosition(new LatLng(31.238068, 121.501654), 10f);

    /** Square metres in one mu. */
    private static final double MU = 10000.0 / 15;
    private static final double EARTH_RADIUS = 6371008.8;

    private TXUtil() {
    }

    /**
     * null becomes "", so a missing value is never shown as "null".
     */
    public static String getNoNullString(String text) {
        return text == null ? "" : text;
    }

    /**
     * Square-metre area text to mu, two decimals, half up. Text that is no number gives "0.00".
     */
    public static String getAreaForMu(String area) {
        double value;
        try {
            value = Double.parseDouble(area);
        } catch (Exception e) {
            value = 0;
        }
        return BigDecimal.valueOf(value / MU).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Perimeter in metres of the closed polygon through the points (great-circle edges).
     */
    public static double perimeter(List<LatLng> points) {
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get((i + 1) % points.size());
            double dLat = Math.toRadians(b.latitude - a.latitude);
            double dLon = Math.toRadians(b.longitude - a.longitude);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                    * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            sum += 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
        }
        return sum;
    }

    /**
     * The first non-empty of the GPS, Gaode and Tianditu values, else "".
     */
    public static String getLongitude(String gps, String gaode, String tianditu) {
        return firstNotEmpty(gps, gaode, tianditu);
    }

    public static String getLatitude(String gps, String gaode, String tianditu) {
        return firstNotEmpty(gps, gaode, tianditu);
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Logs the session cookie the WebView holds for the app's server.
     */
    public static void getSessionId() {
        XLog.d("sessionId: " + CookieManager.getInstance().getCookie(Constants.URL));
    }

    /**
     * className is the service's full class name.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
