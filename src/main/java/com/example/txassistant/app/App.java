/*
 * Application subclass that, at process start, records itself as the shared instance, accepts the
 * AMap location privacy terms, configures the OkGo HTTP client and starts Bugly crash reporting.
 * It also keeps an ordered list of live activities. BaseActivity adds each one in onCreate and
 * removes it in onDestroy. The finish methods walk that list by position, so list order is the
 * order in which activities were created.
 */
package com.example.txassistant.app;

import android.app.Activity;
import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    public static final String TAG = "Txassistant";
    private static App mApp;
    public static boolean isDebug = false;
    //强制更新的标志
    public static String force = "0";
    /**
     * Ordered oldest first. Calling finish() does not remove an entry; it stays until that
     * activity's onDestroy calls removeActivity.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance returns this system-created instance from here on.
        mApp = this;
        // Both privacy calls come before initOkGo and crash reporting, so they run ahead of any
        // location client created later in the process.
        AMapLocationClient.updatePrivacyAgree(this,true);
        AMapLocationClient.updatePrivacyShow(this,true,true);
        initOkGo();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug);
    }

    public static App getInstance() {
        if (mApp == null) {
            mApp = new App();
        }
        return mApp;
    }



    private void initOkGo() {
        //设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);  //读取超时
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);  //写入超时
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);  //连接超时
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));  //使用数据库保持cookie，如果cookie不过期，则一直有效
        // Failed requests are retried up to 3 times, and responses are never cached; the 60-second
        // limits above apply to connect, read and write separately.
        OkGo.getInstance().init(this)                       //
                .setOkHttpClient(builder.build())               //
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)     //
                .setRetryCount(3);

    }

    /**
     * activity入栈
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            if(activityList != null){
                activityList.add(activity);
            }
        }
    }

    /**
     * activty出栈
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            if(activityList != null){
                activityList.remove(activity);
            }
        }
    }
    /**
     * 关闭指定activity之后入栈的所有activity
     * @param cls
     */
    public void finishMultiAct(Class<?> cls) {
        // Example: with list [A, B, C, D] and B's class, index is 1, so C and D are finished and B
        // stays; with no match nothing is finished.
        if (activityList != null && activityList.size() > 0) {
            int size = activityList.size();
            int index = thisActIndex(cls);
            if(index>-1){
                for (int i = ++index; i < size; i++) {
                    activityList.get(i).finish();
                }
            }
        }
    }

    public int thisActIndex(Class<?> cls) {
        int res = -1;
        for (Activity act : activityList) {
            // Matches by class name and stops at the first hit, so with two instances of one class
            // the older one's position is returned.
            if (act.getClass().getName().equals(cls.getName())) {
                res = activityList.indexOf(act);
                break;
            }
        }
        return res;
    }

    /**
     * 销毁栈中位于当前activity之前的所有activity
     */
    public void removeActivitys(Activity activity) {
        if (activity != null) {
            if (activityList != null) {
                // Finishes each non-null entry before the given activity, e.g. list [A, B, C] with
                // C finishes A and B; if the activity is not in the list, every entry is finished.
                for (Activity it : activityList) {
                    if (it != null) {
                        if (activity == it) {
                            break;
                        }else {
                            it.finish();
                        }
                    }
                }
            }
        }

    }

    /**
     * 结束所有activity
     */
    public void clearActivitys() {
        exit();
    }

    /**
     * 结束所有activty，退出程序
     */
    public void exit() {
        if (activityList == null){
            return;
        }
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
