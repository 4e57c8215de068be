/*
 * Wraps layout_wheel_1, whose root is a WheelView with no id-bound children, so the binding
 * exposes only getRoot.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.example.txassistant.R;

public final class LayoutWheel1Binding implements ViewBinding {
  @NonNull
  private final WheelView rootView;

  private LayoutWheel1Binding(@NonNull WheelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WheelView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWheel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the WheelView root because attachToRoot is false. Attaching to the
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.layout_wheel_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWheel1Binding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and the binding would hold null as its
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    return new LayoutWheel1Binding((WheelView) rootView);
  }
}
