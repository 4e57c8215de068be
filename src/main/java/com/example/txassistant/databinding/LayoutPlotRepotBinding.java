/*
 * Inflates or binds layout_plot_repot and returns typed references to its root LinearLayout, an
 * AppCompatEditText, a nested LinearLayout and four TextViews. Both inflate overloads lead into
 * bind, which alone calls the private constructor after null-checking each child in a fixed order.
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

public final class LayoutPlotRepotBinding implements ViewBinding {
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
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvPlotName;

  /**
   * Only bind calls this, so every stored reference has already been checked for null.
   */
  private LayoutPlotRepotBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etNote,
      @NonNull LinearLayout llNote, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPlotCode, @NonNull TextView tvPlotName) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.llNote = llNote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPlotCode = tvPlotCode;
    this.tvPlotName = tvPlotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlotRepotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the layout parameters fit it, and attachToRoot
   * stays false. addView then attaches the view on request, which needs a non-null parent.
   */
  @NonNull
  public static LayoutPlotRepotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_plot_repot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlotRepotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run et_note, ll_note, tv_cancel, tv_confirm, tv_plot_code, tv_plot_name. The first
    // miss breaks out, so if both tv_cancel and tv_plot_name are absent, only tv_cancel is
    // reported.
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

      // The cast assumes the root is a LinearLayout; any other type raises ClassCastException
      // rather than the missing-view error.
      return new LayoutPlotRepotBinding((LinearLayout) rootView, etNote, llNote, tvCancel,
          tvConfirm, tvPlotCode, tvPlotName);
    }
    // getResourceName turns the numeric id kept at the break into a readable package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
