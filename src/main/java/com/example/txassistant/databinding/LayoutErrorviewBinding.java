/*
 * Typed view handle for layout_errorview, a LinearLayout root with one required TextView,
 * xloading_retry. inflate creates the tree and bind resolves that child, throwing with the
 * resource name when it is absent.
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

public final class LayoutErrorviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xloadingRetry;

  private LayoutErrorviewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutErrorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_errorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is declared outside the labelled block so the failure path below can still read which
      // lookup came back null.
      id = R.id.xloading_retry;
      TextView xloadingRetry = ViewBindings.findChildViewById(rootView, id);
      if (xloadingRetry == null) {
        break missingId;
      }

      return new LayoutErrorviewBinding((LinearLayout) rootView, xloadingRetry);
    }
    // getResourceName gives the package:type/name form of the id, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
