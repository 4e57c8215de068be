/*
 * Gives typed access to the load_data layout: a RelativeLayout root with a LinearLayout, a
 * TextView and a ProgressBar found by id. bind either returns a binding holding all three or
 * throws naming the first absent one.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class LoadDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView loginMonitorTv;

  @NonNull
  public final ProgressBar progress;

  private LoadDataBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView loginMonitorTv, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ll = ll;
    this.loginMonitorTv = loginMonitorTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated RelativeLayout. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.load_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Ids are checked in the order ll, login_monitor_tv, progress. The first null breaks here with
    // id left on it, so a layout missing both of the last two reports login_monitor_tv.
    missingId: {
      id = R.id.ll;
      // The lookup result takes its type from this variable, so a view with id ll that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.login_monitor_tv;
      TextView loginMonitorTv = ViewBindings.findChildViewById(rootView, id);
      if (loginMonitorTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new LoadDataBinding((RelativeLayout) rootView, ll, loginMonitorTv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
