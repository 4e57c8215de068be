/*
 * Exposes a bottom selection panel's title, cancel and OK text views and its contrarywind
 * WheelView as typed fields. inflate creates the view tree and delegates to bind. bind looks up
 * tv_cancel, tv_name, tv_ok and wheelview in that order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first missing resource.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.example.txassistant.R;

/**
 * A view binding class for the layout file bottom_base_type.xml.
 */
public final class BottomBaseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  /**
   * bind assigns whatever view carries R.id.wheelview here, so that view has to be a WheelView or
   * a ClassCastException occurs.
   */
  @NonNull
  public final WheelView wheelview;

  private BottomBaseTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; attaching depends on attachToParent and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_base_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBaseTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always names the view being searched for when a break
    // happens.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Every child was found; the root is cast to LinearLayout, which throws if the layout root
      // is another type.
      return new BottomBaseTypeBinding((LinearLayout) rootView, tvCancel, tvName, tvOk, wheelview);
    }
    // The message names the missing view by resource name. For example, an absent tv_ok yields the
    // name of R.id.tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
