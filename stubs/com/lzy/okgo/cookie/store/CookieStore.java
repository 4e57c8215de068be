// Replacement of the OkGo HTTP library, built on OkHttp: where CookieJarImpl keeps cookies, by host.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Keeps the cookies under url's host; an expired one removes the kept cookie of that name. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies kept for url's host that match url. */
    List<Cookie> getCookie(HttpUrl url);

    boolean removeCookie(HttpUrl url);

    boolean removeAllCookie();
}
