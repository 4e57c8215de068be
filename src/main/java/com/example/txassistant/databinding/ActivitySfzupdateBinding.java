/*
 * Wraps a layout holding a submit button and two ImageViews, ivB and ivZ, inside a FrameLayout
 * root. The inflate overloads inflate R.layout.activity_sfzupdate and delegate to bind. bind
 * confirms all three ids exist before constructing, so the fields are never null.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivitySfzupdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivZ;

  /**
   * ivB and ivZ share a type and are matched by position, so passing them in the wrong order
   * compiles and swaps the two images.
   */
  private ActivitySfzupdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ImageView ivB, @NonNull ImageView ivZ) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivB = ivB;
    this.ivZ = ivZ;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySfzupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySfzupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sfzupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_submit, iv_b and iv_z in that order and stops at the first absent one. If iv_b is
   * missing, iv_z is never checked.
   */
  @NonNull
  public static ActivitySfzupdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_z;
      ImageView ivZ = ViewBindings.findChildViewById(rootView, id);
      if (ivZ == null) {
        break missingId;
      }

      // Requires a FrameLayout root. This cast is reached only after all three lookups succeed.
      return new ActivitySfzupdateBinding((FrameLayout) rootView, btnSubmit, ivB, ivZ);
    }
    // Turns the failing id into its package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
