// Replacement of the OkGo HTTP library, built on OkHttp: cookie store in an SQLite database of the app, so cookies outlive a restart.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {
    private static final String TABLE = "cookie";
    private final SQLiteOpenHelper helper;

    public DBCookieStore(Context context) {
        helper = new SQLiteOpenHelper(context, "okgo_cookie.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // name is the cookie's name@domain+path; cookie is its Set-Cookie form (Cookie.toString()).
                db.execSQL("CREATE TABLE cookie (host TEXT NOT NULL, name TEXT NOT NULL, cookie TEXT NOT NULL, PRIMARY KEY (host, name))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() < now) {
                db.delete(TABLE, "host=? AND name=?", new String[]{url.host(), key(cookie)});
            } else {
                ContentValues values = new ContentValues();
                values.put("host", url.host());
                values.put("name", key(cookie));
                values.put("cookie", cookie.toString());
                db.replace(TABLE, null, values);
            }
        }
    }

    @Override
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"cookie"}, "host=?",
                new String[]{url.host()}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Cookie cookie = Cookie.parse(url, cursor.getString(0));
                // Expired rows are only skipped here and stay in the table until a later response
                // replaces or expires them; the library's DBCookieStore removes an expired cookie
                // from storage when it meets it while loading.
                if (cookie != null && cookie.expiresAt() >= now && cookie.matches(url)) cookies.add(cookie);
            }
        } finally {
            cursor.close();
        }
        return cookies;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        return helper.getWritableDatabase().delete(TABLE, "host=?", new String[]{url.host()}) > 0;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        helper.getWritableDatabase().delete(TABLE, null, null);
        return true;
    }
}
