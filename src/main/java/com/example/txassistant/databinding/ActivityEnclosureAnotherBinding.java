/*
 * Inflates a map screen layout with a FrameLayout root and keeps final references to its three
 * buttons, the map container, a location icon and three text views. Both inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and hand it to bind. bind looks up eight
 * ids in a fixed order and throws at the first one it cannot find, so every field of a returned
 * binding is non-null. Nothing is placed into the map container here.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

// ==================== 圈地页 ViewBinding ====================
// 作用：绑定布局里的地图容器、定位图标、取消、清空、下一步、面积信息
public final class ActivityEnclosureAnotherBinding implements ViewBinding {

    // 根布局
    private final FrameLayout rootView;

    // ================= 页面所有控件（从布局文件 activity_enclosure_another.xml 自动绑定） =================
    /** 取消按钮 */
    public final AppCompatButton btnCancel;
    /** 清空按钮 */
    public final AppCompatButton btnClear;
    /** 下一步按钮 */
    public final AppCompatButton btnNext;
    /** 地图容器 */
    public final FrameLayout flMap;
    /** 定位图标 */
    public final ImageView ivLocation;
    /** 面积文字 */
    public final TextView tvArea;
    /** 亩数文字 */
    public final TextView tvMu;
    /** 周长文字 */
    public final TextView tvZc;

    // 构造器：自动把XML里的控件赋值给变量
    private ActivityEnclosureAnotherBinding(
            FrameLayout rootView,
            AppCompatButton btnCancel,
            AppCompatButton btnClear,
            AppCompatButton btnNext,
            FrameLayout flMap,
            ImageView ivLocation,
            TextView tvArea,
            TextView tvMu,
            TextView tvZc
    ) {
        // These assignments run only from bind, once all eight lookups have returned non-null
        // views.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.btnNext = btnNext;
        this.flMap = flMap;
        this.ivLocation = ivLocation;
        this.tvArea = tvArea;
        this.tvMu = tvMu;
        this.tvZc = tvZc;
    }

    /**
     * Narrows the View return type declared by ViewBinding to FrameLayout, so callers get the
     * container type without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    // 通用Inflate（给Activity用）
    @NonNull
    public static ActivityEnclosureAnotherBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    // 带父布局的Inflate
    @NonNull
    public static ActivityEnclosureAnotherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 1. 加载布局 activity_enclosure_another.xml
        View root = inflater.inflate(R.layout.activity_enclosure_another, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // The root is added before bind runs, so it stays in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // 2. 绑定控件
        return bind(root);
    }

    /**
     * bind inflates nothing. It can wrap any existing FrameLayout that contains all eight ids,
     * such as one inflated by other code.
     */
    @NonNull
    public static ActivityEnclosureAnotherBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out to the throw below, with id still set to the id that
        // failed.
        missingId:
        {
            // 绑定 取消按钮
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;

            // 绑定 清空按钮
            id = R.id.btn_clear;
            AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) break missingId;

            // 绑定 下一步按钮
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) break missingId;

            // 绑定 地图容器
            id = R.id.fl_map;
            FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
            if (flMap == null) break missingId;

            // 绑定 定位图标
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) break missingId;

            // 绑定 面积文字
            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) break missingId;

            // 绑定 亩数文字
            id = R.id.tv_mu;
            TextView tvMu = ViewBindings.findChildViewById(rootView, id);
            if (tvMu == null) break missingId;

            // 绑定 周长文字
            id = R.id.tv_zc;
            TextView tvZc = ViewBindings.findChildViewById(rootView, id);
            // Last check: if only tv_zc is missing, id is R.id.tv_zc when the block is left.
            if (tvZc == null) break missingId;

            // 全部绑定成功，返回对象
            return new ActivityEnclosureAnotherBinding(
                    (FrameLayout) rootView,
                    btnCancel,
                    btnClear,
                    btnNext,
                    flMap,
                    ivLocation,
                    tvArea,
                    tvMu,
                    tvZc
            );
        }
        // 任意控件找不到，直接崩溃
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing id in lookup order. For example, if both the
        // clear and next buttons are absent, it ends with id/btn_clear.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
