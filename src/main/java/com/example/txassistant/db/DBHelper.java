/*
 * An SQLite open helper that creates three tables, location, searchRecord and enclosureA, in
 * whatever database file it is asked to open. Each table wrapper in this package opens its own
 * file through this helper, so every file gets all three tables even though each wrapper uses only
 * one of them.
 */
package com.example.txassistant.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.txassistant.utils.log.XLog;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The time column is TEXT, but LocationTable reads it back with Long.valueOf, so it must hold
     * digits only.
     */
    String sqlStr = "CREATE TABLE location (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,time TEXT NOT NULL,longitude real,latitude real,altitude real);";
    String searchRecord = "CREATE TABLE searchRecord (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,deptId TEXT,deptName TEXT,areaCode TEXT,areaName TEXT,detailedAddress TEXT,contacts TEXT,contactMobile TEXT,createTime TEXT);";
    String enclosureA = "CREATE TABLE enclosureA (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,time TEXT NOT NULL,markerId TEXT,longitude real,latitude real,altitude real);";

    /**
     * Both constructors pass straight to SQLiteOpenHelper; the version given (1 in every wrapper
     * shown) decides when onCreate runs.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each CREATE runs in its own try, so a failure on one table is logged and the remaining
        // tables are still created.
        try {
            db.execSQL(sqlStr);
        }catch (Exception e) {
            XLog.i("DBHelper",e.getMessage());
        }

        try {
            db.execSQL(searchRecord);
        }catch (Exception e) {
            XLog.i("DBHelper",e.getMessage());
        }

        try {
            db.execSQL(enclosureA);
        }catch (Exception e) {
            XLog.i("DBHelper",e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
