/*
 * Gives typed access to the activity_perfect_add_val_info layout: its LinearLayout root and a
 * nested LinearLayout with id ll_2, held in the field ll2. Both inflate paths finish in bind,
 * which requires ll_2 to exist under the root and throws NullPointerException with that id's
 * resource name if it does not.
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

public final class ActivityPerfectAddValInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll2;

  private ActivityPerfectAddValInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll2) {
    this.rootView = rootView;
    this.ll2 = ll2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectAddValInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectAddValInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind; when parent is given
    // it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_perfect_add_val_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectAddValInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      return new ActivityPerfectAddValInfoBinding((LinearLayout) rootView, ll2);
    }
    // With a single required view, this message can only ever name ll_2, written out as
    // package:id/ll_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
