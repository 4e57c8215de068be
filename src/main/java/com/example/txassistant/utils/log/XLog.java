package com.example.txassistant.utils.log;

import java.util.List;
import java.util.Map;

/**
 * Static facade over one Printer instance. It is created once when the class loads and is shared
 * by every caller, so whatever init configures applies to all later log calls.
 */
public final class XLog {
    private static final Printer printer = new LoggerPrinter();

    //prevent constructing
    private XLog() {
    }

    /**
     * Returns the shared printer's XLogConfig. Callers adjust settings through that object instead
     * of holding their own printer.
     */
    public static XLogConfig init() {
        return printer.init();
    }

    public static String getFormatLog() {
        return printer.getFormatLog();
    }

    /**
     * 记录一条 DEBUG 日志
     */
    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    /**
     * 记录一条 ERROR 日志
     */
    public static void e(String message, Object... args) {
        // Passes a null throwable so that message-only errors go through the same printer method
        // as errors that carry an exception.
        printer.e(null, message, args);
    }

    /**
     * 记录一条 ERROR 日志
     */
    public static void e(Throwable throwable, String message, Object... args) {
        printer.e(throwable, message, args);
    }

    /**
     * 记录一条 INFO 日志
     */
    public static void i(String message, Object... args) {
        printer.i(message, args);
    }

    /**
     * 记录一条 VERBOSE 日志
     */
    public static void v(String message, Object... args) {
        printer.v(message, args);
    }

    /**
     * 记录一条 WARN 日志
     */
    public static void w(String message, Object... args) {
        printer.w(message, args);
    }

    /**
     * 记录一条 WTF 日志
     */
    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }

    /**
     * 格式化打印 json
     */
    public static void json(String json) {
        printer.json(json);
    }

    /**
     * 格式化打印 xml
     */
    public static void xml(String xml) {
        printer.xml(xml);
    }

    /**
     * 打印 map 集合
     */
    public static void map(Map map) {
        printer.map(map);
    }

    /**
     * 打印 list 集合
     */
    public static void list(List list) {
        printer.list(list);
    }
}
