/*
 * Hosts the main screen, where three bottom tabs select a home, notification or personal fragment
 * by list index. switchFm adds each fragment on its first selection and afterwards only hides and
 * shows them, so each one keeps its state. initView also registers a non-exported receiver for the
 * "updateVersion" action, which forwards its "flags" extra to VersionUpdateActivity. It then posts
 * a check, 500 ms later, that opens the same screen when the stored version is newer than the
 * installed one. onDestroy clears posted callbacks and unregisters the receiver. The back key goes
 * through a two-press exit with a two-second window.
 */
package com.example.txassistant.ui.activitys;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.databinding.ActivityMainBinding;
import com.example.txassistant.ui.fragments.HomeFragment;
import com.example.txassistant.ui.fragments.MessageFragment;
import com.example.txassistant.ui.fragments.MyFragment;
import com.example.txassistant.utils.DeviceTool;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.XOutdatedUtils;
import com.example.txassistant.viewmodel.MainViewModel;
import com.example.txassistant.weight.BottomTabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseTitileActivity<MainViewModel> implements BottomTabView.OnTabCheckListener {
    private ActivityMainBinding binding;
    /**
     * The order must match the tab order: 0 home, 1 message, 2 my. onTabItemSelected maps tab
     * positions straight to these indices.
     */
    private List<Fragment> mFragmensts = new ArrayList<>();
    private BottomTabView mBottomTabView;
    /**
     * The fragment currently shown. switchFm hides it before showing another and compares against
     * it to ignore reselection.
     */
    private Fragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
    private MyBroadcastReceiver receiver;
    @Override
    public void initView() {
        container.showContent();
        //设置全屏
        LinearLayout llContent = findViewById(R.id.ll_content_t);
        llContent.setFitsSystemWindows(false);
        // This must run before the first fragment is read below, or get(0) throws on an empty
        // list.
        initFragment();
        mBottomTabView = findViewById(R.id.bottom_tab_layout);
        //标题和图片和点
        BottomTabView.Tab homeTab = new BottomTabView.Tab();
        // The three tabs differ only in text and icons. They are added in the same order as
        // mFragmensts, which the index mapping relies on.
        homeTab.setText("首页")
                .setColor(XOutdatedUtils.getColor(R.color.black_999))
                .setCheckedColor(XOutdatedUtils.getColor(R.color.color_2eb574))
                .setDot(false)
                .setNormalIcon(R.mipmap.iocn_home)
                .setPressedIcon(R.mipmap.icon_home_s);
        mBottomTabView.addTab(homeTab);
        BottomTabView.Tab msgTab = new BottomTabView.Tab();
        msgTab.setText("通知")
                .setColor(XOutdatedUtils.getColor(R.color.black_999))
                .setCheckedColor(XOutdatedUtils.getColor(R.color.color_2eb574))
                .setDot(false)
                .setNormalIcon(R.mipmap.iocn_msg)
                .setPressedIcon(R.mipmap.icon_msg_s);
        mBottomTabView.addTab(msgTab);
        BottomTabView.Tab myTab = new BottomTabView.Tab();
        myTab.setText("我的")
                .setColor(XOutdatedUtils.getColor(R.color.black_999))
                .setCheckedColor(XOutdatedUtils.getColor(R.color.color_2eb574))
                .setDot(false)
                .setNormalIcon(R.mipmap.icon_my)
                .setPressedIcon(R.mipmap.icon_my_s);
        mBottomTabView.addTab(myTab);


        // The listener is attached before setCurrentItem(0), so the initial selection can reach
        // onTabSelected.
        mBottomTabView.setOnTabCheckListener(this);
        //选中状态
        mBottomTabView.setCurrentItem(0);
        // Fragment 0 is recorded as current whether or not the tab callback ran. A later switch to
        // another tab then hides fragment 0.
        mFragment = mFragmensts.get(0);

        //广播接收监听 版本升级
        receiver = new MyBroadcastReceiver();
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach this receiver.
        IntentFilter filter = new IntentFilter();
        //添加需要监听的广播Action
        filter.addAction("updateVersion");
        //注册广播
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The version check runs 500 ms after setup. onDestroy removes it if the activity is
        // destroyed first.
        mHandler.postDelayed(r,500);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so r
     * runs on the main thread.
     */
    private Handler mHandler=new Handler();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null if initView never ran, and unregisterReceiver is then skipped.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        //必须强制解除广播，以防内存泄漏
        if(receiver!=null){
            unregisterReceiver(receiver);
        }

    }

    private class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // A broadcast with no action is ignored instead of reaching the equals check.
            if(TextUtils.isEmpty(action)){
                return;
            }
            if("updateVersion".equals(action)){
                //升级版本
                String introduction = intent.getStringExtra("flags");
                Intent in = new Intent(MainActivity.this, VersionUpdateActivity.class);
                in.putExtra("flags",introduction);
                startActivity(in);
            }
        }
    }

    /**
     * Opens the update screen with empty flags when the stored versionCode string is a later
     * version than the installed version name, compared part by part as numbers.
     */
    private Runnable r=new Runnable(){
        public void run(){
            String verName=SpUtil.getString(getApplicationContext(),"versionCode");
                // Appending "" turns a null version name into the string "null" rather than
                // passing null to compareVersion.
                String currentVersion=DeviceTool.getAppVersionName(getApplicationContext())+"";
                // A negative result means the installed version is older. For example, an
                // installed "1.2.9" against a stored "1.2.10" compares 9 with 10 and opens the
                // update screen.
                if(DeviceTool.compareVersion(currentVersion, verName)<0){
                    //新版本
                    Intent in = new Intent(MainActivity.this, VersionUpdateActivity.class);
                    in.putExtra("flags","");
                    startActivity(in);
                }
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
    @Override
    public void onTabSelected(View itemView, int position) {
        onTabItemSelected(position);
    }

    //fragment切换
    private void onTabItemSelected(int index) {
        Fragment fm = null;
        // Any position other than 0, 1 or 2 leaves fm null, and the shown fragment stays
        // unchanged.
        switch (index) {
            case 0:
                fm = mFragmensts.get(0);
                break;
            case 1:
                fm = mFragmensts.get(1);
                break;
            case 2:
                fm = mFragmensts.get(2);
                break;

        }
        if (fm != null) {
            switchFm(fm);
        }
    }


    private void switchFm(Fragment fm) {
        //切换前后是不是相同的Fragment
        if (fm != mFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //要切换的Fragment是否添加过
            //要通过add方法多添加一个需要切换的Fragment，而不是通过replace直接进行切换，因为后面需要做切换前一个fragment的hide操作
            if (!fm.isAdded()) {

                // mFragment is null only when a switch happens before initView records fragment 0,
                // so there is nothing to hide.
                if (mFragment == null) {
                    transaction.add(R.id.home_container, fm).commit();
                } else {
                    transaction.hide(mFragment).add(R.id.home_container, fm).commit();
                }
            } else {
                //直接显示新的fragment，之前fragment隐藏
                transaction.hide(mFragment).show(fm).commit();
            }
            // commit() is asynchronous, but mFragment is updated at once, so the next switch hides
            // the fragment just requested.
            mFragment = fm;
        }
    }

    private void initFragment() {
        mFragmensts.add(new HomeFragment());
        mFragmensts.add(new MessageFragment());
        mFragmensts.add(new MyFragment());
    }


    @Override
    protected MainViewModel initViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }
    /**
     * True for two seconds after the first back press. A second press inside that window exits.
     */
    private boolean isExit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click();      //调用双击退出函数
                break;
        }
        // super.onKeyDown is never called, so the default back handling does not run. Other keys
        // also skip the default handling.
        return false;
    }

    public void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, XOutdatedUtils.getString(this,R.string.exit), Toast.LENGTH_SHORT).show();
            // The Timer runs its task on a background thread. Cancelling the timer inside the task
            // lets that thread end.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出标志
        } else {
            // On every API level above ECLAIR_MR1, the second press just finishes this activity.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                // 退出程序
                finish();
            } else {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(getPackageName());
            }
        }
    }
}
