/*
 * Implements Printer by funnelling every level and the json, xml, map and list calls into one
 * log() method. That method builds the text, remembers it in lastLog and writes it to logcat with
 * the tag from its own XLogConfig. json and xml strings are printed as given, and maps and lists
 * through String.valueOf.
 */
package com.example.txassistant.utils.log;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Printer writing to logcat under the config's tag. getFormatLog() returns the last line logged.
 */
public class LoggerPrinter implements Printer {

    /**
     * init() hands out this same instance, so the tag used in log() is the one callers see.
     */
    private final XLogConfig config = new XLogConfig();
    private String lastLog = "";

    @Override
    public XLogConfig init() {
        return config;
    }

    @Override
    public String getFormatLog() {
        return lastLog;
    }

    @Override
    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void json(String json) {
        log(Log.DEBUG, null, json);
    }

    @Override
    public void xml(String xml) {
        log(Log.DEBUG, null, xml);
    }

    @Override
    public void map(Map map) {
        log(Log.DEBUG, null, String.valueOf(map));
    }

    @Override
    public void list(List list) {
        log(Log.DEBUG, null, String.valueOf(list));
    }

    private void log(int priority, Throwable throwable, String message, Object... args) {
        String text = message == null ? "null" : message;
        // Formatting runs only when args are given, so a message holding a literal % with no args
        // prints unchanged.
        if (args != null && args.length > 0) {
            try {
                // For example "id=%d" with 42 gives "id=42".
                text = String.format(text, args);
            } catch (RuntimeException e) {
                // message is no format pattern: kept as it is
            }
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        // Each call overwrites lastLog, so getFormatLog() holds only the latest text, with any
        // stack trace included.
        lastLog = text;
        Log.println(priority, config.getTag(), text);
    }
}
