/*
 * Splits the query part of a url into a map of decoded keys to decoded values.
 */
package com.example.txassistant.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Query parameters of the url, values decoded.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> map = new HashMap<>();
        int start = url.indexOf('?');
        if (start < 0) {
            return map;
        }
        // Each & pair is split at its first '=', so "a=b=c" maps a to "b=c"; a pair without '='
        // maps to "", and a repeated key keeps its last value.
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }
}
