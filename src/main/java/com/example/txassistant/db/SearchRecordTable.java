/*
 * Keeps a history of searched departments in the searchRecord table of searchRecord.db, where
 * createTime marks when a deptId was last recorded. insert either refreshes createTime for a
 * deptId that is already stored or adds a new row, and queryForLimit returns the most recent
 * entries first. Every public method closes the shared handle once it finishes (insert does so
 * through updateForId or its own finally), so an instance is good for one call. Rows map to
 * QueryAllDeptListBean, but insert's lookup and selectAll leave contacts and contactMobile unset.
 */
package com.example.txassistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.txassistant.beans.QueryAllDeptListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchRecordTable {
    private SQLiteDatabase writableDatabase;
    private String tableName = "searchRecord";

    public SearchRecordTable (Context context) {
        DBHelper dbHelper = new DBHelper(context, "searchRecord.db", null, 1);
        writableDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * 插入数据
     */
    public void insert(ContentValues contentValues) {

        // 查询数据库中数据
        String deptId  = contentValues.getAsString("deptId");
        // String.valueOf turns a null deptId into the text "null", so a null id matches only rows
        // whose deptId is that text.
        String sql = "Select * From " + tableName + " where deptId = ?";
        Cursor cursor = writableDatabase.rawQuery(sql, new String[]{String.valueOf(deptId)});

        // The bean serves only as a found flag. The last matching row fills it, and its fields are
        // never used.
        QueryAllDeptListBean bean = null;
        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String deptID = cursor.getString(cursor.getColumnIndex("deptId"));
                    String deptName = cursor.getString(cursor.getColumnIndex("deptName"));
                    String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
                    String areaName = cursor.getString(cursor.getColumnIndex("areaName"));
                    String detailedAddress = cursor.getString(cursor.getColumnIndex("detailedAddress"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));

                    bean = new QueryAllDeptListBean();
                    bean.setDeptId(deptID);
                    bean.setDeptName(deptName);
                    bean.setAreaCode(areaCode);
                    bean.setAreaName(areaName);
                    bean.setDetailedAddress(detailedAddress);
                    bean.setCreateTime(createTime);

                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Only the cursor is closed here; the database stays open because the update or
                // insert below still needs it.
                cursor.close();
            }
        }

        // For a deptId that is already stored, only createTime is refreshed. Every other value in
        // contentValues is dropped, so the row keeps the name, address and contacts it was first
        // saved with.
        if (bean != null) {
            // 如果在数据库中存在，那么久更新创建时间
            updateForId(deptId);
        }else {
            // 如果数据库中不存在，那么久新增
            try{
                // A new row stores contentValues exactly as given. Without a createTime key the
                // column is NULL, and SQLite sorts NULL below every value, so such rows come last
                // in queryForLimit.
                writableDatabase.insert(tableName, null, contentValues);
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                writableDatabase.close();
            }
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
     * Deletes every row carrying this deptId, including any duplicates.
     */
    public void removeForId(String deptId) {
        try{
            writableDatabase.delete(tableName, " deptId=? ", new String[]{deptId});
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }

    /**
     * 更新创建时间
     */
    public void updateForId(String deptId) {
        // The fields are fixed-width and zero-padded, so comparing the strings character by
        // character orders them by time, which the order by createTime in queryForLimit depends
        // on. The time uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTime = format.format(new Date());

        ContentValues values = new ContentValues();
        values.put("createTime", createTime);

        try{
            // Sets the same timestamp on every row with this deptId. Closing here is also how
            // insert's update path releases the handle.
            writableDatabase.update(tableName, values, "deptId = ?", new String[]{deptId});
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            writableDatabase.close();
        }

    }

    /**
     * Returns the last row matching deptId with all fields, including the contact fields, or null
     * when there is no match or an exception occurs before any row is read.
     */
    public QueryAllDeptListBean queryForId(String deptId) {
        String sql = "Select * From " + tableName + " where deptId = ?";
        Cursor cursor = writableDatabase.rawQuery(sql, new String[]{String.valueOf(deptId)});

        QueryAllDeptListBean bean = null;
        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String deptID = cursor.getString(cursor.getColumnIndex("deptId"));
                    String deptName = cursor.getString(cursor.getColumnIndex("deptName"));
                    String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
                    String areaName = cursor.getString(cursor.getColumnIndex("areaName"));
                    String detailedAddress = cursor.getString(cursor.getColumnIndex("detailedAddress"));
                    String contacts = cursor.getString(cursor.getColumnIndex("contacts"));
                    String contactMobile = cursor.getString(cursor.getColumnIndex("contactMobile"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));

                    bean = new QueryAllDeptListBean();
                    bean.setDeptId(deptID);
                    bean.setDeptName(deptName);
                    bean.setAreaCode(areaCode);
                    bean.setAreaName(areaName);
                    bean.setDetailedAddress(detailedAddress);
                    bean.setContacts(contacts);
                    bean.setContactMobile(contactMobile);
                    bean.setCreateTime(createTime);

                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                cursor.close();
                writableDatabase.close();
            }

        }

        return bean;
    }

    /**
     * 查询前n条数据
     */
    public List<QueryAllDeptListBean> queryForLimit(int limitNum) {
        // limitNum is placed straight into the SQL. A value of 5 gives the five newest rows, 0
        // gives an empty list, and a negative value means no limit in SQLite, so every row is
        // returned.
        String sql = "Select * From " + tableName + " order by createTime desc  Limit " + limitNum + " Offset 0";
        List<QueryAllDeptListBean> list = new ArrayList<>();
        // The array is empty because this statement has no placeholders.
        Cursor cursor = writableDatabase.rawQuery(sql, new String[]{});

        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String deptId = cursor.getString(cursor.getColumnIndex("deptId"));
                    String deptName = cursor.getString(cursor.getColumnIndex("deptName"));
                    String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
                    String areaName = cursor.getString(cursor.getColumnIndex("areaName"));
                    String detailedAddress = cursor.getString(cursor.getColumnIndex("detailedAddress"));
                    String contacts = cursor.getString(cursor.getColumnIndex("contacts"));
                    String contactMobile = cursor.getString(cursor.getColumnIndex("contactMobile"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));

                    QueryAllDeptListBean bean = new QueryAllDeptListBean();
                    bean.setDeptId(deptId);
                    bean.setDeptName(deptName);
                    bean.setAreaCode(areaCode);
                    bean.setAreaName(areaName);
                    bean.setDetailedAddress(detailedAddress);
                    bean.setContacts(contacts);
                    bean.setContactMobile(contactMobile);
                    bean.setCreateTime(createTime);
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
     * 查询所有数据
     */
    public List<QueryAllDeptListBean> selectAll() {
        List<QueryAllDeptListBean> list = new ArrayList<>();
        // The distinct flag compares all columns, including the unique id, so every row comes
        // back. There is no ordering, unlike queryForLimit.
        Cursor cursor = writableDatabase.query(true, tableName, null, null, null, null, null, null, null);
        if (cursor != null) {
            try{
                while (cursor.moveToNext()) {
                    String deptId = cursor.getString(cursor.getColumnIndex("deptId"));
                    String deptName = cursor.getString(cursor.getColumnIndex("deptName"));
                    String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
                    String areaName = cursor.getString(cursor.getColumnIndex("areaName"));
                    String detailedAddress = cursor.getString(cursor.getColumnIndex("detailedAddress"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));

                    QueryAllDeptListBean bean = new QueryAllDeptListBean();
                    bean.setDeptId(deptId);
                    bean.setDeptName(deptName);
                    bean.setAreaCode(areaCode);
                    bean.setAreaName(areaName);
                    bean.setDetailedAddress(detailedAddress);
                    bean.setCreateTime(createTime);
                    list.add(bean);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                cursor.close();
                // The handle is closed after reading, so this instance cannot run another query.
                writableDatabase.close();
            }

        }
        return list;
    }
}
