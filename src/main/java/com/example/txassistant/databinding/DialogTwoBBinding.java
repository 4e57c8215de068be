/*
 * View binding for the dialog_two_b layout: bind looks up a button, an image and a text view under
 * a LinearLayout root and fails fast if any of them is missing.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file dialog_two_b.xml.
 */
public final class DialogTwoBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbOk;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMsg;

  private DialogTwoBBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton acbOk,
      @NonNull ImageView ivCancel, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.acbOk = acbOk;
    this.ivCancel = ivCancel;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_two_b, null, false));
  }

  @NonNull
  public static DialogTwoBBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path, and reaching the return
    // means all three views were found. For example, if iv_cancel is absent, id equals
    // R.id.iv_cancel when the break happens, and tv_msg is never searched.
    missingId: {
      id = R.id.acb_ok;
      AppCompatButton acbOk = ViewBindings.findChildViewById(rootView, id);
      if (acbOk == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogTwoBBinding((LinearLayout) rootView, acbOk, ivCancel, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message carries the resource entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
