/*
 * Gives typed access to the activity_label_dis layout, which exposes no child views, only its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or wrap an already inflated view with bind directly;
 * getRoot then hands back that same root view.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;

public final class ActivityLabelDisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLabelDisBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelDisBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityLabelDisBinding((ConstraintLayout) rootView);
  }
}
