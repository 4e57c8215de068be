/*
 * Serializes and parses JSON through one Gson instance built when the class loads.
 */
package com.example.txassistant.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static copy serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * type is the full list type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType().
     */
    public static <T> List<T> parseJsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
