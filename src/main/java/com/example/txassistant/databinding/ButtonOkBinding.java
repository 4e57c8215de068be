/*
 * Wraps a layout whose only bound view is its RelativeLayout root; no child ids are looked up.
 * inflate builds it and calls bind, which only rejects a null root and casts it.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file button_ok.xml.
 */
public final class ButtonOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ButtonOkBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.button_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOkBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check alone rejects a null root, throwing
    // NullPointerException with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout or the cast throws ClassCastException.
    return new ButtonOkBinding((RelativeLayout) rootView);
  }
}
