/*
 * Exposes two methods to page scripts through @JavascriptInterface and forwards each call to a
 * callback registered with setJsCallBack. The callback interface declares four methods, but this
 * class forwards only errors and back.
 */
package com.example.txassistant.beans;

import android.webkit.JavascriptInterface;

/**
 * 这是一个 js与webView交互功能的类
 */
public class JsInteration {
    /**
     * Stays null until setJsCallBack is called; while it is null, script calls are ignored.
     */
    private JsCallBackInteration jsCallBack;

    /**
     * 拦截h5页面的所有错误
     *
     * @param falg
     */
    @JavascriptInterface
    public void errors(String falg) {
        // The null check drops the call silently when no callback is registered, instead of
        // throwing inside the bridge.
        if (null != jsCallBack) {
            jsCallBack.errors(falg);
        }
    }

    @JavascriptInterface
    public void back() {
        // Same guard as errors: back does nothing until a callback is set.
        if(null != jsCallBack){
            jsCallBack.back();
        }
    }
    /**
     * Can replace the callback at any time, or pass null to stop forwarding.
     */
    public void setJsCallBack(JsCallBackInteration jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    /**
     * Implementers should expect errors and back to arrive on a WebView bridge thread, not the UI
     * thread, so they must post any view work to the main thread.
     */
    public interface JsCallBackInteration {
        /**
         * 点击了
         *
         * @param path     选中的位置
         * @param parantId 选中的父节点
         */
        void selected(String path, String parantId);

        /**
         * Declared for implementers; this class never calls it.
         */
        void callPhone(String number);
        /**
         * 错误异常
         *
         * @param param
         */
        void errors(String param);

        void back();
    }
}
