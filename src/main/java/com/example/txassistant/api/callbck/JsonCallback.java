/*
 * Base callback that turns the response body into T off the main thread and reacts to failures.
 * convertResponse picks the type to hand to a new JsonConvert, preferring an explicit Type, then
 * an explicit Class, then the generic argument of the subclass. onError logs network failures. For
 * a MyException carrying a server error body, it shows the message as a toast.
 */
package com.example.txassistant.api.callbck;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.txassistant.api.ErrorCode;
import com.example.txassistant.api.bean.BaseResponseBean;
import com.example.txassistant.api.exception.MyException;
import com.example.txassistant.app.App;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

/**
 * 自定义网络请求的回调数据转化类
 *
 * @param <T>
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Activity activity;
    private Class<T> clazz;
    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 请求数据开始
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    /**
     * 该方法是子线程处理，不能做ui相关工作
     * <p>
     * 主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        // For the reflection path the callback must be a subclass that fixes T directly, such as
        // an anonymous new JsonCallback<ResponseBean<Foo>>() {}; the first type argument of that
        // superclass is used.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传递 Json 解析的字节码，则从父类的泛型中获取
                Type genType = getClass().getGenericSuperclass(); // getClass()获取对象
                // Storing the result in type means later calls on the same callback take the else
                // branch without reflection.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];

                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }

        }
        // 已有type时
        else {
            return new JsonConvert<T>(type).convertResponse(response);
        }
    }

    /**
     * 请求失败回调
     *
     * @param response
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);

        // 当前链接不存在
        if (response.code() == 404) XLog.e("404 当前链接不存在");

        response.getException();

        // 请求超时
        if (response.getException() instanceof SocketTimeoutException) {
            Log.d("JsonCallback", "请求超时");
        }
        // 服务器异常
        else if (response.getException() instanceof SocketException) {
            // 系统错误
            Log.d("JsonCallback", "服务器异常");

        } else if (response.getException() instanceof MyException) {
            // 服务端返回的错误码
            BaseResponseBean errorBean = ((MyException) response.getException()).getErrorBean();

            String errorCode = errorBean.code;
            String errorMessage = errorBean.msg;

            // An error bean with an empty code shows nothing.
            if (TextUtils.isEmpty(errorCode)) {
                return;
            }
            // C0201 以外的错误提示
            if (!ErrorCode._C0201.equalsIgnoreCase(errorCode) && !TextUtils.isEmpty(errorMessage)) {
                // For example, code C0201 or c0201 stays silent, while code 500 with msg busy
                // shows busy; a non-C0201 code with an empty msg also shows nothing.
                Toast.makeText(App.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
