package com.example.txassistant.utils.log;

import com.example.txassistant.app.App;

/**
 * Settings of the shared printer, returned by XLog.init().
 */
public class XLogConfig {

    private final String tag = App.TAG;

    String getTag() {
        return tag;
    }
}
