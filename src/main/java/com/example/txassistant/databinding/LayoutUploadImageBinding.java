/*
 * Wraps layout_upload_image, a layout made of a single ImageView, exposing it as both the root and
 * ivIcon.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;

public final class LayoutUploadImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  private LayoutUploadImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the ImageView. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadImageBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check stops a binding whose @NonNull
    // fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivIcon is the root view itself, cast; a root that is not an ImageView throws
    // ClassCastException.
    ImageView ivIcon = (ImageView) rootView;

    return new LayoutUploadImageBinding((ImageView) rootView, ivIcon);
  }
}
