/*
 * Gives typed access to a bottom panel made of a title, cancel and OK text views and a WheelView
 * from the contrarywind library. inflate builds the layout and delegates to bind. bind verifies
 * all four children exist before returning, so there is never a partly filled binding. An absent
 * child ends in a NullPointerException carrying its resource name.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.example.txassistant.R;

/**
 * A view binding class for the layout file bottom_base_list.xml.
 */
public final class BottomBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  /**
   * The view found under R.id.wheelview must be a contrarywind WheelView, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final WheelView wheelview;

  private BottomBaseListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; the caller attaches the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only reads the parent's layout params. The
    // optional addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBaseListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, tv_cancel first; the first null breaks out with id left
    // pointing at it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Only reached with all four views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new BottomBaseListBinding((LinearLayout) rootView, tvCancel, tvName, tvOk, wheelview);
    }
    // Maps the failing id to its package:type/name string. A layout lacking wheelview would report
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
