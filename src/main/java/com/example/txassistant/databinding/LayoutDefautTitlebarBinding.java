/*
 * Typed view handle for layout_defaut_titlebar, whose root is a TitleBar, so titleBar and the root
 * are the same object. Both inflate overloads lead into bind, which only casts the root, so any
 * other root type fails with ClassCastException.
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

public final class LayoutDefautTitlebarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private LayoutDefautTitlebarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefautTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefautTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The view is added only on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_defaut_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefautTitlebarBinding bind(@NonNull View rootView) {
    // A null view is rejected here, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitleBar titleBar = (TitleBar) rootView;

    return new LayoutDefautTitlebarBinding((TitleBar) rootView, titleBar);
  }
}
