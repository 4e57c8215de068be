/*
 * Wraps one shared Gson instance to turn JSON text or readers into objects and objects back into
 * JSON, plus helpers that rebuild JSON for logging. The nested holder class creates that Gson on
 * first use, and every method reaches it through create(). JsonConvert uses the reader overloads
 * to parse response bodies and formatJson for its debug logs.
 */
package com.example.txassistant.api.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return (T) create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }
    /**
     * Reparses the text and writes it back compactly with the default Gson; when parsing fails,
     * the exception is swallowed and the input comes back unchanged.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = create().toJson(el);//格式转化
        } catch (Exception e) {
        }
        return json;
    }
    /**
     * Unlike the String form, a failure here returns the exception message instead of JSON.
     */
    public static String formatJson(Object object) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(Convert.toJson(object));
            return create().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
