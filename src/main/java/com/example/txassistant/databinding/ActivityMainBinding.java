/*
 * Binds the activity_main layout: a LinearLayout root holding a BottomTabView and a FrameLayout
 * with the ids bottom_tab_layout and home_container. Both inflate overloads end in bind, which
 * looks up those two views under the root and either returns a binding that keeps all three
 * references or throws NullPointerException naming the missing id.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;
import com.example.txassistant.weight.BottomTabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabView bottomTabLayout;

  @NonNull
  public final FrameLayout homeContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTabView bottomTabLayout, @NonNull FrameLayout homeContainer) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned here because attachToRoot is false; parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // bottom_tab_layout is checked before home_container, so if both are absent the message
      // names bottom_tab_layout.
      id = R.id.bottom_tab_layout;
      BottomTabView bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomTabLayout, homeContainer);
    }
    // id still holds the lookup that failed, which getResourceName expands to a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
