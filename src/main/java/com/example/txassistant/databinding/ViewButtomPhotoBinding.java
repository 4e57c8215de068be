/*
 * Gives typed access to the view_buttom_photo views: a LinearLayout root and three TextViews. Both
 * inflate overloads end in bind, which looks up tv_cancel, tv_pz and tv_xc in that order and
 * throws naming the first missing one.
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

import com.example.txassistant.R;

public final class ViewButtomPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPz;

  @NonNull
  public final TextView tvXc;

  private ViewButtomPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPz, @NonNull TextView tvXc) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPz = tvPz;
    this.tvXc = tvXc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent. Attaching
    // follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_buttom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtomPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block past the return. For example, with tv_pz absent, id
    // holds R.id.tv_pz and the message names it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pz;
      TextView tvPz = ViewBindings.findChildViewById(rootView, id);
      if (tvPz == null) {
        break missingId;
      }

      id = R.id.tv_xc;
      TextView tvXc = ViewBindings.findChildViewById(rootView, id);
      if (tvXc == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewButtomPhotoBinding((LinearLayout) rootView, tvCancel, tvPz, tvXc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
