// Replacement of the OkGo HTTP library, built on OkHttp: cache modes (only NO_CACHE is used).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
