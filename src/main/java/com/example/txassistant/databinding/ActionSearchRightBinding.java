/*
 * Wraps the root of the action_search_right layout, binding no child views, only the root. Either
 * inflate overload builds the view tree and passes it to bind, which checks for null and casts it
 * to LinearLayout; getRoot returns that same object.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;

import java.util.Objects;

public final class ActionSearchRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActionSearchRightBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionSearchRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionSearchRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from the parent
        // without adding the view; adding happens below only on request, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.action_search_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionSearchRightBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new ActionSearchRightBinding((LinearLayout) rootView);
    }
}
