package com.example.txassistant.api;

import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.App;
import com.example.txassistant.app.Constants;
import com.example.txassistant.utils.DeviceTool;
import com.example.txassistant.utils.SpUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that build and start OkGo requests; every request carries TAG so requests can be
 * grouped and cancelled by tag.
 */
public class ServerApi {
    public static final String success = "success";

    /**
     * GET请求
     *
     * @param url        请求地址
     * @param TAG        标识
     * @param params     参数
     * @param callback   回调
     * @param <T>        数据实体类型
     */
    public static <T> void getRequets(String url, Object TAG, Map<String, String> params,
                                         JsonCallback<T> callback) {

        //从本地查询是否登录用户, 如果已登录, 则获取登录参数
        boolean isLogin = SpUtil.getBoolean(App.getInstance(), "islogin");
        // The X-App headers are read on every call. Authorization is added only when the stored
        // islogin flag is true, using the stored token.
        GetRequest<T> request = OkGo.<T>get(url)
                .tag(TAG)
                .params(params)
                .headers("X-App-Code", "tx-android")
                .headers("X-App-Version", Constants.appVer)
                .headers("X-App-DeviceType", DeviceTool.getBuildBrand())
                .headers("X-App-Manufacturer", DeviceTool.getBuildMANUFACTURER())
                .headers("X-App-PhoneType", DeviceTool.getBuildBrandModel())
        ;
        // token
        if (isLogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") );
        // execute is asynchronous; the callback is invoked after this method returns.
        request.execute(callback);
    }

    /**
     * POST请求
     *
     * @param url
     * @param TAG
     * @param json
     * @param callback
     * @param <T>
     */
    public static <T> void postRequest(String url, Object TAG, String json, JsonCallback<T> callback) {
                //从本地查询是否登录用户, 如果已登录, 则获取登录参数
        boolean isLogin = SpUtil.getBoolean(App.getInstance(), "islogin");
        // Same headers and token rule as getRequets, but the body is sent as JSON.
        PostRequest<T> request = OkGo.<T>post(url)
                .tag(TAG)
                .headers("X-App-Code", "tx-android")
                .headers("X-App-Version", Constants.appVer)
                .headers("X-App-DeviceType", DeviceTool.getBuildBrand())
                .headers("X-App-Manufacturer", DeviceTool.getBuildMANUFACTURER())
                .headers("X-App-PhoneType", DeviceTool.getBuildBrandModel())
        ;
        if (isLogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") );

        // An empty json string still goes out as a JSON body; postRequestAndParam relies on this.
        request.upJson(json)
                .execute(callback)
        ;
    }

    /**
     * 把参数拼接到url后再发起POST请求
     *
     * @param url 请求地址
     * @param TAG 标识
     * @param json json参数
     * @param callback 回调
     * @param <T> JsonCallback的泛型
     * @param <O> json的value值类型
     */
    public static <T, O> void postRequestAndParam(String url, Object TAG, Map<String, O> json, JsonCallback<T> callback) {

        // Builds url?k1=v1&k2=v2 from each entry's string form, unencoded, in the map's iteration
        // order. Example: {a=1, b=x} gives url?a=1&b=x.
        StringBuilder paramUrl = new StringBuilder(url);
        paramUrl.append("?");

        // 遍历map
        Set<Map.Entry<String, O>> set = json.entrySet();
        for (Map.Entry<String, O> entry : set) {
            // 参数
            paramUrl.append(entry.getKey()).append("=").append(entry.getValue());
            // Every pair ends with '&', and the last character is removed below. With an empty map
            // that character is the '?', so the bare url remains.
            paramUrl.append("&");
        }

        // 移除最后一个 & 符号
        paramUrl.deleteCharAt(paramUrl.length() - 1);

        // Sent as a POST with an empty JSON body; headers and token come from postRequest.
        ServerApi.postRequest(paramUrl.toString(), TAG, "", callback);
    }

    /**
     * Post, Params请求
     *
     * @param url
     * @param TAG
     * @param params
     * @param callback
     * @param <T>
     */
    public static <T> void postRequestParams(String url, Object TAG, Map<String, Object> params, JsonCallback<T> callback) {
        // No X-App or Authorization headers are set here. Values become form fields through
        // String.valueOf, so a null value is sent as "null".
        PostRequest<T> request = OkGo.<T>post(url);
        request.tag(TAG);

        // 遍历map
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            // 参数
            request.params(entry.getKey(), String.valueOf(entry.getValue()));
        }

        request.execute(callback);
    }

    /**
     * Post ，Params 请求
     *
     * @param isLoginForHeader 是否 需要登陆请求
     * @param url 请求地址
     * @param TAG 标识
     * @param params get参数列表
     * @param callback 数据回调
     * @param <T> 返回的数据实体
     */
    public static <T> void postRequestParams(boolean isLoginForHeader, String url, Object TAG, Map<String, Object> params, JsonCallback<T> callback) {
        // Form-field POST without X-App headers; Authorization is added when isLoginForHeader and
        // the stored islogin flag are both true. Each value is turned into text with String.valueOf.
        PostRequest<T> request = OkGo.<T>post(url);
        request.tag(TAG);

        //从本地查询是否登录用户
        boolean isLogin = SpUtil.getBoolean(App.getInstance(), "islogin");
        if (isLoginForHeader && isLogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") );

        // 遍历Map
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            request.params(entry.getKey(), String.valueOf(entry.getValue()));
        }

        request.execute(callback);
    }

    /**
     * Post ，Json 请求
     *
     * @param isLoginForHeader 是否 需要登陆请求
     * @param url 请求地址
     * @param TAG 标识
     * @param json get参数列表
     * @param callback 数据回调
     * @param <T> 返回的数据实体
     */
    public static <T> void postRequestParams(boolean isLoginForHeader, String url, Object TAG, String json, JsonCallback<T> callback) {
        // JSON-body POST without the X-App headers that postRequest adds; Authorization is added
        // when isLoginForHeader and the stored islogin flag are both true.
        PostRequest<T> request = OkGo.<T>post(url);
        request.tag(TAG);

        //从本地查询是否登录用户
        boolean isLogin = SpUtil.getBoolean(App.getInstance(), "islogin");
        if (isLoginForHeader && isLogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") );
        request.upJson(json);
        request.execute(callback);
    }

    /**
     * 下载文件
     *
     * @param TAG       标识
     * @param url       下载地址
     * @return request
     */
    public static GetRequest<File> fileDownload(Object TAG, String url) {
        // Only builds the tagged request; the caller picks the callback and starts it.
        return OkGo.<File>get(url).tag(TAG);
    }

    /**
     * 上传文件(POST)
     *
     *
     * @param url
     *            上传文件的网络地址
     * @param TAG
     *            请求标识字段
     * @param map
     *            上传文件所携带的参数 其中key对应json中的key(根据服务器接口说明写)
     * @param callback
     *            网络请求返回成功或是失败 调用的接口
     */
    public static <T> void upFiles2(String url, Object TAG, File file,
                                    Map<String, ?> map, JsonCallback<T> callback) {

        // 从本地查询是否登录用户, 如果已登录, 获取保存的token
        boolean islogin = SpUtil.getBoolean(App.getInstance(), "islogin");
        
        // Map entries become text fields and the file goes under the fixed field name fileBuffer.
        // The token is added only when islogin is true; no X-App headers are sent.
        PostRequest<T> request = OkGo.post(url);
        request.tag(TAG);

        // Keys and values both pass through String.valueOf, so a null value is sent as the text
        // "null".
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            String _val = String.valueOf(val);
            // 这里设置post请求参数,键和值分别是接口文档中约定的字段
            request.params(String.valueOf(key), _val);
        }

        // 服务器获取 文件表单
        request.params("fileBuffer", file);

        // 添加token
        if (islogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") ); // token

        request.execute(callback);
    }

    /**
     * 上传文件(POST)
     *
     * @param url
     *            上传文件的网络地址
     * @param TAG
     *            请求标识字段
     * @param fileKey
     *            文件上传标识
     * @param map
     *            上传文件所携带的参数 其中key对应json中的key(根据服务器接口说明写)
     * @param callback
     *            网络请求返回成功或是失败 调用的接口
     */
    public static <T> void upFiles(String url, Object TAG, String fileKey, File file,
                                   Map<String, Object> map, JsonCallback<T> callback) {

        // 从本地查询是否登录用户, 如果已登录, 获取保存的token
        boolean islogin = SpUtil.getBoolean(App.getInstance(), "islogin");

        // Same as upFiles2, except that the file's field name comes from fileKey.
        PostRequest<T> request = OkGo.post(url);
        request.tag(TAG);

        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            String _val = String.valueOf(val);
            // 这里设置post请求参数,键和值分别是接口文档中约定的字段
            request.params(String.valueOf(key), _val);
        }

        // 服务器获取 文件表单
        request.params(fileKey, file);

        // 添加token
        if (islogin) request.headers("Authorization", "Bearer " +
                SpUtil.getString(App.getInstance(), "token") ); // token

        request.execute(callback);
    }

    /**
     * GET请求，以字符串回调
     */
    public static void Requets_Get(String url, Object TAG, final StringCallback callback) {
        // No headers or token; the reply is handed to StringCallback as a String.
        OkGo.<String>get(url)
                .tag(TAG)
                .execute(callback);
    }
}
