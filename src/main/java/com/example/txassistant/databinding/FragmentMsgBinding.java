/*
 * Wraps the inflated fragment_msg layout so callers can reach its root LinearLayout; inflate()
 * inflates without a parent and hands the view to bind(), which only casts it, so a root that is
 * not a LinearLayout throws ClassCastException.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file fragment_msg.xml. No child view is looked up.
 */
public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params until a container adds it.
    return bind(inflater.inflate(R.layout.fragment_msg, null, false));
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    return new FragmentMsgBinding((LinearLayout) rootView);
  }
}
