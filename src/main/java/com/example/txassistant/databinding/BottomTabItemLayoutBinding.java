/*
 * Provides typed access to one bottom tab item: an icon, a label, a content container and a dot
 * view, all under a RelativeLayout root. inflate creates the item and hands its root to bind. bind
 * requires all four children and returns only a fully populated binding. A missing child causes
 * NullPointerException naming its resource.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file bottom_tab_item_layout.xml.
 */
public final class BottomTabItemLayoutBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a RelativeLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomTabIcon;

  @NonNull
  public final TextView bottomTabText;

  @NonNull
  public final LinearLayout llContentFlag;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  private BottomTabItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomTabIcon, @NonNull TextView bottomTabText,
      @NonNull LinearLayout llContentFlag, @NonNull View viewDot) {
    this.rootView = rootView;
    this.bottomTabIcon = bottomTabIcon;
    this.bottomTabText = bottomTabText;
    this.llContentFlag = llContentFlag;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; useful when the caller adds the item to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that only the explicit addView attaches the item.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, text, container, dot. The first null exits the block with id pointing at
    // that view.
    missingId: {
      id = R.id.bottom_tab_icon;
      ImageView bottomTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabIcon == null) {
        break missingId;
      }

      id = R.id.bottom_tab_text;
      TextView bottomTabText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabText == null) {
        break missingId;
      }

      id = R.id.ll_content_flag;
      LinearLayout llContentFlag = ViewBindings.findChildViewById(rootView, id);
      if (llContentFlag == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new BottomTabItemLayoutBinding((RelativeLayout) rootView, bottomTabIcon, bottomTabText,
          llContentFlag, viewDot);
    }
    // Produces a readable name such as the view_dot entry when only the dot view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
