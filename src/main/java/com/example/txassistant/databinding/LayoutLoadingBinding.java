/*
 * Typed view handle for layout_loading, whose root is an XLoadingView, and flContainer refers to
 * that same root object. Both inflate overloads end in bind, which casts the root without
 * searching for children.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;
import com.mfc.mylibrary.widget.loadingview.XLoadingView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final XLoadingView rootView;

  @NonNull
  public final XLoadingView flContainer;

  private LayoutLoadingBinding(@NonNull XLoadingView rootView,
      @NonNull XLoadingView flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public XLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. When attachToParent is true the
    // view is added next, so a null parent cannot be used with it.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view was checked for null above. Any root that is not an XLoadingView fails here with
    // ClassCastException.
    XLoadingView flContainer = (XLoadingView) rootView;

    return new LayoutLoadingBinding((XLoadingView) rootView, flContainer);
  }
}
