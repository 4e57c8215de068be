/*
 * Inflates a layout with a FrameLayout root and keeps final references to two LinearLayouts, three
 * RelativeLayouts and four TextViews found by id. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, and pass it to bind. bind looks up the nine ids
 * in a fixed order and throws at the first one it cannot find, so every field of a returned
 * instance is non-null.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * Holds only final view references. Instances come solely from the private constructor, reached
 * through bind.
 */
public final class ActivityHomeMarkerBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearchNear;

  @NonNull
  public final LinearLayout llSearchPoint;

  @NonNull
  public final RelativeLayout toPerfect;

  @NonNull
  public final RelativeLayout toPlotMarker;

  @NonNull
  public final RelativeLayout toPointMarker;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvDeptName1;

  @NonNull
  public final TextView tvDeptName2;

  @NonNull
  public final TextView tvDeptName3;

  /**
   * Called only from bind, after all nine lookups have returned non-null views.
   */
  private ActivityHomeMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearchNear, @NonNull LinearLayout llSearchPoint,
      @NonNull RelativeLayout toPerfect, @NonNull RelativeLayout toPlotMarker,
      @NonNull RelativeLayout toPointMarker, @NonNull TextView tvDeptName,
      @NonNull TextView tvDeptName1, @NonNull TextView tvDeptName2,
      @NonNull TextView tvDeptName3) {
    this.rootView = rootView;
    this.llSearchNear = llSearchNear;
    this.llSearchPoint = llSearchPoint;
    this.toPerfect = toPerfect;
    this.toPlotMarker = toPlotMarker;
    this.toPointMarker = toPointMarker;
    this.tvDeptName = tvDeptName;
    this.tvDeptName1 = tvDeptName1;
    this.tvDeptName2 = tvDeptName2;
    this.tvDeptName3 = tvDeptName3;
  }

  /**
   * Returns the root that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_marker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMarkerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives a break and names the failing
    // lookup.
    int id;
    // Each null result breaks out of this block, skipping the constructor and reaching the single
    // throw below.
    missingId: {
      id = R.id.ll_search_near;
      LinearLayout llSearchNear = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNear == null) {
        break missingId;
      }

      id = R.id.ll_search_point;
      LinearLayout llSearchPoint = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPoint == null) {
        break missingId;
      }

      id = R.id.to_perfect;
      RelativeLayout toPerfect = ViewBindings.findChildViewById(rootView, id);
      if (toPerfect == null) {
        break missingId;
      }

      id = R.id.to_plot_marker;
      RelativeLayout toPlotMarker = ViewBindings.findChildViewById(rootView, id);
      if (toPlotMarker == null) {
        break missingId;
      }

      id = R.id.to_point_marker;
      RelativeLayout toPointMarker = ViewBindings.findChildViewById(rootView, id);
      if (toPointMarker == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_dept_name1;
      TextView tvDeptName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName1 == null) {
        break missingId;
      }

      id = R.id.tv_dept_name2;
      TextView tvDeptName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName2 == null) {
        break missingId;
      }

      // The last lookup: if only tv_dept_name3 is absent, id is R.id.tv_dept_name3 when the block
      // is left.
      id = R.id.tv_dept_name3;
      TextView tvDeptName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if all nine
      // children were found.
      return new ActivityHomeMarkerBinding((FrameLayout) rootView, llSearchNear, llSearchPoint,
          toPerfect, toPlotMarker, toPointMarker, tvDeptName, tvDeptName1, tvDeptName2, tvDeptName3
          );
    }
    // Example: if to_perfect is the first missing view, the message ends with id/to_perfect. The
    // String and the label may both be called missingId because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
