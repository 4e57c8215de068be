package com.example.txassistant.utils.log;

import com.example.txassistant.app.App;

/**
 * Settings of the shared printer, returned by XLog.init().
 */
public class XLogConfig {

    private final String tag = App.TAG;
    private final boolean showLog = true;

    String getTag() {
        return tag;
    }

    boolean isShowLog() {
        return showLog;
    }
}
