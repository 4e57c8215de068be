/*
 * Parses an OkHttp response body into T with Gson and applies the server's success-code rule to
 * ResponseBean replies. convertResponse picks a parser from the Class or Type it was built with.
 * Plain classes and generics other than ResponseBean are read straight into the target type.
 * ResponseBean<X> replies are first checked for code 200 or 0. Any other code is turned into a
 * small JSON string and thrown as MyException, which JsonCallback.onError reads back to show the
 * message.
 */
package com.example.txassistant.api.callbck;

import com.example.txassistant.api.bean.BaseResponseBean;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.exception.MyException;
import com.example.txassistant.utils.log.XLog;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json，数组
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * Success codes agreed with the server; the code string is matched against them
     * case-insensitively.
     */
    private final String succ = "200";
    private final String succ0 = "0";

    private Class<T> clazz;
    private Type type;

    public JsonConvert() {
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传递 Json 解析的字节码，则从父类的泛型中获取
                Type genType = getClass().getGenericSuperclass(); // getClass()获取对象
                // Reflection here reads JsonConvert's own superclass, so the no-argument
                // constructor works only in a subclass that fixes T.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // 有实体类的情况下
                return parseClass(response, clazz);
            }
        }

        // A type with type arguments is a ParameterizedType: ResponseBean<User> goes to
        // parseParameterizedType, while plain User goes to parseClass.
        if (type instanceof ParameterizedType)
            return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class)
            return parseClass(response, (Class) type);
        else
            return parseType(response, type);
    }

    /**
     * data是类class
     *
     * @param response
     * @param rawType
     * @return
     * @throws Exception
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        T returnData = null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // JSONObject and JSONArray are built from the whole body text rather than through Gson.
        if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            returnData = Convert.fromJson(jsonReader, rawType);
        }
        response.close();
        return returnData;
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        T returnData = null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        returnData = Convert.fromJson(jsonReader, type);
        response.close();
        return returnData;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        T returnData = null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                  // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数
        // 处理泛型不是ResponseBean的时候
        if (rawType != ResponseBean.class) {
            // Generics other than ResponseBean, such as List<User>, skip the code check and are
            // read as one value.
            returnData = Convert.fromJson(jsonReader, type);
            response.close();
            return returnData;
        }
        // 处理ResponseBean<Void>的时候
        if (typeArgument == Void.class) {
            // With a Void payload only the envelope fields are needed, so the body is read as a
            // BaseResponseBean.
            BaseResponseBean responseData = Convert
                    .fromJson(jsonReader, BaseResponseBean.class);

            XLog.d(Convert.formatJson(responseData));

            response.close();
            // 和业务服务器约定的成功码为200或0，否则抛出code和msg
            if (succ.equalsIgnoreCase(responseData.code) ||
                    succ0.equalsIgnoreCase(responseData.code)) {
                return (T) responseData.toResponseBean();
            } else {
                // For code 500 and msg busy this yields {"code":500,"msg":"busy"}, the text the
                // MyException is built from.
                String exception = "{\"code\":" + responseData.code + ","
                        + "\"msg\":" + "\"" + responseData.msg + "\"" + "}";
                throw new MyException(exception);
            }
        } else {
            // The body is read into a string once so it can be parsed twice: first with org.json
            // to read code and msg, then with Gson into the full typed bean.
            String string = body.string();
            JSONObject json = new JSONObject(string);
            // 原始的json
            String code = json.optString("code");
            // optString yields an empty string for a missing key, which matches neither success
            // code and so ends in MyException.
            String msg = json.optString("msg");

            // 和服务端约定的errorCode
            if (succ.equalsIgnoreCase(code) || succ0.equalsIgnoreCase(code)) {
                //noinspection unchecked
                ResponseBean _responseBean = Convert.fromJson(string, type);

                XLog.d(Convert.formatJson(_responseBean));
                returnData = (T) _responseBean;
                response.close();
                return returnData;
            } else {
                // 和服务端约定的errorCode
                ResponseBean _responseBean = new ResponseBean();
                _responseBean.code = code;
                _responseBean.msg = msg;

                String errorStr = "{\"code\":" + _responseBean.code + ","
                        + "\"msg\":" + "\"" + _responseBean.msg + "\"" + "}";
                response.close();
                // 非成功码时抛出异常
                throw new MyException(errorStr);
            }
        }
    }
}
