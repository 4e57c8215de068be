/*
 * Gives typed references to twenty-nine views of the activity_plot_scope layout, among them text
 * fields, image toggles, row containers and two plain View lines, plus its FrameLayout root. An
 * inflate method inflates the layout and passes the root to bind; alternatively, bind can be
 * called directly on an existing root. bind checks each ID in a fixed order and builds an instance
 * only when every view is present, so a constructed binding never holds a null field. The fields
 * are final and public, so callers read the views directly, and the binding itself holds no other
 * state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPlotScopeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot; bind casts the view it receives to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView rather than a button type, so only TextView members are reachable through
   * it, and the view found under btn_again must be a TextView or its assignment in bind fails.
   */
  @NonNull
  public final TextView btnAgain;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatEditText etPlotNote;

  @NonNull
  public final FrameLayout flMap;

  /**
   * The numbered pairs ivBasePoint1/ivBasePoint2, ivMember1/ivMember2 and ivPlotType1/ivPlotType2
   * are separate views, each with its own ID; bind fails if any one of the six is absent.
   */
  @NonNull
  public final AppCompatImageView ivBasePoint1;

  @NonNull
  public final AppCompatImageView ivBasePoint2;

  @NonNull
  public final AppCompatImageView ivMember1;

  @NonNull
  public final AppCompatImageView ivMember2;

  @NonNull
  public final AppCompatImageView ivPlotType1;

  @NonNull
  public final AppCompatImageView ivPlotType2;

  @NonNull
  public final LinearLayout llBasePoint;

  @NonNull
  public final LinearLayout llCompute;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llPlotName;

  @NonNull
  public final LinearLayout llPlotNote;

  @NonNull
  public final LinearLayout llPlotType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBasePointName;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMu;

  @NonNull
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvPlotName;

  @NonNull
  public final TextView tvPlotTypeName;

  @NonNull
  public final TextView tvZc;

  /**
   * Declared as plain View, so any view class in the layout satisfies the lookup, but only View
   * members such as visibility are available without a cast.
   */
  @NonNull
  public final View viewLineBp;

  @NonNull
  public final View viewPlotNoteLine;

  /**
   * Private so that bind is the only producer of instances; it performs no checks of its own and
   * relies on bind having found every argument.
   */
  private ActivityPlotScopeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAgain,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etNote,
      @NonNull AppCompatEditText etPlotNote, @NonNull FrameLayout flMap,
      @NonNull AppCompatImageView ivBasePoint1, @NonNull AppCompatImageView ivBasePoint2,
      @NonNull AppCompatImageView ivMember1, @NonNull AppCompatImageView ivMember2,
      @NonNull AppCompatImageView ivPlotType1, @NonNull AppCompatImageView ivPlotType2,
      @NonNull LinearLayout llBasePoint, @NonNull LinearLayout llCompute,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llPlotName,
      @NonNull LinearLayout llPlotNote, @NonNull LinearLayout llPlotType,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvBasePointName,
      @NonNull TextView tvDeptName, @NonNull TextView tvMember, @NonNull TextView tvMu,
      @NonNull TextView tvPlotCode, @NonNull TextView tvPlotName, @NonNull TextView tvPlotTypeName,
      @NonNull TextView tvZc, @NonNull View viewLineBp, @NonNull View viewPlotNoteLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnSubmit = btnSubmit;
    this.etNote = etNote;
    this.etPlotNote = etPlotNote;
    this.flMap = flMap;
    this.ivBasePoint1 = ivBasePoint1;
    this.ivBasePoint2 = ivBasePoint2;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.ivPlotType1 = ivPlotType1;
    this.ivPlotType2 = ivPlotType2;
    this.llBasePoint = llBasePoint;
    this.llCompute = llCompute;
    this.llMember = llMember;
    this.llPlotName = llPlotName;
    this.llPlotNote = llPlotNote;
    this.llPlotType = llPlotType;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvBasePointName = tvBasePointName;
    this.tvDeptName = tvDeptName;
    this.tvMember = tvMember;
    this.tvMu = tvMu;
    this.tvPlotCode = tvPlotCode;
    this.tvPlotName = tvPlotName;
    this.tvPlotTypeName = tvPlotTypeName;
    this.tvZc = tvZc;
    this.viewLineBp = viewLineBp;
    this.viewPlotNoteLine = viewPlotNoteLine;
  }

  /**
   * Returns the FrameLayout that bind received, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the returned root has no parent-supplied
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPlotScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent; a non-null
    // parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_plot_scope, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotScopeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any lookup jumps past the constructor call to the error code, with id still set
    // to the ID that failed. Example: if the first eight views through iv_member_1 are found but
    // iv_member_2 is not, id holds R.id.iv_member_2 and the other twenty lookups are skipped, so
    // the message names iv_member_2 only.
    missingId: {
      id = R.id.btn_again;
      // findChildViewById yields null only when no view under rootView has this ID; a view of the
      // wrong class under the ID raises ClassCastException here instead.
      TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_plot_note;
      AppCompatEditText etPlotNote = ViewBindings.findChildViewById(rootView, id);
      if (etPlotNote == null) {
        break missingId;
      }

      // Only views beneath this rootView are searched, so an fl_map ID used in other layouts does
      // not affect this lookup.
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_base_point_1;
      AppCompatImageView ivBasePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBasePoint1 == null) {
        break missingId;
      }

      id = R.id.iv_base_point_2;
      AppCompatImageView ivBasePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBasePoint2 == null) {
        break missingId;
      }

      id = R.id.iv_member_1;
      AppCompatImageView ivMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember1 == null) {
        break missingId;
      }

      id = R.id.iv_member_2;
      AppCompatImageView ivMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember2 == null) {
        break missingId;
      }

      id = R.id.iv_plot_type_1;
      AppCompatImageView ivPlotType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlotType1 == null) {
        break missingId;
      }

      id = R.id.iv_plot_type_2;
      AppCompatImageView ivPlotType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlotType2 == null) {
        break missingId;
      }

      id = R.id.ll_base_point;
      LinearLayout llBasePoint = ViewBindings.findChildViewById(rootView, id);
      if (llBasePoint == null) {
        break missingId;
      }

      id = R.id.ll_compute;
      LinearLayout llCompute = ViewBindings.findChildViewById(rootView, id);
      if (llCompute == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_plot_name;
      LinearLayout llPlotName = ViewBindings.findChildViewById(rootView, id);
      if (llPlotName == null) {
        break missingId;
      }

      id = R.id.ll_plot_note;
      LinearLayout llPlotNote = ViewBindings.findChildViewById(rootView, id);
      if (llPlotNote == null) {
        break missingId;
      }

      id = R.id.ll_plot_type;
      LinearLayout llPlotType = ViewBindings.findChildViewById(rootView, id);
      if (llPlotType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_base_point_name;
      TextView tvBasePointName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePointName == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_mu;
      TextView tvMu = ViewBindings.findChildViewById(rootView, id);
      if (tvMu == null) {
        break missingId;
      }

      id = R.id.tv_plot_code;
      TextView tvPlotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCode == null) {
        break missingId;
      }

      id = R.id.tv_plot_name;
      TextView tvPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }

      id = R.id.tv_plot_type_name;
      TextView tvPlotTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotTypeName == null) {
        break missingId;
      }

      id = R.id.tv_zc;
      TextView tvZc = ViewBindings.findChildViewById(rootView, id);
      if (tvZc == null) {
        break missingId;
      }

      id = R.id.view_line_bp;
      View viewLineBp = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBp == null) {
        break missingId;
      }

      id = R.id.view_plot_note_line;
      View viewPlotNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPlotNoteLine == null) {
        break missingId;
      }

      // Runs only when all twenty-nine lookups succeeded; the constructor's argument order must
      // match its parameter list, because several adjacent parameters share a type and a swap
      // would still compile.
      return new ActivityPlotScopeBinding((FrameLayout) rootView, btnAgain, btnSubmit, etNote,
          etPlotNote, flMap, ivBasePoint1, ivBasePoint2, ivMember1, ivMember2, ivPlotType1,
          ivPlotType2, llBasePoint, llCompute, llMember, llPlotName, llPlotNote, llPlotType,
          tvAddress, tvArea, tvBasePointName, tvDeptName, tvMember, tvMu, tvPlotCode, tvPlotName,
          tvPlotTypeName, tvZc, viewLineBp, viewPlotNoteLine);
    }
    // The full resource name in package:type/entry form replaces the bare integer ID in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
