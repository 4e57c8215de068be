/*
 * Inflates the department completion layout and keeps final references to four LinearLayout cards,
 * a department name text and a toggle text. inflate always routes the new root through bind. bind
 * looks up the six ids in order and throws at the first absent one, so a returned binding never
 * has a null field. The root must be a LinearLayout, because bind casts it.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

// ==================== 完善部门页 ViewBinding ====================
// 这个类的作用：自动把 activity_dept_perfect.xml 里的控件找出来，保存到变量里
// 不用 findViewById，直接用 binding.xxx 就能操作控件
public final class ActivityDeptPerfectBinding implements ViewBinding {

    // 1. 根布局（就是最外层的 LinearLayout）
    private final LinearLayout rootView;

    // --------------------------
    // 2. 页面所有控件（来自 activity_dept_perfect.xml）
    // --------------------------
    public final LinearLayout ll1;          // 卡片 ll_1
    public final LinearLayout ll4;          // 卡片 ll_4
    public final LinearLayout ll5;          // 卡片 ll_5
    public final LinearLayout ll6;          // 卡片 ll_6
    public final TextView tvDeptName;       // 显示部门名称的文本
    public final TextView tvToggle;         // 切换按钮

    // 构造方法：自动把控件绑定到变量里
    private ActivityDeptPerfectBinding(
            LinearLayout rootView,
            LinearLayout ll1, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6,
            TextView tvDeptName, TextView tvToggle) {
        // The constructor is private, so instances come only from bind, after every view has been
        // checked.
        this.rootView = rootView;
        this.ll1 = ll1;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.tvDeptName = tvDeptName;
        this.tvToggle = tvToggle;
    }

    // 返回完整的根布局
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, not a new one.
        return rootView;
    }

    // --------------------------
    // 3. 加载布局 → 生成 ViewBinding
    // --------------------------
    @NonNull
    public static ActivityDeptPerfectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes get no container to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeptPerfectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 把 XML 布局变成 View（R.layout.xxx 是资源 id）
        View root = inflater.inflate(R.layout.activity_dept_perfect, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        // Inflation itself never attaches, so the root goes through the same bind path either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // 绑定所有控件
        return bind(root);
    }

    // --------------------------
    // 4. 绑定控件：ID → 变成变量
    // --------------------------
    @NonNull
    public static ActivityDeptPerfectBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the code after the block can name the view that was missing.
        int id;
        missingId:
        {
            // 绑定 ll_1
            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) break missingId;

            // 绑定 ll_4
            id = R.id.ll_4;
            LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) break missingId;

            // 绑定 ll_5
            id = R.id.ll_5;
            LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
            if (ll5 == null) break missingId;

            // 绑定 ll_6
            id = R.id.ll_6;
            LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
            if (ll6 == null) break missingId;

            // 绑定 tv_dept_name（部门名称）
            id = R.id.tv_dept_name;
            TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeptName == null) break missingId;

            // 绑定 tv_toggle（切换按钮）
            id = R.id.tv_toggle;
            TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvToggle == null) break missingId;

            // 全部绑定成功，返回对象
            return new ActivityDeptPerfectBinding(
                    (LinearLayout) rootView, ll1, ll4, ll5, ll6, tvDeptName, tvToggle);
        }
        // 如果找不到控件，直接崩溃提示
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if tv_toggle is the only missing view, the five earlier checks pass, id is
        // R.id.tv_toggle, and the message ends with id/tv_toggle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
