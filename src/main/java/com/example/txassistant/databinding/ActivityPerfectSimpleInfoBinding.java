/*
 * Binds layout activity_perfect_simple_info, a LinearLayout root holding four LinearLayout
 * children, to final fields. The inflate overloads inflate detached, add the root to a parent only
 * when asked, then delegate to bind. bind looks the children up in the order ll_3, ll_4, ll_6,
 * ll_base_info and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPerfectSimpleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ll3, ll4 and ll6 each map to the id with the same digit: ll_3, ll_4 and ll_6.
   */
  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llBaseInfo;

  private ActivityPerfectSimpleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll6,
      @NonNull LinearLayout llBaseInfo) {
    this.rootView = rootView;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll6 = ll6;
    this.llBaseInfo = llBaseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectSimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectSimpleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perfect_simple_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectSimpleInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      // For example, if only ll_base_info is absent, the first three lookups pass and id still
      // holds R.id.ll_base_info when the break below runs.
      if (llBaseInfo == null) {
        break missingId;
      }

      return new ActivityPerfectSimpleInfoBinding((LinearLayout) rootView, ll3, ll4, ll6,
          llBaseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
