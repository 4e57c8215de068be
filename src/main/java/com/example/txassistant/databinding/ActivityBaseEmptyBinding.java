/*
 * Inflates or binds the activity_base_empty layout and exposes its root plus three child views
 * found by ID. inflate builds the tree and hands it to bind; bind looks up each required child in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * The root serves as llContentT too, so both fields refer to one object.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityBaseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContentT;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final View viewStatusbar;

    private ActivityBaseEmptyBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout llContentT, @NonNull RelativeLayout rlBottom,
                                     @NonNull RelativeLayout rlTitlebar, @NonNull View viewStatusbar) {
        this.rootView = rootView;
        this.llContentT = llContentT;
        this.rlBottom = rlBottom;
        this.rlTitlebar = rlTitlebar;
        this.viewStatusbar = viewStatusbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root the parent's layout parameters while
        // leaving attachment to the explicit addView below; attachToParent true with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.activity_base_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labeled block by break with id still holding the ID that
        // failed, so the shared error path after it can report that ID.
        missingId: {
            // llContentT is the root itself, not a child; a root that is not a LinearLayout throws
            // ClassCastException here, before any lookup runs.
            LinearLayout llContentT = (LinearLayout) rootView;

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_titlebar;
            RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitlebar == null) {
                break missingId;
            }

            id = R.id.view_statusbar;
            View viewStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusbar == null) {
                break missingId;
            }

            return new ActivityBaseEmptyBinding((LinearLayout) rootView, llContentT, rlBottom,
                    rlTitlebar, viewStatusbar);
        }
        // For example, if rl_bottom and rl_titlebar are found but view_statusbar is not, id still
        // holds R.id.view_statusbar and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
