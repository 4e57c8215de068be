package com.example.txassistant.utils.log;

import com.example.txassistant.app.App;

/**
 * Settings of the shared printer, returned by XLog.init().
 */
public class XLogConfig {

    private String tag = App.TAG;
    private boolean showLog = true;

    public XLogConfig tag(String tag) {
        this.tag = tag;
        return this;
    }

    public XLogConfig showLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    String getTag() {
        return tag;
    }

    boolean isShowLog() {
        return showLog;
    }
}
