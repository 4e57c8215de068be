/*
 * Inflates or binds layout_repot and returns typed references to its root LinearLayout, an
 * AppCompatEditText, a nested LinearLayout and four TextViews. Both inflate overloads pass their
 * view to bind. bind checks every child for null in field order before it calls the private
 * constructor.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class LayoutRepotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPointCode;

  @NonNull
  public final TextView tvPointType;

  /**
   * Only bind calls this, so all seven references reach it already checked for null.
   */
  private LayoutRepotBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etNote,
      @NonNull LinearLayout llNote, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPointCode, @NonNull TextView tvPointType) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.llNote = llNote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPointCode = tvPointCode;
    this.tvPointType = tvPointType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater solely for layout parameters, with attachToRoot false.
   * The addView that follows attaches the view and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static LayoutRepotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_repot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The checks run et_note, ll_note, tv_cancel, tv_confirm, tv_point_code, tv_point_type. If
    // et_note is missing, the block exits at once, and the error names et_note whatever else is
    // absent.
    missingId: {
      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_point_code;
      TextView tvPointCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCode == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointType == null) {
        break missingId;
      }

      // Expects a LinearLayout root; any other type throws ClassCastException at this cast.
      return new LayoutRepotBinding((LinearLayout) rootView, etNote, llNote, tvCancel, tvConfirm,
          tvPointCode, tvPointType);
    }
    // Looks up the readable name of the id that failed and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
