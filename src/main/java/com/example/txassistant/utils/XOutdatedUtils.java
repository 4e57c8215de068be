/*
 * Looks up colors through ContextCompat and strings through the given context.
 */
package com.example.txassistant.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.example.txassistant.app.App;

/**
 * Resource lookups without the deprecated Resources calls.
 */
public final class XOutdatedUtils {

    private XOutdatedUtils() {
    }

    public static int getColor(int colorId) {
        // Needs no caller context: the color resolves against the App instance.
        return ContextCompat.getColor(App.getInstance(), colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }
}
