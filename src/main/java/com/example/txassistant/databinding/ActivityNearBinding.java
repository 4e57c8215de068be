/*
 * Wraps the activity_near layout, whose binding keeps only its ConstraintLayout root and no child
 * views. The inflate overloads inflate the layout and pass the new view to bind, which checks it
 * is not null and casts it; getRoot returns the stored root.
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

public final class ActivityNearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNearBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityNearBinding((ConstraintLayout) rootView);
  }
}
