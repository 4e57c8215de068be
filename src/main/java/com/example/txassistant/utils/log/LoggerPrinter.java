package com.example.txassistant.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Printer writing to logcat under the config's tag. getFormatLog() returns the last line logged.
 */
public class LoggerPrinter implements Printer {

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
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not valid json: logged as it is
        }
        log(Log.DEBUG, null, text);
    }

    @Override
    public void xml(String xml) {
        String text = xml == null ? "" : xml;
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(text)), new StreamResult(out));
            text = out.toString();
        } catch (Exception e) {
            // not valid xml: logged as it is
        }
        log(Log.DEBUG, null, text);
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
        if (!config.isShowLog()) {
            return;
        }
        String text = message == null ? "null" : message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (RuntimeException e) {
                // message is no format pattern: kept as it is
            }
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        lastLog = text;
        Log.println(priority, config.getTag(), text);
    }
}
