// Replacement of the OkGo HTTP library, built on OkHttp: common request builder and its asynchronous execution.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** Method, url and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder newBuilder();

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    /** onStart on the main thread, then the call; convertResponse on a worker; then onSuccess or onError, and onFinish, on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request.Builder builder = newBuilder().tag(tag);
                for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
                OkGo okGo = OkGo.getInstance();
                enqueue(okGo.getOkHttpClient().newCall(builder.build()), callback, okGo.getRetryCount());
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else OkGo.getInstance().getDelivery().post(start);
    }

    private void enqueue(Call call, final AbsCallback<T> callback, final int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                if (retriesLeft > 0 && !failed.isCanceled()) enqueue(failed.clone(), callback, retriesLeft - 1);
                else deliver(callback, null, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Any status outside 200 to 299 goes to onError here, unlike OkGo, which sends
                    // only 404 and codes of 500 and above there and passes other codes through
                    // convertResponse to onSuccess.
                    if (!raw.isSuccessful()) throw new Exception("HTTP " + raw.code() + " " + raw.message());
                    deliver(callback, callback.convertResponse(raw), raw, null);
                } catch (Throwable t) {
                    deliver(callback, null, raw, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, T body, okhttp3.Response raw, final Throwable error) {
        final Response<T> response = new Response<>(body, raw, error);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
