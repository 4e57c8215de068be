package com.example.txassistant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.txassistant.app.App;
import com.example.txassistant.beans.LoginResposeBean;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.enums.LoginType;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.LoginViewModel;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

/** The server replacement on the address that the build gives the app (txassistant.url), and waiting for its replies. */
public final class TestServer {
    private static final OkHttpClient client = new OkHttpClient();
    private static boolean started;

    private TestServer() {
    }

    /** Starts the server once per test JVM; a copy already listening in another sandbox serves as well. */
    public static synchronized void start() throws IOException {
        if (started) return;
        try {
            new AppServer().start(URI.create(System.getProperty("txassistant.url")).getPort());
        } catch (BindException alreadyServed) {
            // the port is served by the server started in another class loader
        }
        started = true;
    }

    /** Logs in through the server and keeps the login state as the login screens do (enterprise users get their subject too). */
    public static LoginResposeBean logIn(String account, String password) {
        LoginViewModel vm = new LoginViewModel();
        vm.toLogin(account, password, String.valueOf(LoginType.ACCOUNT.getType()));
        await(() -> vm.getLoginLiveData().getValue() != null);
        LoginResposeBean bean = vm.getLoginLiveData().getValue();
        Context context = App.getInstance();
        SpUtil.put(context, "phoneNum", bean.getMobile());
        SpUtil.put(context, "realName", bean.getREAL_NAME());
        SpUtil.put(context, "deptType", bean.getDEPT_TYPE());
        SpUtil.put(context, "userId", bean.getUSER_ID());
        SpUtil.put(context, "token", bean.getToken());
        SpUtil.put(context, "islogin", true);
        if ((DeptType.TYPE_enterprise_user.getType() + "").equals(bean.getDEPT_TYPE())) {
            SpUtil.put(context, "deptName", bean.getDEPT_NAME());
            SpUtil.put(context, "deptid", bean.getDEPT_ID());
        }
        return bean;
    }

    /** GET on one of the replacement's own paths, e.g. /test/smsCode?mobilePhone=... */
    public static String get(String path) throws IOException {
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(System.getProperty("txassistant.url") + path).build()).execute()) {
            return r.body().string();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on worker threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
