/*
 * Binds layout activity_plot_mark, a FrameLayout root holding three AppCompatButtons and a
 * WebView, to final fields. The inflate overloads inflate the layout without attaching, add it to
 * a parent on request, then call bind. bind finds the buttons and then the WebView by id, in that
 * order, and throws a NullPointerException with the resource name of the first missing view.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPlotMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clearLocation, startLocation and stopLocation are found by R.id.clear_location,
   * R.id.start_location and R.id.stop_location; each field name is the id in camel case.
   */
  @NonNull
  public final AppCompatButton clearLocation;

  @NonNull
  public final AppCompatButton startLocation;

  @NonNull
  public final AppCompatButton stopLocation;

  /**
   * Found by R.id.webView1, an id already in camel case with its digit, so the field name matches
   * it exactly.
   */
  @NonNull
  public final WebView webView1;

  private ActivityPlotMarkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton clearLocation, @NonNull AppCompatButton startLocation,
      @NonNull AppCompatButton stopLocation, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.clearLocation = clearLocation;
    this.startLocation = startLocation;
    this.stopLocation = stopLocation;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plot_mark, parent, false);
    // Adding the root after inflation keeps the returned root the inflated FrameLayout instead of
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotMarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clear_location;
      AppCompatButton clearLocation = ViewBindings.findChildViewById(rootView, id);
      if (clearLocation == null) {
        break missingId;
      }

      id = R.id.start_location;
      AppCompatButton startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.stop_location;
      AppCompatButton stopLocation = ViewBindings.findChildViewById(rootView, id);
      if (stopLocation == null) {
        break missingId;
      }

      // The WebView is checked last, so if it and a button are both absent, the message names the
      // button.
      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new ActivityPlotMarkBinding((FrameLayout) rootView, clearLocation, startLocation,
          stopLocation, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
