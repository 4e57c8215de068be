/*
 * Stores enclosure marker points (a marker id with coordinates) in the enclosureA table of
 * enclosureA.db and maps rows back into EnclosureABean objects tagged with the TYPE_GD map type.
 * The constructor opens one writable handle, and every method closes it in its finally block. An
 * instance therefore serves a single operation, and a new instance is needed for the next one.
 */
package com.example.txassistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.txassistant.beans.EnclosureABean;
import com.example.txassistant.enums.MapType;

import java.util.ArrayList;
import java.util.List;

public class EnclosureAnotherTable {
    private String tableName = "enclosureA";
    private SQLiteDatabase writableDatabase;

    public EnclosureAnotherTable(Context context) {
        DBHelper dbHelper = new DBHelper(context, "enclosureA.db", null, 1);
        writableDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * The keys must be enclosureA column names, and time is NOT NULL. An insert that breaks these
     * rules makes SQLiteDatabase.insert return -1 rather than throw, so nothing is printed.
     */
    public void insert(ContentValues contentValues) {
        try{
            writableDatabase.insert(tableName, null, contentValues);
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }

    public void removeAll() {
        try{
            writableDatabase.delete(tableName, null, null);
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }

    /**
     * Deletes every row whose markerId matches, so duplicate marker ids are all removed together.
     */
    public void removeById(String markerId){
        try{
            writableDatabase.delete(tableName, " markerId=? ", new String[]{markerId});
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }

    /**
     * Reads every row, skipping time and altitude, and turns the stored doubles into strings for
     * the bean; for example 116.4 becomes "116.4". An exception while reading ends the loop, and
     * the rows read so far are still returned.
     */
    public List<EnclosureABean> selectAll() {
        List<EnclosureABean> list = new ArrayList<>();
        // The distinct flag compares all columns, including the unique id, so no two rows are ever
        // merged.
        Cursor cursor = writableDatabase.query(true, tableName, null, null, null, null, null, null, null);
        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String markerId = cursor.getString(cursor.getColumnIndex("markerId"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));

                    EnclosureABean bean = new EnclosureABean(markerId);
                    bean.setId(id);
                    bean.setMarkerId(markerId);
                    bean.setGaodeLatitude(Double.toString(latitude));
                    bean.setGaodeLongitude(Double.toString(longitude));
                    bean.setMapType(MapType.TYPE_GD.getMapType());
                    list.add(bean);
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

    /**
     * Both coordinates are parsed outside the try, so a null or non-numeric value throws to the
     * caller before any update is made. Only longitude and latitude change, in every row with this
     * markerId.
     */
    public void updateForId(String markerId,EnclosureABean bean) {
        double longitude = Double.parseDouble(bean.getGaodeLongitude());
        double latitude = Double.parseDouble(bean.getGaodeLatitude());
        ContentValues values = new ContentValues();
        values.put("longitude", longitude);
        values.put("latitude", latitude);

        try{
            writableDatabase.update(tableName, values, "markerId = ?", new String[]{markerId});
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }
}
