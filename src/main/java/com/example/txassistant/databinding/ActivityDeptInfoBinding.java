/*
 * Inflates the department contact form and keeps direct references to its confirm button, four
 * text fields and icon preview, so a screen can read and fill them without repeated lookups. Both
 * inflate overloads end in bind. bind resolves each required id under the root in a fixed order
 * and builds an instance only when all six are found; otherwise it throws, naming the first absent
 * id. The root must be a LinearLayout, because bind casts it. An instance holds nothing beyond
 * these final references, which the private constructor sets once.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

// ============================================================================================
// ✅ 部门基础信息录入页（activity_dept_info.xml）
// ✅ 作用：显示并录入部门的【手机、邮箱、网址、微信、部门图标】
// ✅ 本类由 ViewBinding 自动生成，用来快速绑定布局控件，替代 findViewById
// ============================================================================================
public final class ActivityDeptInfoBinding implements ViewBinding {

    // ✅ 是整个布局的最外层容器
    private final LinearLayout rootView;

    // 以下 6 个控件，是部门信息页面需要绑定的控件
    // 这些字段名称 = 布局里对应的 id！

    /** 确认按钮（提交信息） */
    public final AppCompatButton btnConfirm;

    /** 邮箱输入框 */
    public final AppCompatEditText etEmail;

    /** 手机输入框 */
    public final AppCompatEditText etMobile;

    /** 网址输入框 */
    public final AppCompatEditText etWebsite;

    /** 微信输入框 */
    public final AppCompatEditText etWechat;

    /** 部门图标预览 */
    public final ImageView ivIcon;

    // ============================================================================================
    // 构造函数：完成所有控件的赋值（由 bind 调用）
    // ============================================================================================
    private ActivityDeptInfoBinding(
            LinearLayout rootView,
            AppCompatButton btnConfirm,
            AppCompatEditText etEmail,
            AppCompatEditText etMobile,
            AppCompatEditText etWebsite,
            AppCompatEditText etWechat,
            ImageView ivIcon
    ) {
        // Each reference is final and assigned only here, so a binding never mixes views from two
        // inflations. bind has already checked that none of these arguments is null.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etWebsite = etWebsite;
        this.etWechat = etWechat;
        this.ivIcon = ivIcon;
    }

    // ============================================================================================
    // 获取根布局
    // ============================================================================================
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns exactly the LinearLayout that was passed to bind, ready to hand to
        // setContentView or to add to a container.
        return rootView;
    }

    // ============================================================================================
    // 不传 parent 的写法
    // ============================================================================================
    @NonNull
    public static ActivityDeptInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params from a container for the root.
        // Use the three-argument form when the view will sit inside a known ViewGroup.
        return inflate(inflater, null, false);
    }

    // ============================================================================================
    // 传 parent 的写法，可选择是否添加到父容器
    // ============================================================================================
    @NonNull
    public static ActivityDeptInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 1. 加载布局 activity_dept_info.xml → 变成真实的 View
        View root = inflater.inflate(R.layout.activity_dept_info, parent, false);

        // 2. 如果需要添加到父容器，就添加
        if (attachToParent) {
            // Inflation above always passes false for attaching, so adding happens only here.
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly. Passing parent to inflate still lets the root's layout parameters be
            // built for that container.
            parent.addView(root);
        }

        // 3. 把布局里的控件，一个一个绑定到成员变量上
        return bind(root);
    }

    // ============================================================================================
    // 绑定控件（findViewById）—— ViewBinding 只是自动化这个过程
    // 不会创建 View，只负责“绑定”
    // ============================================================================================
    @NonNull
    public static ActivityDeptInfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id whose
        // lookup failed, and the throw below can report it.
        int id;
        // A failed lookup breaks out of this block instead of returning, so every failure reaches
        // the single throw at the end. Lookups stop at the first missing view, and later ids are
        // never checked.
        missingId:
        {
            // ✅ 绑定：提交按钮 btn_confirm
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) break missingId;

            // ✅ 绑定：邮箱 et_email
            id = R.id.et_email;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) break missingId;

            // ✅ 绑定：手机 et_mobile
            id = R.id.et_mobile;
            AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) break missingId;

            // ✅ 绑定：网址 et_website
            id = R.id.et_website;
            AppCompatEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
            if (etWebsite == null) break missingId;

            // ✅ 绑定：微信 et_wechat
            id = R.id.et_wechat;
            AppCompatEditText etWechat = ViewBindings.findChildViewById(rootView, id);
            if (etWechat == null) break missingId;

            // ✅ 绑定：部门图标 iv_icon
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            // If only the icon is absent and the five earlier views exist, id is R.id.iv_icon at
            // the break, and the exception names iv_icon.
            if (ivIcon == null) break missingId;

            // 👇 全部绑定完成 → 返回实例
            return new ActivityDeptInfoBinding(
                    (LinearLayout) rootView,
                    btnConfirm,
                    etEmail,
                    etMobile,
                    etWebsite,
                    etWechat,
                    ivIcon
            );
        }
        // 如果少绑定任何一个控件，直接报错
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full resource name; for example, when the email field is the
        // first missing view, the message ends in id/et_email. The String may share the name
        // missingId with the label because Java keeps labels in a separate namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
