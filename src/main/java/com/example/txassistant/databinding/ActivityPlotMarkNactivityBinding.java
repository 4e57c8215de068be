/*
 * Gives typed, ready-made references to fifteen views of the activity_plot_mark_nactivity layout
 * plus its FrameLayout root. Callers obtain an instance either from an inflate method, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root they
 * already hold. bind looks up every child view by resource ID, and only when all of them are found
 * does it create an instance through the private constructor; otherwise it throws. After
 * construction nothing changes, since every field is final.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPlotMarkNactivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable from outside only through getRoot; bind requires it to
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatCheckBox checkboxXc;

  @NonNull
  public final AppCompatCheckBox checkboxYd;

  @NonNull
  public final AppCompatEditText etInterval;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flXc;

  @NonNull
  public final FrameLayout flYd;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivXc;

  @NonNull
  public final ImageView ivYd;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTimeUnit;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field
   * points at a view that was actually found; it does nothing but store its arguments.
   */
  private ActivityPlotMarkNactivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatCheckBox checkboxXc,
      @NonNull AppCompatCheckBox checkboxYd, @NonNull AppCompatEditText etInterval,
      @NonNull FrameLayout flMap, @NonNull FrameLayout flXc, @NonNull FrameLayout flYd,
      @NonNull ImageView ivLocation, @NonNull ImageView ivXc, @NonNull ImageView ivYd,
      @NonNull LinearLayout llBotton, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTimeUnit, @NonNull TextView tvSetting, @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.checkboxXc = checkboxXc;
    this.checkboxYd = checkboxYd;
    this.etInterval = etInterval;
    this.flMap = flMap;
    this.flXc = flXc;
    this.flYd = flYd;
    this.ivLocation = ivLocation;
    this.ivXc = ivXc;
    this.ivYd = ivYd;
    this.llBotton = llBotton;
    this.llSetting = llSetting;
    this.llTimeUnit = llTimeUnit;
    this.tvSetting = tvSetting;
    this.tvTimeUnit = tvTimeUnit;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityPlotMarkNactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotMarkNactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params for the root,
    // and it makes inflate return the new root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_plot_mark_nactivity, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotMarkNactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor call,
    // leaving id holding the ID that was not found. Example: if btn_start and checkbox_xc are
    // found but checkbox_yd is not, id equals R.id.checkbox_yd at the break, and the remaining
    // twelve lookups never run.
    missingId: {
      id = R.id.btn_start;
      // findChildViewById searches beneath rootView and returns null when no view has the ID; a
      // view that has the ID but is not an AppCompatButton fails the assignment with
      // ClassCastException instead of taking the missing-view path.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.checkbox_xc;
      AppCompatCheckBox checkboxXc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxXc == null) {
        break missingId;
      }

      id = R.id.checkbox_yd;
      AppCompatCheckBox checkboxYd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxYd == null) {
        break missingId;
      }

      id = R.id.et_interval;
      AppCompatEditText etInterval = ViewBindings.findChildViewById(rootView, id);
      if (etInterval == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.fl_xc;
      FrameLayout flXc = ViewBindings.findChildViewById(rootView, id);
      if (flXc == null) {
        break missingId;
      }

      id = R.id.fl_yd;
      FrameLayout flYd = ViewBindings.findChildViewById(rootView, id);
      if (flYd == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_xc;
      ImageView ivXc = ViewBindings.findChildViewById(rootView, id);
      if (ivXc == null) {
        break missingId;
      }

      id = R.id.iv_yd;
      ImageView ivYd = ViewBindings.findChildViewById(rootView, id);
      if (ivYd == null) {
        break missingId;
      }

      id = R.id.ll_botton;
      LinearLayout llBotton = ViewBindings.findChildViewById(rootView, id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_time_unit;
      LinearLayout llTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (llTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ActivityPlotMarkNactivityBinding((FrameLayout) rootView, btnStart, checkboxXc,
          checkboxYd, etInterval, flMap, flXc, flYd, ivLocation, ivXc, ivYd, llBotton, llSetting,
          llTimeUnit, tvSetting, tvTimeUnit);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
