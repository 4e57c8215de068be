/*
 * Robolectric tests that drive the home-tab screens and the home marker screen against a server
 * started once for the class, each test logging in first. Most flows build MainActivity, click a
 * home-tab view, check which activity that click started and build that activity from the captured
 * intent. The subject search is never run itself: the test feeds SearchBasesActivity's result back
 * with receiveResult, carrying a bean with D001 and FARM. Waits advance the main looper in 100 ms
 * steps through until. Repeated clicks on one screen are spaced with sleep because of the app's
 * click guard.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.txassistant.app.App;
import com.example.txassistant.beans.LogListBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.ui.activitys.DeptPerfectActivity;
import com.example.txassistant.ui.activitys.HomeMarkerActivity;
import com.example.txassistant.ui.activitys.LabelDisActivity;
import com.example.txassistant.ui.activitys.MainActivity;
import com.example.txassistant.ui.activitys.NearActivity;
import com.example.txassistant.ui.activitys.OptionRecordActivity;
import com.example.txassistant.ui.activitys.PlotScopeActivity;
import com.example.txassistant.ui.activitys.PointsMarkerActivity;
import com.example.txassistant.ui.activitys.SearchBasesActivity;
import com.example.txassistant.ui.activitys.SearchNearActivity;
import com.example.txassistant.ui.adapter.OptonRecordAdapter;
import com.example.txassistant.utils.SpUtil;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The home screens and the home marker screen: operation log, subject choice and the screens it leads to, placeholders. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * One shared client for post, which writes to the server directly with the user's token rather
     * than through the app.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Subject name carried by subject(); screens must show it after a subject is chosen, and
     * filtered log entries must carry it.
     */
    private static final String FARM = "示例农业发展有限公司";

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before all tests in the class; each test that needs a user logs in itself.
        TestServer.start();
    }

    @Test
    public void logListsAcceptedWritesInPagesFilteredBySubject() throws Exception {
        // The token is kept only for the direct writes below; the screens use the session that
        // logIn leaves in the app.
        String token = TestServer.logIn("quyu01", "Qu123456").getToken();
        // Eleven writes for D001 leave enough entries for a full first page of 10 even after
        // filtering by that subject, and the G001 write adds an entry for another subject.
        for (int i = 0; i < 11; i++) post(token, "/dept/modifyEnterpriseDept", "{\"deptId\":\"D001\"}");
        post(token, "/dept/modifyEnterpriseDept", "{\"deptId\":\"G001\"}");
        // With limit=1 only the count is used: it bounds the size after one load-more, e.g. a
        // total of 12 gives 12 rows and a total of 35 gives 20 (two pages of 10).
        int total = JsonParser.parseString(post(token, "/log/queryLogList?logType=2&userId=U002&limit=1", "{}"))
                .getAsJsonObject().get("count").getAsInt();

        OptionRecordActivity log = Robolectric.buildActivity(OptionRecordActivity.class, fromHomeTab(R.id.iv_record, OptionRecordActivity.class)).setup().get();
        RecyclerView rv = log.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = log.findViewById(R.id.refreshLayout);
        OptonRecordAdapter adapter = (OptonRecordAdapter) rv.getAdapter();
        // First page: exactly ten rows, and the refresh layout back to idle so no request is still
        // running.
        until(() -> adapter.getData().size() == 10 && refresh.getState() == RefreshState.None);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("示例市农业农村局", text(row, R.id.tv_dept_name));
        assertEquals("操作记录：修改主体信息", text(row, R.id.rv_record));
        assertEquals("操作账号：李华", text(row, R.id.tv_accout));

        // Requests the second page; the list grows by at most 10.
        refresh.autoLoadMore();
        until(() -> adapter.getData().size() == Math.min(total, 20) && refresh.getState() == RefreshState.None);

        TextView search = log.findViewById(R.id.tv_search);
        search.performClick();
        Intent started = next(log);
        assertEquals(SearchBasesActivity.class.getName(), started.getComponent().getClassName());
        // Returning a chosen subject reloads from the first page, so the list drops back to 10
        // rows, all for FARM.
        shadowOf(log).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", subject()));
        until(() -> adapter.getData().size() == 10 && refresh.getState() == RefreshState.None);
        for (LogListBean entry : adapter.getData()) assertEquals(FARM, entry.getDeptName());
        assertEquals(FARM, search.getText().toString());
    }

    @Test
    public void homeMarkerAsksForSubjectThenLeadsOn() {
        TestServer.logIn("quyu01", "Qu123456");
        Intent opened = fromHomeTab(R.id.plot_mark, HomeMarkerActivity.class);
        // GPS is switched off before the screen is built so that the point marker button later
        // meets a disabled provider.
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeMarkerActivity home = Robolectric.buildActivity(HomeMarkerActivity.class, opened).setup().get();
        // With no subject chosen yet, this button shows a dialog instead of opening a screen; its
        // OK button opens the subject search.
        home.findViewById(R.id.to_perfect).performClick();
        assertEquals("当前暂未获取到相关主体，\n请先选择主体", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        Intent started = next(home);
        assertEquals(SearchBasesActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", subject()));
        assertEquals(FARM, text(home.getWindow().getDecorView(), R.id.tv_dept_name1));
        // The chosen subject id is also saved to shared preferences under "deptid".
        assertEquals("D001", SpUtil.getString(App.getInstance(), "deptid"));

        // Without this pause the same button would be clicked again within 500 ms and the click
        // would be dropped.
        sleep();
        home.findViewById(R.id.to_perfect).performClick();
        assertEquals(DeptPerfectActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.to_point_marker).performClick();
        // GPS is still off: an alert is shown and no activity starts, hence the null next intent.
        assertEquals("该功能需要使用GPS获取您的位置，请先开启GPS功能。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(home));
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The guard also spans different buttons of this screen, so the pause comes before the
        // next click.
        sleep();
        home.findViewById(R.id.to_point_marker).performClick();
        // Both marker screens receive the chosen subject as deptId and, for points, deptName.
        Intent point = next(home);
        assertEquals(PointsMarkerActivity.class.getName(), point.getComponent().getClassName());
        assertEquals("D001", point.getStringExtra("deptId"));
        assertEquals(FARM, point.getStringExtra("deptName"));
        home.findViewById(R.id.to_plot_marker).performClick();
        Intent plot = next(home);
        assertEquals(PlotScopeActivity.class.getName(), plot.getComponent().getClassName());
        assertEquals("D001", plot.getStringExtra("deptId"));
        home.findViewById(R.id.ll_search_near).performClick();
        Intent near = next(home);
        assertEquals(NearActivity.class.getName(), near.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(NearActivity.class, near).setup().get().findViewById(R.id.tv_content).isShown());
    }

    @Test
    public void enterpriseUserIsWarnedInsteadOfSearching() {
        // The enterprise account shows FARM as soon as the screen opens, with no subject picked.
        TestServer.logIn("qiye01", "Qy123456");
        HomeMarkerActivity home = Robolectric.buildActivity(HomeMarkerActivity.class).setup().get();
        assertEquals(FARM, text(home.getWindow().getDecorView(), R.id.tv_dept_name1));
        // For this account the point search starts nothing and shows the warn_msg_1 dialog
        // instead.
        home.findViewById(R.id.ll_search_point).performClick();
        assertNull(next(home));
        assertEquals(home.getString(R.string.warn_msg_1), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
    }

    @Test
    public void labelAndSearchNearScreensShowWhatTheirCodeShows() {
        LabelDisActivity label = Robolectric.buildActivity(LabelDisActivity.class, fromHomeTab(R.id.iv_bq, LabelDisActivity.class)).setup().get();
        assertTrue(label.findViewById(R.id.tv_content).isShown());
        SearchNearActivity searchNear = Robolectric.buildActivity(SearchNearActivity.class).setup().get();
        // SearchNearActivity's layout has no tv_content view, so the lookup returns null.
        assertNull(searchNear.findViewById(R.id.tv_content));
    }

    /** The screen that the home tab (首页) of the main screen opens from the given view. */
    private static Intent fromHomeTab(int viewId, Class<?> screen) {
        // A fresh MainActivity is built on each call, so no started intent is left over from
        // earlier clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(viewId).performClick();
        Intent intent = next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Id and name match what the home marker screen is expected to store and show.
     */
    private static QueryAllDeptListBean subject() {
        QueryAllDeptListBean bean = new QueryAllDeptListBean();
        bean.setDeptId("D001");
        bean.setDeptName(FARM);
        return bean;
    }

    private static Intent next(Activity activity) {
        // Pops the next started intent; null when nothing was started, which the assertNull checks
        // rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        // Fails with ClassCastException if the id is not a TextView, or NullPointerException if it
        // is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screens' click handlers take no second click within 500 ms. */
    static void sleep() {
        try {
            // Real time, not Robolectric's clock: 10 ms beyond the 500 ms guard. An interrupt
            // becomes an AssertionError so the test fails.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the condition while the clock runs on, so that delayed refreshes and their animations finish. */
    private static void until(BooleanSupplier condition) {
        // Each check first moves the virtual clock 100 ms, so every poll also runs the timers that
        // came due.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String post(String token, String path, String json) throws Exception {
        // The base URL comes from the txassistant.url system property; the token goes in a Bearer
        // Authorization header.
        Request request = new Request.Builder().url(System.getProperty("txassistant.url") + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // The body is returned whatever the status code; try-with-resources closes the response
        // after reading.
        try (okhttp3.Response r = CLIENT.newCall(request).execute()) {
            return r.body().string();
        }
    }
}
