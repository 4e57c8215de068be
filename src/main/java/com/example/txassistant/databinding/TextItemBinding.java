/*
 * Gives typed access to the text_item views: a LinearLayout root with an AppCompatImageView and a
 * TextView. inflate ends in bind, which resolves both children by id and throws naming the first
 * one not found.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDuihao;

  @NonNull
  public final TextView tvItem;

  private TextItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDuihao, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivDuihao = ivDuihao;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately, so a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // iv_duihao is checked before tv_item, so when both are missing the exception names iv_duihao
    // only.
    missingId: {
      id = R.id.iv_duihao;
      // The result is typed by this variable, so a view with id iv_duihao that is not an
      // AppCompatImageView throws ClassCastException.
      AppCompatImageView ivDuihao = ViewBindings.findChildViewById(rootView, id);
      if (ivDuihao == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TextItemBinding((LinearLayout) rootView, ivDuihao, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
