/*
 * Runs the point-reporting screens under Robolectric against a TestServer started once for the
 * class, with each test logged in, location permissions granted, GPS enabled and the app's
 * location service bound. Tests drive the screens the way a user does: from the home screen to the
 * point screen, then into the map picker, the record list or the detail screen. Afterwards they
 * read the server's stored points back through call and point, which reuse the login token. A test
 * must simulate a fix with fix before openPointsMarker, because that helper waits until a
 * longitude is shown.
 */
package com.example.txassistant;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiRegistry;
import com.contrarywind.view.WheelView;
import com.example.txassistant.app.Constants;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.ui.activitys.HomeMarkerActivity;
import com.example.txassistant.ui.activitys.PointMarkForMapActivity;
import com.example.txassistant.ui.activitys.PointRecordActivity;
import com.example.txassistant.ui.activitys.PointRecordDetailActivity;
import com.example.txassistant.ui.activitys.PointsMarkerActivity;
import com.example.txassistant.ui.adapter.PointRecordAdapter;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.LoginViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Points: report one (GPS fix or map pick, base data), browse them by type and page, edit one. */
@RunWith(RobolectricTestRunner.class)
public class PointJobsTest {
    /**
     * Path prefix for the point endpoints that call, point and insert build on.
     */
    private static final String POINTS = "/platformEnterpriseBasePoint/console/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Application app;
    private LocationManager locations;

    /**
     * Starts the server once for the whole class; each test then logs in again in setUp.
     */
    @BeforeClass
    public static void server() throws IOException {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Logs in before every test so a fresh token is stored, which call then reads for its
        // Authorization header.
        TestServer.logIn("qiye01", "Qy123456");
        app = RuntimeEnvironment.getApplication();
        // Without these grants the screens cannot read a location, and the marker screen never
        // fills in its coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = app.getSystemService(LocationManager.class);
        // GPS is on by default; asksForGpsAndAPointTypeFirst turns it off to reach the alert.
        shadowOf(locations).setProviderEnabled(GPS_PROVIDER, true);
        // Robolectric hands bound connections the binder registered here: the one of the app's own service
        GPSGetLoctionService service = Robolectric.setupService(GPSGetLoctionService.class);
        // Binding to this component now yields the service's own binder, so screens that bind it
        // receive the simulated fixes.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSGetLoctionService.class), service.onBind(null));
    }

    @Test
    public void reportsAPointAtTheGpsFix() throws IOException {
        QueryAllDeptListBean subject = new QueryAllDeptListBean();
        subject.setDeptId("D001");
        subject.setDeptName("示例农业发展有限公司");
        subject.setContacts("张明");
        subject.setContactMobile("13800000001");
        // Stores the subject that the point screen shows; tv_fz joins the contact and mobile with
        // " ｜ ".
        new LoginViewModel().saveDeptData(subject);
        // Must come before openPointsMarker, which waits for tv_lon to be non-empty.
        fix(30.111111, 120.111111);

        PointsMarkerActivity marker = openPointsMarker();
        assertEquals("张明 ｜ 13800000001", text(marker, R.id.tv_fz));
        assertEquals("120.111111", text(marker, R.id.tv_lon));
        assertEquals("30.111111", text(marker, R.id.tv_lat));
        // In the point screen's wheel, index 1 is DH, which the server check below confirms; index
        // 0 is JD and index 4 is SC.
        chooseType(marker, 1, "大户点位");
        click(marker, R.id.btn_commit);
        // The first dialog asks for confirmation; the dialog with tv_des appears only after the
        // server answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        assertEquals("点位保存成功.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString());

        // Finds the saved point by the GPS longitude given to fix.
        JsonObject point = point("D001", "gpsLongitude", "120.111111");
        assertEquals("DH", point.get("pointType").getAsString());
        assertEquals("大户点位", point.get("pointDesc").getAsString());
        assertEquals("30.111111", point.get("gpsLatitude").getAsString());
        // The switch to the record list is delayed, so the clock is advanced by two seconds before
        // checking the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PointRecordActivity.class.getName(), shadowOf(marker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportsABasePointPickedOnTheMap() throws IOException {
        // The orchard lies 0.0005 degrees from the fix and the tea garden 0.04, so only the
        // orchard counts as near.
        PoiRegistry.register(place("poi-orchard", 30.2005, 120.2005, "示例果园", "果园路8号"));
        PoiRegistry.register(place("poi-tea", 30.24, 120.24, "示例茶园", "茶园路9号"));
        fix(30.2, 120.2);
        PointsMarkerActivity marker = openPointsMarker();
        chooseType(marker, 0, "茶园基地点位");
        TextView baseName = marker.findViewById(R.id.tv_point_name);
        // The base name is typed only when the field can be edited; the base check below compares
        // against whatever the field holds.
        if (baseName.isEnabled()) baseName.setText("示例茶园基地");
        click(marker, R.id.ll_member);
        // Confirms the member wheel's current entry; tv_member then shows the contact and mobile
        // joined by a space.
        bottomDialog(marker).findViewById(R.id.tv_ok).performClick();
        assertEquals("张明 13800000001", text(marker, R.id.tv_member));
        ((EditText) marker.findViewById(R.id.et_area)).setText("12.5");

        PointMarkForMapActivity map = openMap(marker);
        RecyclerView list = map.findViewById(R.id.recyclerView);
        // openMap waits for exactly two rows: the spot under the pin at index 0, then the one
        // nearby place.
        assertEquals("示例果园", title(list, 1)); // the orchard near the fix, not the tea garden
        AutoCompleteTextView keyWord = map.findViewById(R.id.keyWord);
        keyWord.setText("茶园");
        TestServer.await(() -> keyWord.getAdapter() != null);
        // Choosing the first suggestion re-centres the search on that tip.
        keyWord.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TestServer.await(() -> "示例茶园".equals(title(list, 1)));
        assertEquals("示例茶园", title(list, 0)); // the chosen tip comes first, before the places around it
        // Row 1 is the tea garden as a nearby place; picking it moves the point to that place's
        // latitude.
        SubjectSearchTest.row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(marker, map);
        assertEquals("30.24", text(marker, R.id.tv_lat));
        // The address is the city name, the district name, the snippet and the title joined in
        // that order, as set by place.
        assertEquals("示例市示例区茶园路9号示例茶园", text(marker, R.id.tv_address));

        // The picker reopens at the GPS fix, not at the last pick, and preselects that spot's row.
        map = openMap(marker); // the spot under the pin comes first and is chosen without a tap
        String spot = title(map.findViewById(R.id.recyclerView), 0);
        assertEquals("纬度 30.200000, 经度 120.200000", spot);
        pick(marker, map);
        // For the spot under the pin, the title and the snippet are both the coordinate text, so
        // the address is that text twice.
        assertEquals(spot + spot, text(marker, R.id.tv_address));

        click(marker, R.id.btn_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        assertEquals("点位保存成功.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString());
        JsonObject point = point("D001", "pointDesc", "茶园基地点位");
        assertEquals("JD", point.get("pointType").getAsString());
        // Map-picked coordinates go into the gaode fields; the GPS fix had a longitude of 120.2.
        assertEquals("120.2", point.get("gaodeLongitude").getAsString());
        // A base point also creates a base record, which is reached through the point's baseId.
        JsonObject base = call("/base/console/queryBaseInfo?baseId=" + point.get("baseId").getAsString());
        assertEquals(baseName.getText().toString(), base.get("baseName").getAsString());
        assertEquals("张明", base.get("supervisor").getAsString());
        assertEquals("12.5", base.get("plotArea").getAsString());
        assertEquals(spot + spot, base.get("address").getAsString());
    }

    @Test
    public void asksForGpsAndAPointTypeFirst() throws IOException {
        // With GPS off, the entry button shows an alert and opens nothing.
        shadowOf(locations).setProviderEnabled(GPS_PROVIDER, false);
        HomeMarkerActivity home = Robolectric.buildActivity(HomeMarkerActivity.class).setup().get();
        click(home, R.id.to_point_marker);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("该功能需要使用GPS获取您的位置，请先开启GPS功能。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(locations).setProviderEnabled(GPS_PROVIDER, true);
        fix(30.333333, 120.333333);
        PointsMarkerActivity marker = openPointsMarker();
        // Committing with no type chosen stops at a toast, and the second check shows that nothing
        // reached the server.
        click(marker, R.id.btn_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        assertEquals("请选择点位类型", ShadowToast.getTextOfLatestToast());
        assertFalse(call(POINTS + "queryPlatformEnterpriseBasePointByList?deptId=D001").toString().contains("120.333333"));
    }

    @Test
    public void browsesPointsByTypeAndPage() throws IOException {
        // Seeds 51 DH points and 1 SC point; the total is read from the server so that points
        // already under G001 are counted too.
        for (int i = 1; i <= 51; i++) insert("G001", "DH" + i, "DH", 121.0);
        insert("G001", "SC1", "SC", 121.0);
        int total = call(POINTS + "queryPlatformEnterpriseBasePointByList?deptId=G001").get("count").getAsInt();
        PointRecordActivity records = openRecords("G001", "示例市农业农村局");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first page holds 50 rows; one load-more must bring in the rest.
        assertEquals(50, list.getAdapter().getItemCount());
        records.onLoadMore(records.findViewById(R.id.refreshLayout));
        TestServer.await(() -> list.getAdapter().getItemCount() == total);

        click(records, R.id.tv_select_type);
        View wheel = bottomDialog(records);
        ((WheelView) wheel.findViewById(R.id.wheelview)).setCurrentItem(5); // after "全部点位": JD DH GIS JY SC
        wheel.findViewById(R.id.tv_ok).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("生产", text(records, R.id.tv_select_type));
        assertEquals("SC1", ((PointRecordAdapter) list.getAdapter()).getData().get(0).getPointNumber());
    }

    @Test
    public void editsAPointFromTheList() throws IOException {
        // Seeds one point at longitude 120.5 so the detail screen has a known value to show.
        insert("D001", "E1", "DH", 120.5);
        PointRecordActivity records = openRecords("D001", "示例农业发展有限公司");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        QueryPointListBean.ResultVoListDTO row = ((PointRecordAdapter) list.getAdapter()).getData().get(0);
        assertEquals("E1", row.getPointNumber());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        PointRecordDetailActivity detail = Robolectric.buildActivity(PointRecordDetailActivity.class, intent).setup().get();
        // ll_point_type becomes enabled once the detail screen has loaded the point.
        TestServer.await(() -> detail.findViewById(R.id.ll_point_type).isEnabled());
        assertEquals("120.5", text(detail, R.id.tv_lon));

        // A null note skips the note dialog; the type label becomes 生产 (SC).
        chooseType(detail, 4, null);
        assertEquals("生产", text(detail, R.id.tv_point_type));
        fix(30.55, 120.55);
        // btn_again reads the location again and picks up the new fix.
        click(detail, R.id.btn_again);
        TestServer.await(() -> text(detail, R.id.tv_lon).equals("120.55"));
        click(detail, R.id.btn_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        assertEquals("点位修改成功.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString());

        JsonObject point = point("D001", "pointId", row.getPointId());
        assertEquals("SC", point.get("pointType").getAsString());
        assertEquals("30.55", point.get("gpsLatitude").getAsString());
        // The detail screen starts the list after a delay, passing flag1 = 100 and the edited
        // point's id in flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(100, back.getIntExtra("flag1", 0));
        assertEquals(row.getPointId(), back.getStringExtra("flags"));
    }

    // ---- helpers

    /** The record list as the point screen opens it ("上报记录", or after a save), its first page loaded. */
    private PointRecordActivity openRecords(String deptId, String deptName) {
        // Carries the same deptId and deptName extras that the point screen passes.
        Intent intent = new Intent(app, PointRecordActivity.class).putExtra("deptId", deptId).putExtra("deptName", deptName);
        PointRecordActivity records = Robolectric.buildActivity(PointRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waits for both data and a laid-out first row, so tests can click position 0 straight
        // away.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return records;
    }

    /** A point reported earlier, straight to the server. */
    private static void insert(String deptId, String number, String type, double lon) throws IOException {
        // Sends everything in the query string with an empty body, through call; latitude, time
        // and mapType=2 are fixed and only the longitude varies.
        call(POINTS + "insertPlatformEnterpriseBasePoint?deptId=" + deptId + "&pointNumber=" + number + "&pointType=" + type
                + "&mapType=2&gpsLongitude=" + lon + "&gpsLatitude=30.5&gpsTime=2026-01-01%2008:00:00");
    }

    /** Opens the map picker from the point screen and waits for its list: the spot under the pin, then the places near it. */
    private static PointMarkForMapActivity openMap(PointsMarkerActivity marker) {
        // Launches the picker from the intent the point screen started, so the picker shows the
        // current pin.
        click(marker, R.id.tv_select_map);
        PointMarkForMapActivity map = Robolectric.buildActivity(PointMarkForMapActivity.class,
                shadowOf(marker).getNextStartedActivity()).setup().get();
        RecyclerView list = map.findViewById(R.id.recyclerView);
        // Exactly two rows means the spot under the pin plus one nearby place; with more
        // registered places near the pin, this wait would not end.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        return map;
    }

    /** Confirms the picker's selected row and hands its result to the point screen. */
    private static void pick(PointsMarkerActivity marker, PointMarkForMapActivity map) {
        // Confirmation is the title-bar action 确定; the picker must finish with a result.
        clickText(map, "确定");
        assertTrue(map.isFinishing());
        // Hands the picker's result intent back to the point screen as an OK result for the
        // request that started the picker.
        shadowOf(marker).receiveResult(map.getIntent(), Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    private static String title(RecyclerView list, int position) {
        // Reads the title of the row at the given position, using SubjectSearchTest.row to get the
        // row view.
        return ((TextView) SubjectSearchTest.row(list, position).findViewById(R.id.text_title)).getText().toString();
    }

    private static PoiItem place(String id, double lat, double lon, String title, String snippet) {
        PoiItem item = new PoiItem(id, new LatLonPoint(lat, lon), title, snippet);
        // City and district names become the first part of a picked place's address.
        item.setCityName("示例市");
        item.setAdName("示例区");
        return item;
    }

    /** Clicks the clickable view that holds the text (a title bar action). */
    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text matches; the first one found is used.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PointsMarkerActivity openPointsMarker() {
        // Goes through the home screen so that any checks made before opening the point screen,
        // such as the GPS check, run first.
        HomeMarkerActivity home = Robolectric.buildActivity(HomeMarkerActivity.class).setup().get();
        click(home, R.id.to_point_marker);
        Intent intent = shadowOf(home).getNextStartedActivity();
        PointsMarkerActivity marker = Robolectric.buildActivity(PointsMarkerActivity.class, intent).setup().get();
        // Waits until the type picker is enabled, a longitude is shown and the base-name icon is
        // visible, which together mark the screen as ready.
        TestServer.await(() -> marker.findViewById(R.id.ll_point_type).isEnabled() && !text(marker, R.id.tv_lon).isEmpty()
                && marker.findViewById(R.id.iv_base_name).getVisibility() == View.VISIBLE);
        return marker;
    }

    /** Picks a point type in the bottom wheel and writes the note that the note dialog then asks for. */
    private static void chooseType(FragmentActivity activity, int item, String note) {
        click(activity, R.id.ll_point_type);
        // The wheel is a dialog fragment tagged bottom_dialog; bottomDialog idles first so it
        // exists.
        View wheel = bottomDialog(activity);
        ((WheelView) wheel.findViewById(R.id.wheelview)).setCurrentItem(item);
        wheel.findViewById(R.id.tv_ok).performClick();
        // A non-null note fills et_msg in the dialog that follows the type choice and confirms it.
        if (note != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_msg)).setText(note);
            ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View bottomDialog(FragmentActivity activity) {
        // Runs pending main-thread work so the fragment transaction is committed before the lookup
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog").getView();
    }

    private void fix(double lat, double lon) {
        // Stamps the fix with the current wall-clock time and the current elapsed-realtime time.
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(12);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to listeners registered for GPS, including the bound service.
        shadowOf(locations).simulateLocation(location);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles afterwards so the handlers the click posts, such as opening dialogs or starting
        // activities, run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The point of the subject on the server whose field has the value. */
    private static JsonObject point(String deptId, String key, String value) throws IOException {
        // Returns the first point in the subject's list whose field has the value as a string; if
        // none matches, it throws an AssertionError.
        for (JsonElement e : call(POINTS + "queryPlatformEnterpriseBasePointByList?deptId=" + deptId).getAsJsonObject("data").getAsJsonArray("resultVoList")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        throw new AssertionError("no point with " + key + "=" + value);
    }

    /** POST to the server as the logged-in user, parameters in the query string as the app sends them. */
    private static JsonObject call(String pathAndQuery) throws IOException {
        // Posts an empty body with the base URL from Constants and the token saved by logIn.
        Request request = new Request.Builder().url(Constants.URL + pathAndQuery).post(RequestBody.create(null, new byte[0]))
                .header("Authorization", "Bearer " + SpUtil.getString(RuntimeEnvironment.getApplication(), "token")).build();
        try (okhttp3.Response r = CLIENT.newCall(request).execute()) {
            // Parses the whole response body as one JSON object.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
