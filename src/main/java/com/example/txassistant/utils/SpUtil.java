package com.example.txassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. Values are stored by their runtime type, so each key must be read
 * back with the getter of that type. Missing keys read as "", 0 and false.
 */
public final class SpUtil {

    private static final String FILE_NAME = "tx_sp";

    private SpUtil() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // a null value removes the key
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
