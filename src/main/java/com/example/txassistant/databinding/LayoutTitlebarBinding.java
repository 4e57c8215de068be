/*
 * Wraps layout_titlebar, whose root view is itself a TitleBar, so the binding exposes that one
 * view both as getRoot and as titleBar.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;
import com.example.txassistant.weight.TitleBar;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private LayoutTitlebarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the TitleBar root itself.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check stops a binding whose @NonNull
    // fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleBar and rootView refer to the same object; a root of any other type throws
    // ClassCastException.
    TitleBar titleBar = (TitleBar) rootView;

    return new LayoutTitlebarBinding((TitleBar) rootView, titleBar);
  }
}
