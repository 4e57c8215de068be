package com.example.txassistant.utils.log;

import java.util.List;
import java.util.Map;

/**
 * Logging contract that XLog delegates to. Each level method takes a message plus optional format
 * arguments.
 */
public interface Printer {
    XLogConfig init();

    String getFormatLog();

    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    /**
     * Formats a json log.
     *
     * @param json json string.
     */
    void json(String json);

    /**
     * Formats a xml log.
     *
     * @param xml xml string.
     */
    void xml(String xml);

    /**
     * Takes a raw Map, so entries of any key and value type can be passed.
     */
    void map(Map map);

    void list(List list);
}
