/*
 * Robolectric tests of choosing the working subject, run against the local test server that
 * server() starts for the class. In the search path, a district user on DeptPerfectActivity opens
 * SearchBasesActivity for result code 9 and searches. The test clicks a result row, and feeds the
 * search screen's result intent back so the choice reaches the title, the "deptid" preference and
 * the history table. The other tests cover four more paths: editing the SQLite history directly
 * through its confirm dialogs, registering a subject by posting the server's form and finding it
 * through SearchBaseViewModel, and checking that blank searches and enterprise users are stopped.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.txassistant.app.App;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.db.SearchRecordTable;
import com.example.txassistant.ui.activitys.DeptPerfectActivity;
import com.example.txassistant.ui.activitys.SearchBasesActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.SearchBaseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Choosing the working subject, with the local search history. */
@RunWith(RobolectricTestRunner.class)
public class SubjectSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        // TestServer.start returns at once after its first run, so every test class can call it
        // from its own @BeforeClass.
        TestServer.start();
    }

    @Test
    public void searchPicksSubjectForDeptPerfect() {
        // The screens read the login that logIn stores in SpUtil; a district account is used
        // because enterprise users are refused the search, as the last test shows.
        TestServer.logIn("quyu01", "Qu123456");
        DeptPerfectActivity perfect = Robolectric.buildActivity(DeptPerfectActivity.class).setup().get();
        perfect.findViewById(R.id.tv_toggle).performClick();
        // Robolectric records the startActivityForResult call from the toggle, and its intent is
        // kept so the result can be routed back by receiveResult below.
        ShadowActivity.IntentForResult started = shadowOf(perfect).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);

        // Built with the same intent DeptPerfectActivity sent, so the search screen gets whatever
        // extras that screen put in it.
        SearchBasesActivity search = Robolectric.buildActivity(SearchBasesActivity.class, started.intent).setup().get();
        RecyclerView result = search.findViewById(R.id.rv_result);
        search(search, "示例");
        search(search, "示例农业");
        // The second, narrower query leaves one row; if results were appended, the count would be
        // the first search's hits plus this one.
        assertEquals(1, result.getAdapter().getItemCount()); // each search's results replace the last ones
        row(result, 0).performClick();
        // The result is read only after the screen has begun finishing, so the row click's
        // handling is complete.
        TestServer.await(search::isFinishing);

        // receiveResult finds request code 9 by matching started.intent and passes the search
        // screen's result to the first screen's onActivityResult.
        shadowOf(perfect).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("当前主体: 示例农业发展有限公司", ((TextView) perfect.findViewById(R.id.tv_dept_name)).getText().toString());
        assertEquals("D001", SpUtil.getString(App.getInstance(), "deptid"));
        // A pick is also written to the history table, where index 0 of queryForLimit is the most
        // recent entry.
        assertEquals("D001", new SearchRecordTable(App.getInstance()).queryForLimit(9).get(0).getDeptId());
    }

    @Test
    public void historyPicksDeletesOneAndClears() {
        // createTime values rise, and the list shows the newest first, so its rows are D010, D009,
        // D001, and row 1 is D009.
        record("D001", "示例农业发展有限公司", "2026-01-01 08:00:00");
        record("D009", "旧主体", "2026-01-02 08:00:00");
        record("D010", "另一主体", "2026-01-03 08:00:00");
        SearchBasesActivity search = Robolectric.buildActivity(SearchBasesActivity.class).setup().get();
        RecyclerView records = search.findViewById(R.id.rv_record);
        // The history list fills asynchronously, so the test waits for all three rows before
        // touching them.
        TestServer.await(() -> records.getAdapter().getItemCount() == 3);

        row(records, 1).findViewById(R.id.iv_item_del).performClick();
        confirm();
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals(2, history().size());
        // The delete reaches the table, not only the adapter: D009 is gone, leaving rows D010,
        // D001.
        assertNull(new SearchRecordTable(App.getInstance()).queryForId("D009"));

        // Row 1 is now D001; picking it makes it history's first entry, ahead of D010, whose
        // stored time was later.
        row(records, 1).performClick();
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("D001", picked.<QueryAllDeptListBean>getParcelableExtra("result").getDeptId());
        assertEquals("D001", history().get(0).getDeptId());

        search.findViewById(R.id.iv_del).performClick();
        confirm();
        assertTrue(history().isEmpty());
        // The table is empty right after confirming, but the list empties later, hence the wait.
        TestServer.await(() -> records.getAdapter().getItemCount() == 0);
    }

    @Test
    public void registeredSubjectIsFoundAndChosen() throws Exception {
        // The register page served by the test server carries a contactMobile field.
        assertTrue(TestServer.get("/register/phone/").contains("name=\"contactMobile\""));
        FormBody.Builder form = new FormBody.Builder().add("deptName", "青山果蔬专业合作社").add("contacts", "王芳");
        // Without contactMobile the server answers with its "fill in the contact phone" page
        // instead of registering.
        assertTrue(register(form).contains("请填写联系电话"));
        // The same builder is reused, so the second post carries all five fields.
        form.add("contactMobile", "13800000003").add("areaCode", "330106").add("areaName", "示例县");
        assertTrue(register(form).contains("注册成功"));

        TestServer.logIn("quyu01", "Qu123456");
        SearchBaseViewModel vm = new SearchBaseViewModel();
        // A partial name, "青山", is enough to find the subject just registered.
        vm.queryCoreDeptList("青山");
        TestServer.await(() -> vm.getQueryDeptListLiveData().getValue() != null);
        QueryAllDeptListBean found = vm.getQueryDeptListLiveData().getValue().body().data.get(0);
        assertEquals("王芳", found.getContacts());
        vm.getDeptInfo(found.getDeptId(), found.getDeptName());
        TestServer.await(() -> vm.getDeptInfoLiveData().getValue() != null);
        // The detail request returns the mobile given at registration, showing that both calls
        // reach the same server record.
        assertEquals("13800000003", vm.getDeptInfoLiveData().getValue().body().getContactMobile());
    }

    @Test
    public void emptySearchAndEnterpriseUserAreStopped() {
        SearchBasesActivity search = Robolectric.buildActivity(SearchBasesActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(search.findViewById(R.id.iv_search).isEnabled());

        TestServer.logIn("qiye01", "Qy123456");
        // logIn has stored the enterprise user's own subject; the toggle then shows the warn_msg_1
        // dialog instead of opening the search.
        DeptPerfectActivity perfect = Robolectric.buildActivity(DeptPerfectActivity.class).setup().get();
        perfect.findViewById(R.id.tv_toggle).performClick();
        assertNull(shadowOf(perfect).getNextStartedActivity());
        assertEquals(perfect.getString(R.string.warn_msg_1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
    }

    /** Searches as the search button does and waits for the reply, which enables the button again. */
    private static void search(SearchBasesActivity search, String text) {
        HomeScreensTest.sleep(); // past the button's double-tap guard
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        search.findViewById(R.id.iv_search).performClick();
        // The button stays disabled while a search request is in flight, so its re-enabling marks
        // the reply's arrival.
        TestServer.await(() -> search.findViewById(R.id.iv_search).isEnabled());
    }

    /** Posts the register page's form as the page does, and returns the page that answers. */
    private static String register(FormBody.Builder form) throws IOException {
        // The same base address the app uses, read from the txassistant.url system property.
        Request request = new Request.Builder().url(System.getProperty("txassistant.url") + "/register/phone/").post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read inside the try block, before the response is closed.
            return response.body().string();
        }
    }

    /** Presses the latest dialog's negative button (its confirm here); the dialog hands the press on through the looper. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's handler is posted, so the main looper must be idled before the table and
        // list change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void record(String id, String name, String time) {
        ContentValues values = new ContentValues();
        // Column names as SearchRecordTable stores them; createTime sets the order of the history
        // list.
        values.put("deptId", id);
        values.put("deptName", name);
        values.put("createTime", time);
        new SearchRecordTable(App.getInstance()).insert(values);
    }

    private static List<QueryAllDeptListBean> history() {
        // Returns up to 9 records, newest first; these tests store at most three.
        return new SearchRecordTable(App.getInstance()).queryForLimit(9);
    }

    /** The list laid out, and the view of one of its rows. */
    static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass here, so the list is measured (1080 wide, up to 1920
        // high) and laid out to bind view holders; without it findViewHolderForAdapterPosition
        // gives null, and a row past the first screen would still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
