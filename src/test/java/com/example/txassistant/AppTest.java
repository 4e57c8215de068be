/*
 * Checks under Robolectric that the application object is registered as the App singleton and that
 * the search-history table returns saved subjects newest first.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;

import com.example.txassistant.app.App;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.db.SearchRecordTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndSearchHistoryListsNewestFirst() {
        App app = (App) RuntimeEnvironment.getApplication();
        // App.getInstance must return the very object Robolectric created for this run.
        assertSame(app, App.getInstance());

        new SearchRecordTable(app).insert(subject("1", "Older farm", "2026-01-01 08:00:00"));
        new SearchRecordTable(app).insert(subject("2", "Newer farm", "2026-01-02 08:00:00"));

        // The limit of 9 is above the two rows inserted, so only the ordering is under test. The
        // size check of 2 also needs the table to start with no rows.
        List<QueryAllDeptListBean> list = new SearchRecordTable(app).queryForLimit(9);
        assertEquals(2, list.size());
        assertEquals("Newer farm", list.get(0).getDeptName());
        assertEquals("Older farm", list.get(1).getDeptName());
    }

    private static ContentValues subject(String id, String name, String time) {
        // The keys must match the table's column names; createTime alone decides which row comes
        // first.
        ContentValues values = new ContentValues();
        values.put("deptId", id);
        values.put("deptName", name);
        values.put("createTime", time);
        return values;
    }
}
