/*
 * Binds layout activity_plot_edit_for_map, a FrameLayout root with one FrameLayout child found by
 * R.id.fl_map and exposed as flMap. Both inflate overloads end in bind, and a missing fl_map makes
 * bind throw a NullPointerException naming that id.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPlotEditForMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root and a different view from it, although both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flMap;

  private ActivityPlotEditForMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMap) {
    this.rootView = rootView;
    this.flMap = flMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotEditForMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotEditForMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plot_edit_for_map, parent, false);
    // Without a parent, attachToParent must be false, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotEditForMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after fl_map has been found.
      return new ActivityPlotEditForMapBinding((FrameLayout) rootView, flMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
