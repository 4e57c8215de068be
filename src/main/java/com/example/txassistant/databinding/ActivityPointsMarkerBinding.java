/*
 * Wraps the inflated points-marker screen layout and exposes each required child view as a typed
 * public field, so callers can reach the views without repeated id lookups. There are two ways in.
 * The inflate overloads build the view tree from R.layout.activity_points_marker and then delegate
 * to bind, while bind alone can wrap a tree that already exists. bind checks every required id
 * before calling the private constructor, so a returned binding never holds a null field. A
 * missing view makes bind throw instead of returning a partial binding.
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

/**
 * Instances are immutable: every field is final and set once in the private constructor, and bind
 * is the only place that calls that constructor.
 */
public final class ActivityPointsMarkerBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. It is typed FrameLayout because bind casts the root to
   * that type, which is a requirement on the layout's top element.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is one required child found by bind. Because bind refuses to construct
   * when any lookup returns null, these fields can be used without null checks.
   */
  @NonNull
  public final AppCompatButton btnAgain;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etArea;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatEditText etPointNote;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivBaseName;

  @NonNull
  public final AppCompatImageView ivJvhua;

  @NonNull
  public final AppCompatImageView ivMember;

  @NonNull
  public final AppCompatImageView ivMemberJh;

  @NonNull
  public final LinearLayout llFzr;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llNoteInfo;

  @NonNull
  public final LinearLayout llPointNote;

  @NonNull
  public final LinearLayout llPointType;

  /**
   * Although prefixed tv, this field and tvAltitude, tvLat, tvLon and tvPointName are typed
   * AppCompatEditText. That gives callers editable views; code written against TextView still
   * compiles because the edit text type extends TextView.
   */
  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final AppCompatEditText tvAltitude;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final AppCompatEditText tvLat;

  @NonNull
  public final AppCompatEditText tvLon;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNoteInfo;

  @NonNull
  public final TextView tvPointCode;

  @NonNull
  public final AppCompatEditText tvPointName;

  @NonNull
  public final TextView tvPointType;

  @NonNull
  public final TextView tvSelectMap;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewNote;

  /**
   * Arguments are positional and follow the same order as the lookups in bind. Many parameters
   * share a type, for example several AppCompatEditText in a row, so swapping two of them compiles
   * silently and wires the wrong view to a field.
   */
  private ActivityPointsMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAgain, @NonNull AppCompatButton btnCommit,
      @NonNull AppCompatEditText etArea, @NonNull AppCompatEditText etNote,
      @NonNull AppCompatEditText etPointNote, @NonNull AppCompatImageView ivAddress,
      @NonNull AppCompatImageView ivBaseName, @NonNull AppCompatImageView ivJvhua,
      @NonNull AppCompatImageView ivMember, @NonNull AppCompatImageView ivMemberJh,
      @NonNull LinearLayout llFzr, @NonNull LinearLayout llMember, @NonNull LinearLayout llNoteInfo,
      @NonNull LinearLayout llPointNote, @NonNull LinearLayout llPointType,
      @NonNull AppCompatEditText tvAddress, @NonNull AppCompatEditText tvAltitude,
      @NonNull TextView tvDeptName, @NonNull TextView tvFz, @NonNull AppCompatEditText tvLat,
      @NonNull AppCompatEditText tvLon, @NonNull TextView tvMember, @NonNull TextView tvNoteInfo,
      @NonNull TextView tvPointCode, @NonNull AppCompatEditText tvPointName,
      @NonNull TextView tvPointType, @NonNull TextView tvSelectMap, @NonNull TextView tvTime,
      @NonNull View viewNote) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnCommit = btnCommit;
    this.etArea = etArea;
    this.etNote = etNote;
    this.etPointNote = etPointNote;
    this.ivAddress = ivAddress;
    this.ivBaseName = ivBaseName;
    this.ivJvhua = ivJvhua;
    this.ivMember = ivMember;
    this.ivMemberJh = ivMemberJh;
    this.llFzr = llFzr;
    this.llMember = llMember;
    this.llNoteInfo = llNoteInfo;
    this.llPointNote = llPointNote;
    this.llPointType = llPointType;
    this.tvAddress = tvAddress;
    this.tvAltitude = tvAltitude;
    this.tvDeptName = tvDeptName;
    this.tvFz = tvFz;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvMember = tvMember;
    this.tvNoteInfo = tvNoteInfo;
    this.tvPointCode = tvPointCode;
    this.tvPointName = tvPointName;
    this.tvPointType = tvPointType;
    this.tvSelectMap = tvSelectMap;
    this.tvTime = tvTime;
    this.viewNote = viewNote;
  }

  /**
   * Returns the same root that bind received, narrowed to FrameLayout through a covariant return
   * type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityPointsMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can supply layout params. Attachment is
    // always false here and is done by addView below when requested. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_points_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids one by one in text order of their id names, from btn_again to
   * view_note, and stops at the first one that is absent. For example, if both et_note and tv_time
   * are missing, only et_note is reported, because it is checked first.
   */
  @NonNull
  public static ActivityPointsMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Success returns from inside this labeled block. Control reaches the code after it only
    // through a break, and at that point id still holds the id that failed.
    missingId: {
      id = R.id.btn_again;
      AppCompatButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_area;
      AppCompatEditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_point_note;
      AppCompatEditText etPointNote = ViewBindings.findChildViewById(rootView, id);
      if (etPointNote == null) {
        break missingId;
      }

      id = R.id.iv_address;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_base_name;
      AppCompatImageView ivBaseName = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseName == null) {
        break missingId;
      }

      id = R.id.iv_jvhua;
      AppCompatImageView ivJvhua = ViewBindings.findChildViewById(rootView, id);
      if (ivJvhua == null) {
        break missingId;
      }

      id = R.id.iv_member;
      AppCompatImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_member_jh;
      AppCompatImageView ivMemberJh = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberJh == null) {
        break missingId;
      }

      id = R.id.ll_fzr;
      LinearLayout llFzr = ViewBindings.findChildViewById(rootView, id);
      if (llFzr == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_note_info;
      LinearLayout llNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoteInfo == null) {
        break missingId;
      }

      id = R.id.ll_point_note;
      LinearLayout llPointNote = ViewBindings.findChildViewById(rootView, id);
      if (llPointNote == null) {
        break missingId;
      }

      id = R.id.ll_point_type;
      LinearLayout llPointType = ViewBindings.findChildViewById(rootView, id);
      if (llPointType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      AppCompatEditText tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = ViewBindings.findChildViewById(rootView, id);
      if (tvFz == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      AppCompatEditText tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      AppCompatEditText tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_note_info;
      TextView tvNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_point_code;
      TextView tvPointCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCode == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      AppCompatEditText tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointType == null) {
        break missingId;
      }

      id = R.id.tv_select_map;
      TextView tvSelectMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMap == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_note;
      View viewNote = ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A missing child is therefore reported
      // first, and a root that is not a FrameLayout then fails with a ClassCastException.
      return new ActivityPointsMarkerBinding((FrameLayout) rootView, btnAgain, btnCommit, etArea,
          etNote, etPointNote, ivAddress, ivBaseName, ivJvhua, ivMember, ivMemberJh, llFzr,
          llMember, llNoteInfo, llPointNote, llPointType, tvAddress, tvAltitude, tvDeptName, tvFz,
          tvLat, tvLon, tvMember, tvNoteInfo, tvPointCode, tvPointName, tvPointType, tvSelectMap,
          tvTime, viewNote);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For R.id.btn_again,
    // the message therefore ends in id/btn_again rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
