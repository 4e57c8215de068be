// Replacement of the OkGo HTTP library, built on OkHttp: turns a raw response into T (on a worker thread).
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
