/*
 * Inflates the password recovery layout with a FrameLayout root and keeps final references to its
 * submit button, a checkbox, a CountDownButtonView and three text fields. inflate always hands the
 * new root to bind. bind resolves the six ids in order and throws at the first missing one, so
 * every field of a returned binding is non-null. Each lookup result is assigned to a typed local,
 * so a view of the wrong class under one of these ids fails with ClassCastException.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;
import com.example.txassistant.weight.CountDownButtonView;

// ==================== 忘记密码页面 ViewBinding（自动生成） ====================
public final class ActivityForgetPwactivityBinding implements ViewBinding {

    // 根布局（最外层的 FrameLayout）
    private final FrameLayout rootView;

    // 下面全是布局里的控件，用来操作（获取输入、点击、倒计时等）
    public final AppCompatButton btnSubmit;          // 提交按钮
    public final AppCompatCheckBox cbEye;            // 眼睛按钮（显示/隐藏密码）
    public final CountDownButtonView downSend;       // 获取验证码按钮（倒计时）
    public final AppCompatEditText etAccount;        // 输入账号
    public final AppCompatEditText etNewPw;          // 输入新密码
    public final AppCompatEditText etSms;            // 输入验证码

    // 构造方法：自动绑定控件
    private ActivityForgetPwactivityBinding(
            FrameLayout rootView,
            AppCompatButton btnSubmit,
            AppCompatCheckBox cbEye,
            CountDownButtonView downSend,
            AppCompatEditText etAccount,
            AppCompatEditText etNewPw,
            AppCompatEditText etSms) {
        // Runs only from bind, once all six lookups have succeeded.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbEye = cbEye;
        this.downSend = downSend;
        this.etAccount = etAccount;
        this.etNewPw = etNewPw;
        this.etSms = etSms;
    }

    // 返回最外层布局
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received and cast.
        return rootView;
    }

    // --------------------------
    // 下面两个方法：加载布局
    // --------------------------
    @NonNull
    public static ActivityForgetPwactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPwactivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 加载布局文件 activity_forget_pwactivity.xml
        View root = inflater.inflate(R.layout.activity_forget_pwactivity, parent, false);
        // A non-null parent is required when attaching, because addView is called on it. Inflation
        // always passes false, so attaching happens only here.
        if (attachToParent) {
            parent.addView(root);
        }
        // 绑定控件
        return bind(root);
    }

    // --------------------------
    // 绑定布局里的每个控件（通过ID找到它）
    // --------------------------
    @NonNull
    public static ActivityForgetPwactivityBinding bind(@NonNull View rootView) {
        // id carries the value of the failing lookup out of the labeled block for the error
        // message.
        int id;
        missingId:
        {
            // 绑定 btn_submit（提交按钮）
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) break missingId;

            // 绑定 cb_eye（眼睛）
            id = R.id.cb_eye;
            AppCompatCheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
            if (cbEye == null) break missingId;

            // 绑定 down_send（验证码按钮）
            id = R.id.down_send;
            // The view with id down_send must be a CountDownButtonView or a subclass of it, or
            // this assignment throws ClassCastException.
            CountDownButtonView downSend = ViewBindings.findChildViewById(rootView, id);
            if (downSend == null) break missingId;

            // 绑定 et_account（账号输入框）
            id = R.id.et_account;
            AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) break missingId;

            // 绑定 et_new_pw（新密码）
            id = R.id.et_new_pw;
            AppCompatEditText etNewPw = ViewBindings.findChildViewById(rootView, id);
            if (etNewPw == null) break missingId;

            // 绑定 et_sms（验证码输入）
            id = R.id.et_sms;
            AppCompatEditText etSms = ViewBindings.findChildViewById(rootView, id);
            if (etSms == null) break missingId;

            // 所有控件绑定成功，返回对象
            return new ActivityForgetPwactivityBinding(
                    (FrameLayout) rootView, btnSubmit, cbEye, downSend, etAccount, etNewPw, etSms);
        }
        // 如果找不到控件，程序崩溃提示
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if et_sms is the only missing view, the message ends with id/et_sms. Missing
        // views after the first one in lookup order are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
