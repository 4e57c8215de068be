/*
 * Inflates or binds the activity_base_info_manage layout, whose root is a FrameLayout, and exposes
 * 17 child views as public final fields. Both inflate overloads produce the view tree and pass it
 * to bind. bind finds every child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Only when all 17 are found does bind cast
 * the root and call the private constructor, so every binding it returns holds a full set of
 * non-null views.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityBaseInfoManageBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, so bind casts to that type and getRoot returns it without a
     * further cast.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is final and set once from bind's results, so a binding keeps
     * pointing at the views that existed when it was built.
     */
    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatEditText etContacts;

    @NonNull
    public final AppCompatEditText etDeptName;

    @NonNull
    public final AppCompatEditText etDetailAdress;

    @NonNull
    public final AppCompatEditText etLatitude;

    @NonNull
    public final AppCompatEditText etLicenseMark;

    @NonNull
    public final AppCompatEditText etLongitude;

    @NonNull
    public final AppCompatEditText etMobile;

    @NonNull
    public final LinearLayout llDeptApprovalName;

    @NonNull
    public final LinearLayout llMergerName;

    @NonNull
    public final TextView tvDeptApprovalName;

    @NonNull
    public final TextView tvEnterpriseType;

    @NonNull
    public final TextView tvManagerType;

    @NonNull
    public final TextView tvMergerName;

    @NonNull
    public final TextView tvSubjectType;

    @NonNull
    public final View viewDeptApprovalName;

    @NonNull
    public final View viewMergerName;

    /**
     * Private, so instances come only through bind, which has already checked every argument for
     * null; the constructor itself stores what it is given without checks.
     */
    private ActivityBaseInfoManageBinding(@NonNull FrameLayout rootView,
                                          @NonNull AppCompatButton btnConfirm,
                                          @NonNull AppCompatEditText etContacts,
                                          @NonNull AppCompatEditText etDeptName,
                                          @NonNull AppCompatEditText etDetailAdress,
                                          @NonNull AppCompatEditText etLatitude,
                                          @NonNull AppCompatEditText etLicenseMark,
                                          @NonNull AppCompatEditText etLongitude,
                                          @NonNull AppCompatEditText etMobile,
                                          @NonNull LinearLayout llDeptApprovalName,
                                          @NonNull LinearLayout llMergerName,
                                          @NonNull TextView tvDeptApprovalName,
                                          @NonNull TextView tvEnterpriseType,
                                          @NonNull TextView tvManagerType,
                                          @NonNull TextView tvMergerName,
                                          @NonNull TextView tvSubjectType,
                                          @NonNull View viewDeptApprovalName,
                                          @NonNull View viewMergerName) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContacts = etContacts;
        this.etDeptName = etDeptName;
        this.etDetailAdress = etDetailAdress;
        this.etLatitude = etLatitude;
        this.etLicenseMark = etLicenseMark;
        this.etLongitude = etLongitude;
        this.etMobile = etMobile;
        this.llDeptApprovalName = llDeptApprovalName;
        this.llMergerName = llMergerName;
        this.tvDeptApprovalName = tvDeptApprovalName;
        this.tvEnterpriseType = tvEnterpriseType;
        this.tvManagerType = tvManagerType;
        this.tvMergerName = tvMergerName;
        this.tvSubjectType = tvSubjectType;
        this.viewDeptApprovalName = viewDeptApprovalName;
        this.viewMergerName = viewMergerName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere; the caller must add it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseInfoManageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so it supplies layout parameters only; the addView call
        // attaches the root and, when attachToParent is true, requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base_info_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseInfoManageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one exit: a break leaves id set to the ID that
        // failed, and the code after the block turns it into the error.
        missingId: {
            // The lookups run in a fixed order starting with btn_confirm; the first null ends the
            // search, so only one absent ID is ever reported even if several are absent.
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_contacts;
            // The found view is cast to the declared type on assignment, so a view with this ID
            // but another class throws ClassCastException rather than reaching the missing-ID
            // path.
            AppCompatEditText etContacts = ViewBindings.findChildViewById(rootView, id);
            if (etContacts == null) {
                break missingId;
            }

            id = R.id.et_dept_name;
            AppCompatEditText etDeptName = ViewBindings.findChildViewById(rootView, id);
            if (etDeptName == null) {
                break missingId;
            }

            id = R.id.et_detail_adress;
            AppCompatEditText etDetailAdress = ViewBindings.findChildViewById(rootView, id);
            if (etDetailAdress == null) {
                break missingId;
            }

            id = R.id.et_latitude;
            AppCompatEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
            if (etLatitude == null) {
                break missingId;
            }

            id = R.id.et_license_mark;
            AppCompatEditText etLicenseMark = ViewBindings.findChildViewById(rootView, id);
            if (etLicenseMark == null) {
                break missingId;
            }

            id = R.id.et_longitude;
            AppCompatEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
            if (etLongitude == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.ll_dept_approval_name;
            LinearLayout llDeptApprovalName = ViewBindings.findChildViewById(rootView, id);
            if (llDeptApprovalName == null) {
                break missingId;
            }

            id = R.id.ll_merger_name;
            LinearLayout llMergerName = ViewBindings.findChildViewById(rootView, id);
            if (llMergerName == null) {
                break missingId;
            }

            id = R.id.tv_dept_approval_name;
            TextView tvDeptApprovalName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeptApprovalName == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_type;
            TextView tvEnterpriseType = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseType == null) {
                break missingId;
            }

            id = R.id.tv_manager_type;
            TextView tvManagerType = ViewBindings.findChildViewById(rootView, id);
            if (tvManagerType == null) {
                break missingId;
            }

            id = R.id.tv_merger_name;
            TextView tvMergerName = ViewBindings.findChildViewById(rootView, id);
            if (tvMergerName == null) {
                break missingId;
            }

            id = R.id.tv_subject_type;
            TextView tvSubjectType = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectType == null) {
                break missingId;
            }

            id = R.id.view_dept_approval_name;
            View viewDeptApprovalName = ViewBindings.findChildViewById(rootView, id);
            if (viewDeptApprovalName == null) {
                break missingId;
            }

            // This is the last of the 17 lookups; reaching the return below means every required
            // view was found.
            id = R.id.view_merger_name;
            View viewMergerName = ViewBindings.findChildViewById(rootView, id);
            if (viewMergerName == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root of the wrong type passes every
            // lookup and then fails here with ClassCastException.
            return new ActivityBaseInfoManageBinding((FrameLayout) rootView, btnConfirm, etContacts,
                    etDeptName, etDetailAdress, etLatitude, etLicenseMark, etLongitude, etMobile,
                    llDeptApprovalName, llMergerName, tvDeptApprovalName, tvEnterpriseType,
                    tvManagerType, tvMergerName, tvSubjectType, viewDeptApprovalName,
                    viewMergerName);
        }
        // For example, if every view up to tv_subject_type is found but view_dept_approval_name is
        // absent, id holds R.id.view_dept_approval_name, and view_merger_name is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
