/*
 * Inflates or binds the activity_commerce_info layout and exposes its LinearLayout root and ten
 * child views as public final fields. Both inflate overloads produce the view tree and pass it to
 * bind. bind finds each child by ID in a fixed order, throws a NullPointerException naming the
 * first absent one, and otherwise casts the root and builds the binding. Each binding holds ten
 * non-null views that stay fixed for its lifetime.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityCommerceInfoBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here; bind casts to that type and getRoot returns it as is.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatEditText etCertificateNumber;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etScope;

    @NonNull
    public final LinearLayout llCreateTime;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewTime;

    /**
     * Private, so instances come only from bind after every view has been found; the constructor
     * stores its arguments as given without checking them.
     */
    private ActivityCommerceInfoBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatButton btnConfirm,
                                        @NonNull AppCompatEditText etCertificateNumber,
                                        @NonNull AppCompatEditText etName,
                                        @NonNull AppCompatEditText etScope,
                                        @NonNull LinearLayout llCreateTime,
                                        @NonNull TextView tvCreateTime,
                                        @NonNull TextView tvMoney,
                                        @NonNull TextView tvNum,
                                        @NonNull TextView tvType,
                                        @NonNull View viewTime) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etCertificateNumber = etCertificateNumber;
        this.etName = etName;
        this.etScope = etScope;
        this.llCreateTime = llCreateTime;
        this.tvCreateTime = tvCreateTime;
        this.tvMoney = tvMoney;
        this.tvNum = tvNum;
        this.tvType = tvType;
        this.viewTime = viewTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommerceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is not attached; the
        // caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommerceInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so it supplies layout parameters only; the addView call
        // attaches the root and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_commerce_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommerceInfoBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the ID that failed,
        // giving the code after it one place to build the error.
        missingId: {
            // The lookups run in a fixed order beginning with btn_confirm; the first null stops
            // the search, so later IDs are never checked.
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_certificate_number;
            // The found view is cast to the declared type on assignment, so a view with this ID
            // but another class throws ClassCastException instead of taking the missing-ID path.
            AppCompatEditText etCertificateNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCertificateNumber == null) {
                break missingId;
            }

            id = R.id.et_name;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_scope;
            AppCompatEditText etScope = ViewBindings.findChildViewById(rootView, id);
            if (etScope == null) {
                break missingId;
            }

            id = R.id.ll_create_time;
            // ll_create_time and tv_create_time are looked up separately, so both must exist in
            // the layout for binding to succeed.
            LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (llCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // view_time is the tenth and last lookup; reaching the return means all ten were
            // found.
            id = R.id.view_time;
            View viewTime = ViewBindings.findChildViewById(rootView, id);
            if (viewTime == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new ActivityCommerceInfoBinding((LinearLayout) rootView, btnConfirm,
                    etCertificateNumber, etName, etScope, llCreateTime, tvCreateTime, tvMoney, tvNum,
                    tvType, viewTime);
        }
        // For example, if every view up to tv_num is found but tv_type is absent, id holds
        // R.id.tv_type, the message names it, and view_time is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
