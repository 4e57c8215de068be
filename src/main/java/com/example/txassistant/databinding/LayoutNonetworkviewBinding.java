/*
 * Typed view handle for layout_nonetworkview: a LinearLayout root and its required xloading_retry
 * TextView. Creation runs inflate, then bind, which finds the child by id and throws naming the id
 * if it is missing, so a returned handle always has both views.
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

import com.example.txassistant.R;

public final class LayoutNonetworkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xloadingRetry;

  private LayoutNonetworkviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView xloadingRetry) {
    this.rootView = rootView;
    this.xloadingRetry = xloadingRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonetworkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonetworkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params. The explicit add below runs just
    // for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nonetworkview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonetworkviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.xloading_retry;
      TextView xloadingRetry = ViewBindings.findChildViewById(rootView, id);
      if (xloadingRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new LayoutNonetworkviewBinding((LinearLayout) rootView, xloadingRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
