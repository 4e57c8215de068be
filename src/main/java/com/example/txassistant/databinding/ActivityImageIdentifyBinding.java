/*
 * Inflates a layout with a FrameLayout root and keeps final references to a top image, a
 * LinearLayout content area and two TextViews. Both inflate overloads end in bind, which resolves
 * the four ids in order and throws at the first missing one, so a returned instance never holds a
 * null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityImageIdentifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llIdentifyContent;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityImageIdentifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayout llIdentifyContent,
      @NonNull TextView tvAgain, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llIdentifyContent = llIdentifyContent;
    this.tvAgain = tvAgain;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_identify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageIdentifyBinding bind(@NonNull View rootView) {
    // Keeps the id of the failed lookup after the labeled block ends, for the error message.
    int id;
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_identify_content;
      LinearLayout llIdentifyContent = ViewBindings.findChildViewById(rootView, id);
      if (llIdentifyContent == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityImageIdentifyBinding((FrameLayout) rootView, ivTop, llIdentifyContent,
          tvAgain, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_top present and ll_identify_content missing, the message ends with
    // id/ll_identify_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
