/*
 * Holds typed references to the version-update screen's cancel image button, update text and
 * WebView, found once by bind. inflate produces the view tree and passes its root to bind. bind
 * checks ib_cancel, tv_update and webview in that order. The first one not found stops the checks
 * and is reported by name in a NullPointerException.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file activity_version_update.xml.
 */
public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final WebView webview;

  private ActivityVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCancel, @NonNull TextView tvUpdate, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ibCancel = ibCancel;
    this.tvUpdate = tvUpdate;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it solely by the addView
    // call when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps to the code after this block, with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.ib_cancel;
      ImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivityVersionUpdateBinding((LinearLayout) rootView, ibCancel, tvUpdate, webview);
    }
    // If tv_update is absent, id still equals R.id.tv_update here, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
