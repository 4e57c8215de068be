/*
 * Stores strings as UTF-8 files. get() makes the folder for a cache name under the app cache dir
 * and returns an instance bound to it. put() writes or deletes the file named by the key, and
 * getAsString() reads it back whole. IO failures are logged through XLog and never thrown, so a
 * failed read returns null just like a missing key.
 */
package com.example.txassistant.utils.cache;

import android.content.Context;

import com.example.txassistant.utils.log.XLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small file cache: one folder per cache name in the app's cache dir, one file per key.
 */
public class XCache {

    private final File dir;

    private XCache(File dir) {
        this.dir = dir;
    }

    public static XCache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new XCache(dir);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        File file = new File(dir, key);
        if (value == null) {
            file.delete();
            return;
        }
        // FileOutputStream truncates an existing file, so a new value fully replaces the old one.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            XLog.e(e, "XCache put " + key);
        }
    }

    /**
     * null when nothing is stored under key.
     */
    public String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads is not broken.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            XLog.e(e, "XCache get " + key);
            return null;
        }
    }
}
