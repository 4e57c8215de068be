/*
 * Runs the product list, add and edit screens under Robolectric against a TestServer that is
 * started once for the class. Each test logs in, seeds products straight through post with a JSON
 * body and the returned token, drives the screens, and then reads products back through product to
 * check the stored fields. The helpers until and later move the main-looper clock forward, so
 * delayed refreshes, their animations and delayed screen switches can complete while the test
 * polls for the expected state.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.txassistant.app.App;
import com.example.txassistant.ui.activitys.PerfectInformationActivity;
import com.example.txassistant.ui.activitys.PerfectInformationAddActivity;
import com.example.txassistant.ui.activitys.PerfectSimpleInfoActivity;
import com.example.txassistant.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The enterprise's products, listed, added and edited. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void listPagesRefreshesAndLoadsMore() throws Exception {
        // The token returned by logIn authorizes the direct calls that seed and check products.
        String token = TestServer.logIn("qiye01", "Qy123456").getToken();
        // Seeds 51 products, one more than a 50-row page; total is then read from the count
        // reported by a one-row page.
        for (int i = 0; i < 51; i++) post(token, "/product/console/addProduct", "{\"deptId\":\"D001\",\"proName\":\"列表" + i + "\",\"categorysId\":\"C11\"}");
        int total = JsonParser.parseString(post(token, "/product/console/queryDeptProductList?deptId=D001&page=1&limit=1", "{}")).getAsJsonObject().get("count").getAsInt();

        PerfectSimpleInfoActivity simple = Robolectric.buildActivity(PerfectSimpleInfoActivity.class).setup().get();
        // ll_3 on the simple-info screen opens the product list.
        simple.findViewById(R.id.ll_3).performClick();
        PerfectInformationActivity list = Robolectric.buildActivity(PerfectInformationActivity.class, shadowOf(simple).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first page shows 50 rows; the refresh state must also be back to None before the
        // next pull.
        until(() -> rv.getAdapter().getItemCount() == 50 && refresh.getState() == RefreshState.None);

        // A load-more brings in the remaining rows, and a refresh drops back to the first page's
        // 50.
        refresh.autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == total && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        until(() -> rv.getAdapter().getItemCount() == 50);
    }

    @Test
    public void addsProductWithCategorySpecTimeAndImage() throws Exception {
        String token = TestServer.logIn("qiye01", "Qy123456").getToken();
        PerfectInformationActivity list = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        click(list, "新增");
        PerfectInformationAddActivity add = Robolectric.buildActivity(PerfectInformationAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the submit button is shown, which marks the screen as ready.
        TestServer.await(() -> add.findViewById(R.id.acb_submit).isShown());

        ((EditText) add.findViewById(R.id.et_pro_name)).setText("有机肥");
        add.findViewById(R.id.ll_category).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the category wheel's preset entry, 化肥, which is stored as C11.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("化肥", text(add, R.id.tv_category));

        add.findViewById(R.id.ll_speci_name).performClick();
        // The unit dialog is ready once tv_name exists; its preset entry is kg.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("kg", text(add, R.id.tv_speci_name));
        ((EditText) add.findViewById(R.id.et_speci)).setText("2.5");
        ((EditText) add.findViewById(R.id.et_select_time)).setText("2026-09");
        // rb_y stores defaultStatus 1.
        add.findViewById(R.id.rb_y).performClick();

        // Grants storage and camera permissions so that tapping the image tile goes on to the
        // gallery choice.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView images = add.findViewById(R.id.recyclerView);
        // Measures and lays out the list by hand so that findViewHolderForAdapterPosition can
        // return the tile at position 0.
        images.measure(0, 0);
        images.layout(0, 0, 1000, 1000);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        // tv_xc starts the gallery request, and the file written below is returned as its result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        File png = new File(App.getInstance().getCacheDir(), "pro.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The image list grows to 2 items once the picked image is added.
        TestServer.await(() -> images.getAdapter().getItemCount() == 2);

        add.findViewById(R.id.acb_submit).performClick();
        // The label returns to 提交 when the save call is over.
        TestServer.await(() -> "提交".contentEquals(((TextView) add.findViewById(R.id.acb_submit)).getText()));
        // The switch back to the list is delayed, so the clock is advanced by 2.1 seconds before
        // checking for it.
        later(2100);
        assertEquals(PerfectInformationActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        JsonObject saved = product(token, "有机肥");
        assertEquals("C11", saved.get("categorysId").getAsString());
        assertEquals("kg", saved.get("specsUnit").getAsString());
        assertEquals("2.5", saved.get("specsNum").getAsString());
        assertEquals("2026-09", saved.get("time").getAsString());
        assertEquals("1", saved.get("defaultStatus").getAsString());
        // The image is uploaded, and its stored URL points under /files/.
        assertTrue(saved.get("proUploadUrl").getAsString().contains("/files/"));
    }

    @Test
    public void editsProductFromList() throws Exception {
        String token = TestServer.logIn("qiye01", "Qy123456").getToken();
        // Seeds one product with every field set, so each value can be checked on the edit screen.
        post(token, "/product/console/addProduct", "{\"deptId\":\"D001\",\"proName\":\"旧苹果\",\"categorysId\":\"C22\",\"categorysName\":\"水果\","
                + "\"specsType\":\"1\",\"specsNum\":\"5\",\"specsUnit\":\"斤\",\"time\":\"2026-10\",\"defaultStatus\":\"0\",\"proUploadUrl\":\"http://127.0.0.1/a.png\",\"remarks\":\"红富士\"}");
        PerfectInformationActivity list = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test waits until row 0 is bound before reading it.
        until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("旧苹果", ((TextView) row.findViewById(R.id.tv_pro_name)).getText().toString());
        row.performClick();

        PerfectInformationAddActivity edit = Robolectric.buildActivity(PerfectInformationAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.await(() -> text(edit, R.id.et_pro_name).equals("旧苹果"));
        assertEquals("水果", text(edit, R.id.tv_category));
        assertEquals("5", text(edit, R.id.et_speci));
        assertEquals("斤", text(edit, R.id.tv_speci_name));
        assertEquals("2026-10", text(edit, R.id.et_select_time));
        assertEquals("红富士", text(edit, R.id.et_remarks));
        // defaultStatus "0" shows as rb_n checked.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_n)).isChecked());
        // One stored image URL also gives 2 items in the image list.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((EditText) edit.findViewById(R.id.et_pro_name)).setText("新苹果");
        edit.findViewById(R.id.acb_submit).performClick();
        TestServer.await(() -> "提交".contentEquals(((TextView) edit.findViewById(R.id.acb_submit)).getText()));
        JsonObject saved = product(token, "新苹果");
        assertEquals("5", saved.get("specsNum").getAsString());
        assertEquals("斤", saved.get("specsUnit").getAsString());
        // Only the name changes; the other fields and the existing image URL are sent back
        // unchanged.
        assertEquals("http://127.0.0.1/a.png", saved.get("proUploadUrl").getAsString());
    }

    @Test
    public void addChecksFieldsAndNeedsSubject() {
        TestServer.logIn("qiye01", "Qy123456");
        PerfectInformationAddActivity add = Robolectric.buildActivity(PerfectInformationAddActivity.class).setup().get();
        TestServer.await(() -> add.findViewById(R.id.acb_submit).isShown());
        // Each submit checks one rule at a time, in this order: name, category, spec format,
        // listing time, default chain.
        submit(add, "请输入产品名称");
        ((EditText) add.findViewById(R.id.et_pro_name)).setText("有机肥");
        submit(add, "请选择产品品类");
        add.findViewById(R.id.ll_category).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ((EditText) add.findViewById(R.id.et_speci)).setText("1.2.3");
        // A spec like 1.2.3 is rejected, while 3 passes.
        submit(add, "请输入正确的产品规格");
        ((EditText) add.findViewById(R.id.et_speci)).setText("3");
        submit(add, "请输入预估上市时间");
        ((EditText) add.findViewById(R.id.et_select_time)).setText("2026-09");
        submit(add, "请选择产品是否绑定默认数据链");
        // Failed checks leave the submit button enabled.
        assertTrue(add.findViewById(R.id.acb_submit).isEnabled());

        // With deptid cleared, both the list and the add screen show tv_content in place of their
        // normal content.
        SpUtil.clear(App.getInstance(), "deptid");
        PerfectInformationActivity list = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        assertTrue(list.findViewById(R.id.tv_content).isShown());
        PerfectInformationAddActivity noSubject = Robolectric.buildActivity(PerfectInformationAddActivity.class).setup().get();
        assertTrue(noSubject.findViewById(R.id.tv_content).isShown());
    }

    private static void submit(Activity activity, String toast) {
        try {
            // Uses a real-time sleep rather than Robolectric's clock; an interrupt becomes a test
            // failure.
            Thread.sleep(510); // the button takes no second click within 500 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.acb_submit).performClick();
        // Only the latest toast is compared, so each call checks the first rule that fails at that
        // point.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the condition while the clock runs on, so that delayed refreshes and their animations finish. */
    private static void until(BooleanSupplier condition) {
        TestServer.await(() -> {
            // Each poll moves the clock on by 100 ms before testing the condition.
            later(100);
            return condition.getAsBoolean();
        });
    }

    private static void later(long ms) {
        // Runs everything posted to the main looper within the next ms milliseconds of clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view with the text directly, without climbing to a clickable parent.
        found.get(0).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject product(String token, String name) throws Exception {
        // Reads the subject's list with no page parameters and returns the first entry whose
        // proName matches.
        String list = post(token, "/product/console/queryDeptProductList?deptId=D001", "{}");
        for (var e : JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data"))
            if (name.equals(e.getAsJsonObject().get("proName").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no product " + name);
    }

    private static String post(String token, String path, String json) throws Exception {
        // The base URL comes from the txassistant.url system property, and the JSON is sent as the
        // request body.
        Request request = new Request.Builder().url(System.getProperty("txassistant.url") + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (okhttp3.Response r = CLIENT.newCall(request).execute()) {
            // Returns the raw body text; callers parse it themselves.
            return r.body().string();
        }
    }
}
