/*
 * Keeps location fixes in the location table of locations.db and rebuilds
 * android.location.Location objects from them. Each method closes the single writable handle that
 * the constructor opened, so an instance is good for one call. Unlike the other wrappers, insert
 * and remove do not catch exceptions.
 */
package com.example.txassistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationTable {
    private SQLiteDatabase writableDatabase;

    public LocationTable(Context context) {
        DBHelper dbHelper = new DBHelper(context, "locations.db", null, 1);
        writableDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * The values must include time (NOT NULL) as a whole number in digits, because selectAll
     * parses it with Long.valueOf.
     */
    public void insert(ContentValues contentValues) {
        writableDatabase.insert("location", null, contentValues);
        writableDatabase.close();
    }

    public void remove() {
        writableDatabase.delete("location", null, null);
        writableDatabase.close();
    }

    public List<Location> selectAll() {
        List<Location> list = new ArrayList<>();
        Cursor cursor = writableDatabase.query(true, "location", null, null, null, null, null, null, null);
        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double altitude = cursor.getDouble(cursor.getColumnIndex("altitude"));

                    // The provider is always "gps", whatever produced the fix. A time that is not
                    // a number throws NumberFormatException, which is caught below, so the list
                    // holds only the rows before it.
                    Location location = new Location("gps");
                    location.setTime(Long.valueOf(time));
                    location.setLongitude(longitude);
                    location.setLatitude(latitude);
                    location.setAltitude(altitude);
                    list.add(location);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                cursor.close();
                writableDatabase.close();
            }
        }
        return list;
    }
}
