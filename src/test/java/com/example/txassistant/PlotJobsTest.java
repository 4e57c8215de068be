/*
 * Robolectric tests of the plot-marking flows: marking a plot by tapping the map, walking it with
 * GPS while a service records fixes, reporting a point, reshaping and reassigning a stored plot,
 * and PlotMarkActivity's start, stop and clear. Before each test the enterprise account logs in,
 * location permissions are granted and the GPS provider is turned on. Map input is fed straight to
 * AMap's registered listeners, GPS fixes arrive through the shadow LocationManager, and bottom
 * pickers are operated by turning their WheelView. Steps check local state shared across screens,
 * namely the EnclosureAnotherTable and LocationTable rows and the "ydxc" preference, as well as
 * server replies polled by waitFor.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.contrarywind.view.WheelView;
import com.example.txassistant.app.App;
import com.example.txassistant.beans.PlotSubmitInfo;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.beans.RegionInfoBean;
import com.example.txassistant.beans.UpdatePlotBean;
import com.example.txassistant.db.EnclosureAnotherTable;
import com.example.txassistant.db.LocationTable;
import com.example.txassistant.enums.PlotAreaType;
import com.example.txassistant.ui.activitys.EnclosureActivity;
import com.example.txassistant.ui.activitys.EnclosureAnotherActivity;
import com.example.txassistant.ui.activitys.HomeMarkerActivity;
import com.example.txassistant.ui.activitys.PlotEditForMapActivity;
import com.example.txassistant.ui.activitys.PlotListActivity;
import com.example.txassistant.ui.activitys.PlotMarkActivity;
import com.example.txassistant.ui.activitys.PlotMarkNActivity;
import com.example.txassistant.ui.activitys.PlotScopeActivity;
import com.example.txassistant.ui.activitys.PlotScopeDetailActivity;
import com.example.txassistant.ui.activitys.PlotScopeRecordActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.EnclosurViewModel;
import com.example.txassistant.viewmodel.EnclosurXCViewModel;
import com.example.txassistant.viewmodel.PlotEditForMapViewModel;
import com.example.txassistant.viewmodel.PlotRecordViewModel;
import com.example.txassistant.viewmodel.PlotScopeViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlotJobsTest {

    @BeforeClass
    public static void server() throws IOException {
        // Started once for the whole class; server data written by one test can show up in a later
        // one.
        TestServer.start();
    }

    @Before
    public void logInWithGps() {
        TestServer.logIn("qiye01", "Qy123456");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void markPlotByTappingTheMapAndSubmitIt() {
        // The controller is kept so later screens can hand their intents to this same
        // PlotScopeActivity through newIntent.
        ActivityController<PlotScopeActivity> scopeController = openPlotScope();
        PlotScopeActivity scope = scopeController.get();
        click(scope, R.id.btn_submit);
        // Submitting before any map tap only shows a toast.
        assertEquals("请先点击地图进行圈地~", ShadowToast.getTextOfLatestToast());

        tap(map(scope), 31.2, 121.5);
        // One tap on the scope map opens PlotMarkNActivity.
        PlotMarkNActivity markN = next(scope, PlotMarkNActivity.class);
        // With the checkbox set, start saves Type_YD under "ydxc" and opens
        // EnclosureAnotherActivity, which marks corners by tapping.
        click(markN, R.id.checkbox_yd);
        click(markN, R.id.btn_start);
        assertEquals(PlotAreaType.Type_YD.getType(), SpUtil.getInt(App.getInstance(), "ydxc"));
        EnclosureAnotherActivity enclosure = next(markN, EnclosureAnotherActivity.class);

        // add three corners, clear them, then a square of about 100 m x 100 m and one more corner, undone
        AMap map = map(enclosure);
        // Each tap stores one corner row; clear empties the table and resets the area to "0.00".
        tap(map, 31.2, 121.5, 31.2, 121.501, 31.201, 121.501);
        click(enclosure, R.id.btn_clear);
        assertEquals(0, new EnclosureAnotherTable(App.getInstance()).selectAll().size());
        assertEquals("0.00", text(enclosure, R.id.tv_area));
        tap(map, 31.2, 121.5, 31.2, 121.501, 31.201, 121.501, 31.201, 121.5, 31.202, 121.5);
        // Five corners, then cancel removes the last, leaving the four corners of the square.
        click(enclosure, R.id.btn_cancel);
        assertEquals(4, new EnclosureAnotherTable(App.getInstance()).selectAll().size());
        double square = Double.parseDouble(text(enclosure, R.id.tv_area));
        // 0.001 degrees of latitude is about 111 m, and of longitude at 31.2 degrees about 95 m,
        // so near 10,600 square metres; 300 of slack allows for the app's area formula.
        assertEquals(10560, square, 300);
        // drag the third corner outwards: the stored row and the area follow
        EnclosurViewModel vm = new ViewModelProvider(enclosure).get(EnclosurViewModel.class);
        // Index 2 is the third corner tapped, (31.201, 121.501). Drag callbacks are called
        // directly because there is no real gesture. After drag end the stored row holds the new
        // latitude and the area grows.
        Marker corner = vm.markerList.get(2);
        corner.setPosition(new LatLng(31.202, 121.502));
        map.getOnMarkerDragListener().onMarkerDrag(corner);
        map.getOnMarkerDragListener().onMarkerDragEnd(corner);
        assertEquals("31.202", new EnclosureAnotherTable(App.getInstance()).selectAll().get(2).getGaodeLatitude());
        String area = text(enclosure, R.id.tv_area);
        assertTrue(Double.parseDouble(area) > square);

        click(enclosure, R.id.btn_next);
        // Next starts PlotScopeActivity; handing that intent to the existing scope screen brings
        // the area over.
        scopeController.newIntent(shadowOf(enclosure).getNextStartedActivity());
        assertEquals(area, text(scope, R.id.tv_area));

        // plot name: a new one typed in PlotListActivity
        click(scope, R.id.ll_plot_name);
        // The pending intent plus request code are taken so the list screen's result can be fed
        // back with receiveResult.
        ShadowActivity.IntentForResult forName = shadowOf(scope).getNextStartedActivityForResult();
        PlotListActivity list = Robolectric.buildActivity(PlotListActivity.class, forName.intent).setup().get();
        // The add entry is found by its label text; OK with an empty name only toasts.
        clickText(list, "新增");
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_msg).getRootView();
        press(dialog.findViewById(R.id.acb_ok));
        assertEquals("请输入地块名称~", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("东区菜地");
        // again waits out the click guard before the second OK.
        again(dialog.findViewById(R.id.acb_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(scope).receiveResult(forName.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("东区菜地", text(scope, R.id.tv_plot_name));

        // plot type 大户 (no base needed), member from the server
        click(scope, R.id.ll_plot_type);
        // Type wheel item 1 is 大户, which needs no base; the member picker opens only after the
        // member list arrives from the server.
        pick(scope, 1);
        click(scope, R.id.ll_member);
        waitFor(() -> picker(scope) != null);
        pick(scope, 0);
        assertEquals("张明", text(scope, R.id.tv_member));

        // Clears leftover started intents so the wait below sees only what submit starts.
        shadowOf(scope).clearNextStartedActivities();
        click(scope, R.id.btn_submit);
        waitFor(() -> shadowOf(scope).peekNextStartedActivity() != null);
        assertEquals(PlotScopeRecordActivity.class.getName(), shadowOf(scope).getNextStartedActivity().getComponent().getClassName());
        // A successful submit empties the local corner table and resets "ydxc" to 0; the server
        // outline keeps the dragged latitude.
        assertEquals(0, new EnclosureAnotherTable(App.getInstance()).selectAll().size());
        assertEquals(0, SpUtil.getInt(App.getInstance(), "ydxc"));
        assertTrue(newestOutline().contains("\"gaodeLatitude\":31.202"));
    }

    @Test
    public void walkThePlotWithGpsThenSubmitTheTrack() {
        // Stores a server plot named 北区果园 with member 张明 for the pick further down.
        seedPlot("北区果园", "地块8");
        ActivityController<PlotScopeActivity> scopeController = openPlotScope();
        PlotScopeActivity scope = scopeController.get();
        tap(map(scope), 31.2, 121.5);
        PlotMarkNActivity markN = next(scope, PlotMarkNActivity.class);
        // Interval checks run in order: empty, then zero, then a positive value, which starts
        // GPSPlotService.
        click(markN, R.id.btn_start);
        assertEquals("请输入上报间隔时间~", ShadowToast.getTextOfLatestToast());
        ((EditText) markN.findViewById(R.id.et_interval)).setText("0");
        again(markN.findViewById(R.id.btn_start));
        assertEquals("上报间隔时间必须大于0~", ShadowToast.getTextOfLatestToast());
        ((EditText) markN.findViewById(R.id.et_interval)).setText("5");
        again(markN.findViewById(R.id.btn_start));
        Intent started = shadowOf(App.getInstance()).getNextStartedService();
        assertEquals(GPSPlotService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the service is created and started by hand from
        // the recorded intent; its static serviceIsLive flag then reads true.
        ServiceController<GPSPlotService> service = Robolectric.buildService(GPSPlotService.class, started).create().startCommand(0, 1);
        assertTrue(GPSPlotService.serviceIsLive);
        EnclosureActivity walk = next(markN, EnclosureActivity.class);
        assertEquals("5", text(walk, R.id.tv_interval));
        assertEquals("s", text(walk, R.id.tv_time_unit));

        // walk round a square of about 100 m x 100 m, one fix each 5 s
        walkTo(31.2, 121.5, 31.2, 121.501, 31.201, 121.501, 31.201, 121.5);
        assertEquals(4, new LocationTable(App.getInstance()).selectAll().size());
        assertEquals(4, new ViewModelProvider(walk).get(EnclosurXCViewModel.class).polygonOptions.getPoints().size());
        // A status with two satellites, one GPS and one BeiDou; the count label changes after the
        // next fix.
        shadowOf(locationManager()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 2, 30, 45, 90, true, true, true, false, 0, false, 0).build());
        walkTo(31.2, 121.5);
        assertEquals("当前卫星数量：2", text(walk, R.id.tv_count));

        // no submitting while the track is still being recorded
        click(scope, R.id.btn_submit);
        assertEquals("当前正在现场圈地中，\n请先结束现场圈地后提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        // The walk screen's point types must have arrived from the server before stopping.
        waitFor(() -> new ViewModelProvider(walk).get(EnclosurXCViewModel.class).getPointTypeList() != null);
        click(walk, R.id.btn_stop);
        // Stop only asks for the service to stop; destroy is run by hand, after which
        // serviceIsLive reads false.
        assertEquals(GPSPlotService.class.getName(), shadowOf(App.getInstance()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(GPSPlotService.serviceIsLive);
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).getRootView();
        // Confirming the stop form empty toasts for a note; choosing item 1 in the tv_plot_name
        // picker lets the next confirm go through.
        press(form.findViewById(R.id.tv_confirm));
        assertEquals("请输入备注信息~", ShadowToast.getTextOfLatestToast());
        press(form.findViewById(R.id.tv_plot_name));
        pick(walk, 1);
        again(form.findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(walk).peekNextStartedActivity() != null);
        // The form's confirm starts PlotScopeActivity; delivered to the existing screen, it brings
        // type 大户 and the walked area.
        scopeController.newIntent(shadowOf(walk).getNextStartedActivity());
        assertEquals("大户", text(scope, R.id.tv_plot_type_name));
        assertEquals(10560, Double.parseDouble(text(scope, R.id.tv_area)), 300);

        // an existing plot picked in PlotListActivity brings its member along
        click(scope, R.id.ll_plot_name);
        ShadowActivity.IntentForResult forName = shadowOf(scope).getNextStartedActivityForResult();
        PlotListActivity plots = Robolectric.buildActivity(PlotListActivity.class, forName.intent).setup().get();
        RecyclerView list = plots.findViewById(R.id.recyclerView);
        // Rows come from the server, so this waits for the first view holder to exist.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("北区果园", ((TextView) row.findViewById(R.id.tv_plot_name)).getText().toString());
        // Picking the existing plot finishes the list with a result that also fills in the plot's
        // member.
        press(row);
        shadowOf(scope).receiveResult(forName.intent, shadowOf(plots).getResultCode(), shadowOf(plots).getResultIntent());
        assertEquals("张明", text(scope, R.id.tv_member));
        shadowOf(scope).clearNextStartedActivities();
        click(scope, R.id.btn_submit);
        waitFor(() -> shadowOf(scope).peekNextStartedActivity() != null);
        assertEquals(PlotScopeRecordActivity.class.getName(), shadowOf(scope).getNextStartedActivity().getComponent().getClassName());
        // After submit the recorded fixes are cleared locally, and the server outline holds the
        // walked corner as gpsLatitude.
        assertEquals(0, new LocationTable(App.getInstance()).selectAll().size());
        assertTrue(newestOutline().contains("\"gpsLatitude\":31.201"));
    }

    @Test
    public void reportAPointWhileWalking() {
        // Built without an intent; the view model loads point types from the server.
        EnclosureActivity walk = Robolectric.buildActivity(EnclosureActivity.class).setup().get();
        waitFor(() -> new ViewModelProvider(walk).get(EnclosurXCViewModel.class).getPointTypeList() != null);
        // One fix gives the point being reported its coordinates.
        walkTo(31.3, 121.6);
        click(walk, R.id.btn_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_point_code) != null);
        // a type that needs no note hides the note row; the form opened again is back on 基地, which needs one
        View first = ShadowDialog.getLatestDialog().findViewById(R.id.tv_point_code).getRootView();
        press(first.findViewById(R.id.tv_point_type));
        pick(walk, 1);
        press(first.findViewById(R.id.tv_cancel));
        // The form is reopened after cancel, spaced past the click guard.
        again(walk.findViewById(R.id.btn_commit));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_point_code) != null);
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.tv_point_code).getRootView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_note).getVisibility());
        press(form.findViewById(R.id.tv_confirm));
        assertEquals("请输入备注信息~", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_note)).setText("田头水渠");
        again(form.findViewById(R.id.tv_confirm));
        // An emptied note field is taken as the sign that the point was submitted.
        waitFor(() -> ((EditText) form.findViewById(R.id.et_note)).getText().length() == 0);

        // A separate view model asks the server for D001's points; the match compares the note and
        // the coordinates as strings.
        EnclosurXCViewModel query = new EnclosurXCViewModel();
        query.queryBasePointByListBaseId("D001");
        TestServer.await(() -> query.getQueryPointListLiveData().getValue() != null);
        boolean found = false;
        for (QueryPointListBean.ResultVoListDTO p : query.getQueryPointListLiveData().getValue().body().data.getResultVoList()) {
            found |= "田头水渠".equals(p.getPointDesc()) && "31.3".equals(p.getGpsLatitude()) && "121.6".equals(p.getGpsLongitude());
        }
        assertTrue(found);
    }

    @Test
    public void browsePlotRecordsReshapeOneAndGiveItANewPlot() {
        // The seeded plot's id is kept to show later that the region moved to a different plot.
        String oldPlotId = seedPlot("西区稻田", "地块9");
        PlotScopeRecordActivity records = Robolectric.buildActivity(PlotScopeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("地块9", ((TextView) row.findViewById(R.id.tv_region_name)).getText().toString());
        assertEquals("地块类型：大户", ((TextView) row.findViewById(R.id.tv_region_type)).getText().toString());
        press(row);
        ShadowActivity.IntentForResult forDetail = shadowOf(records).getNextStartedActivityForResult();
        PlotScopeDetailActivity detail = Robolectric.buildActivity(PlotScopeDetailActivity.class, forDetail.intent).setup().get();
        // Waits for the detail reply: the name is filled and the area is no longer "0".
        waitFor(() -> "西区稻田".equals(text(detail, R.id.tv_plot_name)) && !"0".equals(text(detail, R.id.tv_area)));
        assertEquals("地块9", text(detail, R.id.tv_plot_code));
        assertEquals(10560, Double.parseDouble(text(detail, R.id.tv_area)), 300);

        // reshape: drag the third corner outwards in PlotEditForMapActivity
        tap(map(detail), 31.2, 121.5);
        ShadowActivity.IntentForResult forShape = shadowOf(detail).getNextStartedActivityForResult();
        PlotEditForMapActivity edit = Robolectric.buildActivity(PlotEditForMapActivity.class, forShape.intent).setup().get();
        Marker corner = new ViewModelProvider(edit).get(PlotEditForMapViewModel.class).markerList.get(2);
        // Only the drag callback runs here; pressing 确定 then returns the reshaped outline, whose
        // area must exceed the roughly 10,600 m² square.
        corner.setPosition(new LatLng(31.202, 121.502));
        map(edit).getOnMarkerDragListener().onMarkerDrag(corner);
        clickText(edit, "确定");
        shadowOf(detail).receiveResult(forShape.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(Double.parseDouble(text(detail, R.id.tv_area)) > 11000);

        // a new plot name: the region moves to a new plot
        click(detail, R.id.ll_plot_name);
        // A "flags" extra carries a newly typed plot name, which leaves the member empty.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("flags", "西区新田"));
        assertEquals("", text(detail, R.id.tv_member));
        click(detail, R.id.btn_submit);
        // Submitting without a member only toasts; after one is picked, the second submit closes
        // the screen with RESULT_OK.
        assertEquals("请选择负责人~", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.ll_member);
        waitFor(() -> picker(detail) != null);
        pick(detail, 0);
        again(detail.findViewById(R.id.btn_submit));
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Passing the detail result back makes the records screen load the region again.
        shadowOf(records).receiveResult(forDetail.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        PlotRecordViewModel recordVm = new ViewModelProvider(records).get(PlotRecordViewModel.class);
        waitFor(() -> recordVm.getQueryPlateForRegionIdLiveData().getValue() != null);
        RegionInfoBean region = recordVm.getQueryPlateForRegionIdLiveData().getValue().body();
        // The region now sits under a plot other than the seeded one and keeps the dragged corner.
        assertNotEquals(oldPlotId, region.getPlotId());
        assertTrue(region.getRegionMapInfo().contains("31.202"));
    }

    @Test
    public void plotMarkActivityStartsStopsAndClearsRecording() {
        PlotMarkActivity mark = Robolectric.buildActivity(PlotMarkActivity.class).setup().get();
        // with GPS off, start opens the location settings, which always answer RESULT_CANCELED
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(mark, R.id.start_location);
        // With GPS off, start sends the user to location settings for a result.
        Intent settings = shadowOf(mark).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Once GPS is back on, even a cancelled result goes on to start GPSService.
        shadowOf(mark).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("GPSService 开始运行。。。", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(App.getInstance()).getNextStartedService();
        assertEquals(GPSService.class.getName(), started.getComponent().getClassName());
        ServiceController<GPSService> service = Robolectric.buildService(GPSService.class, started).create().startCommand(0, 1);
        walkTo(31.2, 121.5, 31.2005, 121.5);
        assertEquals(2, new LocationTable(App.getInstance()).selectAll().size());

        click(mark, R.id.stop_location);
        assertEquals(GPSService.class.getName(), shadowOf(App.getInstance()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // This fix comes after the service is destroyed, so the row count stays at 2.
        walkTo(31.201, 121.5);
        assertEquals(2, new LocationTable(App.getInstance()).selectAll().size());

        click(mark, R.id.clear_location);
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
        assertTrue(new LocationTable(App.getInstance()).selectAll().isEmpty());
    }

    // ---- helpers

    private static ActivityController<PlotScopeActivity> openPlotScope() {
        // The enterprise account gets its subject at login, so the home marker screen can open
        // plot marking with no choice made.
        HomeMarkerActivity home = Robolectric.buildActivity(HomeMarkerActivity.class).setup().get();
        click(home, R.id.to_plot_marker);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PlotScopeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlotScopeActivity> controller = Robolectric.buildActivity(PlotScopeActivity.class, intent).setup();
        // The plot type label is filled from the server; an empty label means it has not arrived
        // yet.
        waitFor(() -> !text(controller.get(), R.id.tv_plot_type_name).isEmpty());
        return controller;
    }

    /** A plot of about 100 m x 100 m, type 大户, stored as the app stores a plot marked by tapping; returns its id. */
    private static String seedPlot(String name, String code) {
        // The same four corners as the tapped square, as latitude, longitude pairs.
        double[] corners = {31.2, 121.5, 31.2, 121.501, 31.201, 121.501, 31.201, 121.5};
        for (int i = 0; i < corners.length; i += 2) {
            ContentValues row = new ContentValues();
            // The loop steps by 2, so the marker ids are seed0, seed2, seed4 and seed6.
            row.put("markerId", "seed" + i);
            row.put("time", "2026-01-01 08:00:00");
            row.put("latitude", corners[i]);
            row.put("longitude", corners[i + 1]);
            new EnclosureAnotherTable(App.getInstance()).insert(row);
        }
        // "ydxc" set to Type_YD and isBasePlot false select the non-base plot path in addPlot,
        // with plot type "DH".
        SpUtil.put(App.getInstance(), "ydxc", PlotAreaType.Type_YD.getType());
        PlotScopeViewModel vm = new PlotScopeViewModel();
        vm.setDeptId("D001");
        vm.isBasePlot = false;
        UpdatePlotBean plot = new UpdatePlotBean();
        plot.setDeptId("D001");
        plot.setPlotName(name);
        plot.setContactsName("张明");
        PlotSubmitInfo region = new PlotSubmitInfo();
        region.setRegionName(code);
        region.setPlotType("DH");
        vm.addPlot(plot, region);
        TestServer.await(() -> vm.getInsertPlatForRegionLiveData().getValue() != null);
        // The id is read off the region object once the reply has arrived.
        return region.getPlotId();
    }

    /** The outline of the dept's newest region, as the server keeps it. */
    private static String newestOutline() {
        PlotRecordViewModel vm = new PlotRecordViewModel();
        // Page 1 of the dept's regions; the first entry is taken as the newest, then fetched by id
        // for its outline text.
        vm.queryPlatformEnterprisePlotRegionList("D001", 1);
        TestServer.await(() -> vm.getQueryPlotLiveData().getValue() != null);
        vm.queryPlatformEnterprisePlotRegionByRegionId(vm.getQueryPlotLiveData().getValue().body().data.get(0).getRegionId());
        TestServer.await(() -> vm.getQueryPlateForRegionIdLiveData().getValue() != null);
        return vm.getQueryPlateForRegionIdLiveData().getValue().body().getRegionMapInfo();
    }

    /**
     * Static, so fix times keep rising by 5000 ms across every walk in the class.
     */
    private static long fixTime = 1_700_000_000_000L;

    /** Positions reach the app through the device's GPS provider. */
    private static void walkTo(double... latLng) {
        // Takes latitude, longitude pairs; an odd count fails with ArrayIndexOutOfBoundsException
        // on the last value.
        for (int i = 0; i < latLng.length; i += 2) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latLng[i]);
            fix.setLongitude(latLng[i + 1]);
            // The looper clock moves 5 s before each fix, so four fixes span 20 s, matching the 5
            // s interval used above.
            idle(5000);
            fix.setTime(fixTime += 5000);
            // The elapsed-realtime stamp comes from Robolectric's clock, which the idle above has
            // just advanced.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager()).simulateLocation(fix);
            // Runs the listener callbacks posted by the simulated fix.
            idle(0);
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if a different screen, or none, was started.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static AMap map(Activity activity) {
        // The MapView is taken as the first child of fl_map.
        return ((MapView) ((FrameLayout) activity.findViewById(R.id.fl_map)).getChildAt(0)).getMap();
    }

    private static void tap(AMap map, double... latLng) {
        // Calls the first registered click listener once per pair, in order.
        for (int i = 0; i < latLng.length; i += 2) map.getOnMapClickListeners().get(0).onMapClick(new LatLng(latLng[i], latLng[i + 1]));
    }

    private static DialogFragment picker(FragmentActivity activity) {
        // Null while no bottom picker with this tag is attached.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog");
    }

    /** Turns the wheel of the bottom picker that is showing to the item and confirms. */
    private static void pick(FragmentActivity activity, int item) {
        // Lets the pending fragment transaction commit so the picker's view exists.
        idle(0);
        View v = picker(activity).getView();
        ((WheelView) v.findViewById(R.id.wheelview)).setCurrentItem(item);
        press(v.findViewById(R.id.tv_ok));
    }

    private static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    private static void clickText(Activity activity, String text) {
        press(find(activity.getWindow().getDecorView(), text));
    }

    private static void press(View v) {
        // Runs the click, then drains work that is due without moving the clock.
        v.performClick();
        idle(0);
    }

    /** A second click on the same view: the app's guard drops clicks within 500 ms (of real time). */
    private static void again(View v) {
        try {
            // 510 ms clears the 500 ms guard with a margin; an interrupt fails the test.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        press(v);
    }

    private static View find(View v, String text) {
        // Depth-first search; the first TextView whose text equals the label wins, and null comes
        // back if none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LocationManager locationManager() {
        return (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void idle(long ms) {
        // Advances the main looper's virtual clock by ms and runs every task due by then; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for replies while the clock moves on, so delayed posts (dialogs, refreshes) run too. */
    private static void waitFor(BooleanSupplier condition) {
        // Each poll moves the clock 100 ms before checking.
        TestServer.await(() -> {
            idle(100);
            return condition.getAsBoolean();
        });
    }
}
