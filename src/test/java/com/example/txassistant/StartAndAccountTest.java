/*
 * End-to-end Robolectric tests that drive the app's real activities against the local server
 * replacement. Each test builds screens with open, steps the main looper with idle, follows the
 * activities the app starts with started, and checks toasts, dialogs, SpUtil preferences and the
 * local SQLite tables. Tests that need a session first call TestServer.logIn. The server's data is
 * shared by all tests, so the two tests that change the enterprise account's password restore it
 * in a finally block with setPassword. The static GPSPlotService flag is also reset in a finally
 * block, because it outlives a test.
 */
package com.example.txassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.txassistant.app.Constants;
import com.example.txassistant.db.EnclosureAnotherTable;
import com.example.txassistant.db.LocationTable;
import com.example.txassistant.db.SearchRecordTable;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.ui.activitys.BrowserActivity;
import com.example.txassistant.ui.activitys.ForgetPWActivity;
import com.example.txassistant.ui.activitys.LoginActivity;
import com.example.txassistant.ui.activitys.LoginActivityForAcount;
import com.example.txassistant.ui.activitys.MainActivity;
import com.example.txassistant.ui.activitys.SplashActivity;
import com.example.txassistant.ui.activitys.UpdatePwActivity;
import com.example.txassistant.ui.activitys.VersionInfoActivity;
import com.example.txassistant.ui.activitys.VersionUpdateActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.cache.XCache;
import com.example.txassistant.viewmodel.UpdatePWViewModel;
import com.example.txassistant.viewmodel.UploadImageViewModel;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Start, log in by SMS and by account, main tabs, passwords, log out, cache, version, browser. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {
    /**
     * The mobile number that the my tab shows for the enterprise account, and the number the SMS
     * flows send codes to.
     */
    private static final String PHONE = "13800000001";
    /**
     * JUnit creates a new test instance for each test, and Robolectric gives each test a fresh
     * application, so preferences start empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws IOException {
        TestServer.start();
    }

    @Test
    public void firstStartShowsTheAgreementThenAsksLocationChecksVersionAndOpensLogin() {
        SplashActivity splash = open(new Intent(app, SplashActivity.class));
        // Advances 500 ms of app time so the splash has shown its agreement dialog.
        idle(500);
        Dialog agreement = ShadowDialog.getLatestDialog();
        WebView page = agreement.findViewById(R.id.web_msg);
        assertEquals("file:///android_asset/agreement.html", shadowOf(page).getLastLoadedUrl());
        agreement.findViewById(R.id.acb_ok).performClick();
        // A value of 1 records that the agreement was accepted; declining leaves it at 0, and
        // later tests preset it to skip the dialog.
        assertEquals(1, SpUtil.getInt(app, "user_xy"));

        // Answers the splash's location permission request; with the permission granted, the
        // splash goes on to the version check and login.
        answerLocation(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The version string is stored by the splash from the server's version reply.
        assertEquals("1.0.0", SpUtil.getString(app, "versionCode"));
    }

    @Test
    public void decliningTheAgreementClosesTheStart() {
        SplashActivity splash = open(new Intent(app, SplashActivity.class));
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(0, SpUtil.getInt(app, "user_xy"));
    }

    @Test
    public void loggedInStartGoesToMainEvenWithoutLocationAndAnExpiredLoginToLogin() {
        SpUtil.put(app, "user_xy", 1);
        TestServer.logIn("qiye01", "Qy123456");
        // With userId removed, the splash must rebuild it from the stored session: after start it
        // is "U001" again.
        SpUtil.clear(app, "userId");
        // Even with location denied, a logged-in start goes on to the main screen.
        answerLocation(open(new Intent(app, SplashActivity.class)), PackageManager.PERMISSION_DENIED);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("U001", SpUtil.getString(app, "userId"));
        assertEquals("首个版本", XCache.get(app, "versionExplain").getAsString("vExplain"));

        // A token the server rejects, so the same start now ends at login.
        SpUtil.put(app, "token", "expired");
        answerLocation(open(new Intent(app, SplashActivity.class)), PackageManager.PERMISSION_DENIED);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void smsLoginChecksItsFieldsAndKeepsTheLoginState() throws IOException {
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        // The first click is made before the agreement box is ticked, so the agreement check comes
        // before the field checks.
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_readed)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, PHONE);
        click(login, R.id.down_send);
        // The toast comes only after the server answers the send request, so the test waits for it
        // rather than reading it at once.
        TestServer.await(() -> "发送成功.".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The real code is fetched from the server's test endpoint.
        type(login, R.id.et_sms, smsCode(PHONE));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(SpUtil.getBoolean(app, "islogin"));
        assertEquals("D001", SpUtil.getString(app, "deptid"));
        // A successful login also records the user's subject in the search record table;
        // queryForLimit(9) returns it as the first row.
        assertEquals("示例农业发展有限公司", new SearchRecordTable(app).queryForLimit(9).get(0).getDeptName());
    }

    @Test
    public void accountLoginChecksItsFieldsAndAWrongPassword() {
        click(open(new Intent(app, LoginActivity.class)), R.id.tv_login_acount);
        // Follows the account-login screen that the login screen started.
        LoginActivityForAcount login = open(started());
        ((CheckBox) login.findViewById(R.id.cb_readed)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "quyu01");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pw, "wrong");
        click(login, R.id.btn_login);
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejected password the button is enabled again, so the user can retry without
        // reopening the screen.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.et_pw, "Qu123456");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(SpUtil.getBoolean(app, "islogin"));
        // This account has a different department type and no department id, so deptid is stored
        // as an empty string.
        assertEquals("2", SpUtil.getString(app, "deptType"));
        assertEquals("", SpUtil.getString(app, "deptid"));
    }

    @Test
    public void tabsOtherThanHomeLeadToLoginWhileLoggedOut() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        // The insert button belongs to the home tab; test 389 expects it hidden on tab 1.
        assertTrue(main.findViewById(R.id.iv_insert).isShown());
        // Tabs are the children of the bottom tab layout; index 0 is home, 1 notifications and 2
        // the my tab.
        tab(main, 1);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        tab(main, 2);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loggedInTabsShowNoNotificationsAndTheUser() {
        TestServer.logIn("qiye01", "Qy123456");
        MainActivity main = open(new Intent(app, MainActivity.class));
        tab(main, 1);
        assertTrue(shows(main, "暂无数据"));
        assertFalse(main.findViewById(R.id.iv_insert).isShown());
        tab(main, 2);
        assertEquals("张明", text(main, R.id.tv_name));
        assertEquals(PHONE, text(main, R.id.tv_tel));
    }

    @Test
    public void forgottenPasswordIsResetToTheNewOneAfterTheSmsCode() throws IOException {
        click(open(new Intent(app, LoginActivity.class)), R.id.tv_forget_pw);
        ForgetPWActivity forget = open(started());
        type(forget, R.id.et_account, PHONE);
        click(forget, R.id.down_send);
        TestServer.await(() -> "发送成功.".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_sms, smsCode(PHONE));
        type(forget, R.id.et_new_pw, "abc");
        click(forget, R.id.btn_submit);
        // "abc" fails the local password rule before any request is sent, so the toast is already
        // there.
        assertEquals("请输入6-20位字母数字组合", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_new_pw, "Qy2024new");
        click(forget, R.id.btn_submit);
        TestServer.await(() -> dialogShows("重置密码成功"));
        // Advances 2 s of app time after the success dialog, by which point the screen is expected
        // to be finishing.
        idle(2000);
        assertTrue(forget.isFinishing());
        try {
            // Logging in with the new password proves the server stored it; finally restores the
            // old one even if that login fails.
            TestServer.logIn("qiye01", "Qy2024new");
        } finally {
            setPassword("Qy2024new", "Qy123456");
        }
    }

    @Test
    public void passwordIsChangedFromTheMyTab() {
        TestServer.logIn("qiye01", "Qy123456");
        MainActivity main = open(new Intent(app, MainActivity.class));
        tab(main, 2);
        click(main, R.id.tv_update_pw);
        UpdatePwActivity update = open(started());
        click(update, R.id.btn_confirm);
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pw, "Qy123456");
        type(update, R.id.et_new_pw, "Qy654321");
        type(update, R.id.et_confirm_pw, "Qy654320");
        click(update, R.id.btn_confirm);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(update, R.id.et_confirm_pw, "Qy654321");
        click(update, R.id.btn_confirm);
        TestServer.await(() -> dialogShows("修改成功"));
        idle(2000);
        assertTrue(update.isFinishing());
        try {
            TestServer.logIn("qiye01", "Qy654321");
        } finally {
            setPassword("Qy654321", "Qy123456");
        }
    }

    @Test
    public void expiredLoginOnAScreenClearsTheLoginStateAndLeadsToLogin() {
        // A stored session whose token the server rejects, set directly without logging in.
        SpUtil.put(app, "islogin", true);
        SpUtil.put(app, "token", "expired");
        UpdatePwActivity update = open(new Intent(app, UpdatePwActivity.class));
        type(update, R.id.et_pw, "Qy123456");
        type(update, R.id.et_new_pw, "Qy654321");
        type(update, R.id.et_confirm_pw, "Qy654321");
        click(update, R.id.btn_confirm);
        // Any request made with the expired token must bring up the expiry dialog, clear islogin
        // and lead to login.
        TestServer.await(() -> dialogShows("登录已失效"));
        assertFalse(SpUtil.getBoolean(app, "islogin"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionClearsLocalDataAndStopsTracking() throws IOException {
        String token = TestServer.logIn("qiye01", "Qy123456").getToken();
        fillLocalTables();
        // A session cookie stored in OkGo's cookie store lets the test check that logout clears
        // it.
        CookieStore cookies = OkGo.getInstance().getCookieJar().getCookieStore();
        HttpUrl url = HttpUrl.get(Constants.URL);
        cookies.saveCookie(url, Collections.singletonList(Cookie.parse(url, "SESSION=1")));
        // Marks the tracking service as running so logout tries to stop it; the static is reset in
        // finally because it outlives the test.
        GPSPlotService.serviceIsLive = true;
        try {
            MainActivity main = open(new Intent(app, MainActivity.class));
            tab(main, 2);
            click(main, R.id.btn_logout);
            ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
            TestServer.await(() -> dialogShows("已成功退出"));
            assertFalse(SpUtil.getBoolean(app, "islogin"));
            assertEquals("", SpUtil.getString(app, "token"));
            assertTrue(cookies.getCookie(url).isEmpty());
            // Robolectric records stopService calls, and the next one recorded must be for the
            // tracking service.
            assertEquals(GPSPlotService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            assertLocalTablesEmpty();
            // Checks the server side of the logout by asking for user info with the token held
            // before it.
            assertEquals("C0201", userInfoCode(token));
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        } finally {
            GPSPlotService.serviceIsLive = false;
        }
    }

    @Test
    public void clearingTheCacheEmptiesTheLocalTables() {
        TestServer.logIn("qiye01", "Qy123456");
        fillLocalTables();
        MainActivity main = open(new Intent(app, MainActivity.class));
        tab(main, 2);
        click(main, R.id.tv_clear_data);
        TestServer.await(() -> "已清理本地缓存".equals(ShadowToast.getTextOfLatestToast()));
        assertLocalTablesEmpty();
    }

    @Test
    public void versionInfoShowsTheInstalledVersionAndItsNotes() {
        TestServer.logIn("qiye01", "Qy123456");
        SpUtil.put(app, "versionCode", "1.0.0");
        XCache.get(app, "versionExplain").put("vExplain", "首个版本");
        MainActivity main = open(new Intent(app, MainActivity.class));
        tab(main, 2);
        click(main, R.id.tv_version);
        VersionInfoActivity info = open(started());
        assertEquals("版本V1.0.0", text(info, R.id.tv_version_code));
        assertEquals("当前为最新版本", text(info, R.id.tv_new_version));
        click(info, R.id.tv_version_introduce);
        WebView notes = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertEquals("首个版本", shadowOf(notes).getLastLoadData().data);
    }

    @Test
    public void newerVersionOpensTheUpdateWhichDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        // Arbitrary bytes stand in for the package file; uploading them through the app's own view
        // model gives a server address to download from.
        byte[] apk = "APK 1.0.1".getBytes(StandardCharsets.UTF_8);
        File file = new File(app.getCacheDir(), "new.apk");
        Files.write(file.toPath(), apk);
        UploadImageViewModel upload = new UploadImageViewModel();
        upload.uploadImage(file);
        TestServer.await(() -> upload.isUploaded);
        // A stored version newer than the installed one makes the main screen open the update
        // screen.
        SpUtil.put(app, "versionCode", "1.0.1");
        SpUtil.put(app, "downApkUrl", upload.data.getHttpAddress());

        open(new Intent(app, MainActivity.class));
        VersionUpdateActivity update = open(started());
        // Lets the app request package installs under Robolectric, so the update goes on to the
        // installer intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.tv_update);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The file named in the installer intent has exactly the uploaded bytes, which shows the
        // download went all the way through.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertEquals("重新下载", text(update, R.id.tv_update));
    }

    @Test
    public void browserShowsTheAgreementFromLoginAndMyTab() {
        click(open(new Intent(app, LoginActivity.class)), R.id.tv_xy);
        assertAgreement(open(started()), "用户协议");
        TestServer.logIn("qiye01", "Qy123456");
        MainActivity main = open(new Intent(app, MainActivity.class));
        tab(main, 2);
        click(main, R.id.ll_xy);
        assertAgreement(open(started()), "用户协议和隐私政策");
    }

    @Test
    public void homeOpensTheRegisterPageExceptForEnterpriseUsers() {
        TestServer.logIn("quyu01", "Qu123456");
        click(open(new Intent(app, MainActivity.class)), R.id.iv_insert);
        BrowserActivity browser = open(started());
        // For this user the register page is loaded as its URL followed by "?".
        assertEquals(Constants.nongantongUrl + "?", shadowOf(browser.getmWebView()).getLastLoadedUrl());

        TestServer.logIn("qiye01", "Qy123456");
        click(open(new Intent(app, MainActivity.class)), R.id.iv_insert);
        // Enterprise users get the warning dialog instead, and no activity is started.
        assertTrue(dialogShows(app.getString(R.string.warn_msg_1)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- helpers

    private void assertAgreement(BrowserActivity browser, String title) {
        WebView page = browser.getmWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the path is compared, so a query or fragment on the asset URL does not matter.
        assertEquals("/android_asset/agreement.html", Uri.parse(url).getPath());
        // Robolectric's WebView does not load pages, so the client's finished callback is invoked
        // by hand for the screen to set its title.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(shows(browser, title));
    }

    private void answerLocation(Activity activity, int result) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Removes the system permission activity from the queue, so that started() later returns
        // the app's own next screen.
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog
        // The permission is granted in the shadow only for a granted result, so later permission
        // checks agree with the reported result.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(request.requestedPermissions);
        // Every requested permission gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void fillLocalTables() {
        // One row of each kind; the same values plus markerId fill the enclosure table.
        ContentValues point = new ContentValues();
        point.put("time", "2026-01-01 08:00:00");
        point.put("longitude", 120.1);
        point.put("latitude", 30.2);
        new LocationTable(app).insert(point);
        point.put("markerId", "m1");
        new EnclosureAnotherTable(app).insert(point);
        ContentValues subject = new ContentValues();
        subject.put("deptId", "D001");
        subject.put("deptName", "示例农业发展有限公司");
        new SearchRecordTable(app).insert(subject);
    }

    private void assertLocalTablesEmpty() {
        assertTrue(new LocationTable(app).selectAll().isEmpty());
        assertTrue(new EnclosureAnotherTable(app).selectAll().isEmpty());
        assertTrue(new SearchRecordTable(app).selectAll().isEmpty());
    }

    /** Puts the enterprise user's password back for the other tests, through the app's own change of password. */
    private static void setPassword(String now, String back) {
        // Logs in with the current password first, because the change request is made for the
        // logged-in session.
        TestServer.logIn("qiye01", now);
        UpdatePWViewModel vm = new UpdatePWViewModel();
        vm.modifyPwd(now, back);
        // Waits until the change has been answered, so the next test sees the restored password.
        TestServer.await(() -> vm.getModifySuccLiveData().getValue() != null);
    }

    private static String smsCode(String phone) throws IOException {
        // The test endpoint answers with JSON whose data field holds the code last sent to that
        // number.
        return JsonParser.parseString(TestServer.get("/test/smsCode?mobilePhone=" + phone)).getAsJsonObject().get("data").getAsString();
    }

    private static String userInfoCode(String token) throws IOException {
        // Uses a plain OkHttp client with the token as a Bearer header, so none of the app's
        // cookies or stored login state take part.
        Request request = new Request.Builder().url(Constants.userInfo).header("Authorization", "Bearer " + token).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsString();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // setup brings the activity up to resumed and visible; a missing class becomes a test
            // failure.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the app starts, letting the clock and the server's replies go on meanwhile. */
    private Intent started() {
        // Up to 300 rounds of 100 ms give the app 30 s of simulated time, plus at least 6 s of
        // real time for server replies, before the test fails.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no activity started");
    }

    /**
     * idleFor(0) runs only the tasks already due, without moving the clock.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks as a user does, not within the 500 ms in which the app takes a second click for a double click. */
    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        // Only OnMyClickListener has the double-click window; setting it to 0 on the listener
        // instance makes each test click count as a single one.
        if (listener instanceof OnMyClickListener) ((OnMyClickListener) listener).DOUBLE_CLICK_TIME = 0;
        view.performClick();
        // Runs the tasks the click posted, so its toast or dialog is there when the test checks.
        idle(0);
    }

    /**
     * Performs a click on the tab's view at the given index in the bottom tab layout, then runs
     * the tasks it posted.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(index).performClick();
        idle(0);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it is showing.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A view that is not shown, and therefore its whole subtree, is never counted as showing
        // the text.
        if (!view.isShown()) return false;
        // contentEquals compares the characters, so styled text (a Spanned) with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
