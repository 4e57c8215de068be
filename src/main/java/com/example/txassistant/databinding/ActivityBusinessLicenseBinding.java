/*
 * Inflates or binds the activity_business_license layout, exposing its FrameLayout root, a button
 * and an image view. The inflate overloads create the view tree and hand it to bind. bind requires
 * btn_submit and then iv_business, and throws naming the first that is absent.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityBusinessLicenseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ImageView ivBusiness;

    private ActivityBusinessLicenseBinding(@NonNull FrameLayout rootView,
                                           @NonNull AppCompatButton btnSubmit, @NonNull ImageView ivBusiness) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivBusiness = ivBusiness;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here; actual attachment happens in the
        // addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_business_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusinessLicenseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block with id set to the ID that
        // failed, so the message after it names that view.
        missingId: {
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.iv_business;
            ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
            if (ivBusiness == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both lookups succeed, so a root of
            // another type fails here rather than earlier.
            return new ActivityBusinessLicenseBinding((FrameLayout) rootView, btnSubmit, ivBusiness);
        }
        // For example, if btn_submit is absent, the message names it and iv_business is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
