/*
 * Inflates another map screen layout whose root is a FrameLayout, holding final references to
 * commit and stop buttons, a map container and three text views. Each inflate call feeds into
 * bind. bind checks the six ids one after another and throws if any is missing, so callers never
 * see a null field. The private constructor sets the fields once, and they are never reassigned.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

// ==================== 圈地页 ViewBinding ====================
// 作用：自动找到布局里的控件，绑定到变量，不用 findViewById
public final class ActivityEnclosureBinding implements ViewBinding {

    // 根布局（整个界面的最外层容器）
    private final FrameLayout rootView;

    // ================= 页面所有控件 =================
    /** 提交按钮 */
    public final AppCompatButton btnCommit;
    /** 停止按钮 */
    public final AppCompatButton btnStop;
    /** 地图容器 */
    public final FrameLayout flMap;
    /** 计数文字 */
    public final TextView tvCount;
    /** 间隔文字 */
    public final TextView tvInterval;
    /** 时间单位文字 */
    public final TextView tvTimeUnit;

    // 构造器：自动把XML里的控件赋值给变量
    private ActivityEnclosureBinding(
            FrameLayout rootView,
            AppCompatButton btnCommit,
            AppCompatButton btnStop,
            FrameLayout flMap,
            TextView tvCount,
            TextView tvInterval,
            TextView tvTimeUnit
    ) {
        // Called only from bind, with each argument already checked for null.
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnStop = btnStop;
        this.flMap = flMap;
        this.tvCount = tvCount;
        this.tvInterval = tvInterval;
        this.tvTimeUnit = tvTimeUnit;
    }

    /**
     * Returns the FrameLayout that bind received and cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    // 通用Inflate（给Activity用）
    @NonNull
    public static ActivityEnclosureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container-built layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    // 带父布局的Inflate
    @NonNull
    public static ActivityEnclosureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 1. 加载布局 activity_enclosure.xml
        View root = inflater.inflate(R.layout.activity_enclosure, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // 2. 绑定控件
        return bind(root);
    }

    @NonNull
    public static ActivityEnclosureBinding bind(@NonNull View rootView) {
        // After a break, id keeps the value of the lookup that returned null, which the throw then
        // reports.
        int id;
        missingId:
        {
            // 绑定提交按钮
            id = R.id.btn_commit;
            AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) break missingId;

            // 绑定停止按钮
            id = R.id.btn_stop;
            AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) break missingId;

            // 绑定地图容器
            id = R.id.fl_map;
            // A view with id fl_map must be a FrameLayout; otherwise the generic lookup's result
            // fails its cast when assigned here.
            FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
            if (flMap == null) break missingId;

            // 绑定计数文字
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) break missingId;

            // 绑定间隔文字
            id = R.id.tv_interval;
            TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvInterval == null) break missingId;

            // 绑定时间单位文字
            id = R.id.tv_time_unit;
            TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeUnit == null) break missingId;

            // 全部绑定成功，返回对象
            return new ActivityEnclosureBinding(
                    (FrameLayout) rootView,
                    btnCommit,
                    btnStop,
                    flMap,
                    tvCount,
                    tvInterval,
                    tvTimeUnit
            );
        }
        // 任意控件找不到，直接崩溃
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with btn_commit present and btn_stop missing, the block ends at the second
        // check, and the message ends with id/btn_stop.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
