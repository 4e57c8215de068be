/*
 * Binds a dialog that shows a RecyclerView between cancel and OK buttons, exposing the three as
 * typed fields. inflate builds the layout and hands its root to bind. bind resolves acb_cancel,
 * acb_ok and recyclerView in order. The binding is constructed only when every view is found;
 * otherwise a NullPointerException names the first missing one.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file dialog_select_mul_list.xml.
 */
public final class DialogSelectMulListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbOk;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectMulListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbCancel, @NonNull AppCompatButton acbOk,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbOk = acbOk;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMulListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and the root left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMulListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. attachToParent alone
    // decides the addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_mul_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMulListBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_ok;
      AppCompatButton acbOk = ViewBindings.findChildViewById(rootView, id);
      if (acbOk == null) {
        break missingId;
      }

      // recyclerView is checked last, so its absence is reported only when both buttons were
      // found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached with all three views present; the LinearLayout cast fails if the root is another
      // type.
      return new DialogSelectMulListBinding((LinearLayout) rootView, acbCancel, acbOk, recyclerView);
    }
    // Yields the failing view's package:type/name string. An absent acb_cancel, for example, is
    // reported before the other two are even looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
