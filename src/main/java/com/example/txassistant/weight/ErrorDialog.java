/*
 * Shows an error message in a non-cancellable AlertDialog inflated from layout_error, with icon
 * and text set through chained setters before one of three show methods. showNormalDialog only
 * shows it at half the screen width. showDialog and showDialogToActivity also post a task that,
 * 2000 ms later, dismisses the dialog, optionally starts an Intent and calls the success listener.
 * That task first checks, through the handler's weak reference, that the host activity still
 * exists, and any dismissal clears the handler's queue so an early close cancels it.
 */
package com.example.txassistant.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseActivity;
import com.example.txassistant.utils.ScreenUtils;

import java.lang.ref.WeakReference;

public class ErrorDialog extends RelativeLayout {
    private Context context;
    private MyHandler mHandler;

    private ImageView iv_icon;
    private TextView tv_des;
    private AlertDialog dialog;
    private SuccCallBackListenner succCallBackListenner;

    public interface SuccCallBackListenner {
        void OnSuccCallBack();
    }

    public ErrorDialog(BaseActivity context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(BaseActivity combinationGoodsActivity) {
        mHandler = new MyHandler(combinationGoodsActivity);
        View view = LayoutInflater.from(combinationGoodsActivity).inflate(R.layout.layout_error, null);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_des = (TextView) view.findViewById(R.id.tv_des);

        dialog = new AlertDialog.Builder(combinationGoodsActivity)
                .setView(view)
                .create();
        dialog.setCanceledOnTouchOutside(false);//点击dialog之外时不取消dialog的显示
        dialog.setCancelable(false);//点击回退键是否取消对话框显示  当前值false为点击不隐藏

        // A null token removes every pending runnable and message on this handler, so the delayed
        // dismiss, Intent start and listener call are dropped once the dialog closes by any route.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    public ErrorDialog setShowInApp() {
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        return this;
    }


    public ErrorDialog setIconType(int iconType) {
        iv_icon.setImageResource(iconType);
        return this;
    }

    public ErrorDialog setTv_des(String des) {
        // Null and empty text both display as an empty string.
        tv_des.setText(TextUtils.isEmpty(des) ? "" : des);
        return this;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog showNormalDialog() {
        if (context == null) {
            return dialog;
        }

        if (dialog != null) {
            dialog.show();
        }

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Half the screen width, e.g. 540 px on a 1080 px screen, with height following the
        // content.
        dialog.getWindow().setLayout((int) (screenWidth * 0.5), LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    public Dialog showDialog() {
        if (context == null) {
            return dialog;
        }

        if (dialog != null) {
            dialog.show();
        }

        // After 2000 ms the dialog closes itself and the listener runs, unless it was dismissed
        // first or the host activity is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isHostGone()) {
                    return;
                }
                dismissDialog();
                if (succCallBackListenner != null) {
                    succCallBackListenner.OnSuccCallBack();
                }
            }
        }, 2000);
        // Unlike the other two show methods, this one sizes the window to its content rather than
        // to half the screen width.
        setDialogWindow(context, dialog);
        return dialog;
    }

    public Dialog showDialogToActivity(final Intent intent) {
        if (context == null) {
            return dialog;
        }

        if (dialog != null) {
            dialog.show();
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isHostGone()) {
                    return;
                }
                dismissDialog();
                // A null intent only skips starting an activity; the listener is still called.
                if (intent != null) {
                    context.startActivity(intent);
                }
                if (succCallBackListenner != null) {
                    succCallBackListenner.OnSuccCallBack();
                }
            }
        }, 2000);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        dialog.getWindow().setLayout((int) (screenWidth * 0.5), LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void setDialogWindow(Context context, AlertDialog dialog) {
        Window dialogWindow = dialog.getWindow();
        // The transparent background leaves only the inflated layout's own drawing visible, and y
        // = 0 adds no vertical offset to the window's position.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getAttributes();

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        wl.y = 0;
        dialogWindow.setAttributes(wl);
    }

    public void setSuccCallBackListenner(SuccCallBackListenner succCallBackListenner) {
        this.succCallBackListenner = succCallBackListenner;
    }

    /**
     * True when the activity has been garbage collected or destroyed, in which case the delayed
     * task does nothing.
     */
    private boolean isHostGone() {
        BaseActivity activity = mHandler.weakReference.get();
        return activity == null || activity.isDestroyed();
    }

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * creates the dialog; weakReference is what isHostGone reads to see whether the activity still
     * exists.
     */
    private static class MyHandler extends Handler {
        Context context;
        WeakReference<BaseActivity> weakReference;

        public MyHandler(BaseActivity context) {
            this.context = context;
            weakReference = new WeakReference<>(context);
        }
    }
}
