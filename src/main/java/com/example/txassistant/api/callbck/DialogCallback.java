/*
 * Shows a centered, cancelable loading dialog while a request runs, on top of JsonCallback's
 * parsing: the constructor builds the dialog, onStart shows it and onFinish dismisses it.
 */
package com.example.txassistant.api.callbck;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.txassistant.R;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private Dialog dialog;

    /**
     * A null activity leaves dialog null, so onStart and onFinish then do nothing.
     */
    private void initDialog(Activity activity) {
        if (activity == null)
            return;

        // 初始化局部load
        View LoadMore = LayoutInflater.from(activity).inflate(R.layout.load_data, null);
        dialog = new Dialog(activity, R.style.dialog_progress);
        dialog.setContentView(LoadMore);
        dialog.setCancelable(true);

        // 局部load居中
        Window window = dialog.getWindow();
        // The layout params are written back unchanged; only the gravity call centers the dialog.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    public DialogCallback(Activity activity) {
        super();
        initDialog(activity);
    }

    // 请求开始时弹出dialog
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing checks stop a repeated onStart from showing it twice and stop onFinish
        // from dismissing an already closed dialog.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    // 请求结束后关闭dialog
    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
