/*
 * Wraps the scene-photos screen layout, exposing a submit button and a set of RecyclerViews as
 * typed public fields. The inflate overloads inflate R.layout.activity_scene_photos and then
 * delegate to bind. bind verifies each required id before constructing, so a returned binding has
 * no null fields and a missing view raises an exception that names it.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityScenePhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * rv1 through rv11 are separate fields, not an array, so code that handles them as a series must
   * name each one. Their declaration order follows the text order of the ids, which places rv10
   * and rv11 right after rv1.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv10;

  @NonNull
  public final RecyclerView rv11;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rv5;

  @NonNull
  public final RecyclerView rv6;

  @NonNull
  public final RecyclerView rv7;

  @NonNull
  public final RecyclerView rv8;

  @NonNull
  public final RecyclerView rv9;

  /**
   * Every list parameter is a RecyclerView and is matched by position only. Swapping rv2 and rv10
   * in a call still compiles, and the wrong list ends up in each field.
   */
  private ActivityScenePhotosBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RecyclerView rv1, @NonNull RecyclerView rv10,
      @NonNull RecyclerView rv11, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull RecyclerView rv4, @NonNull RecyclerView rv5, @NonNull RecyclerView rv6,
      @NonNull RecyclerView rv7, @NonNull RecyclerView rv8, @NonNull RecyclerView rv9) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rv1 = rv1;
    this.rv10 = rv10;
    this.rv11 = rv11;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.rv7 = rv7;
    this.rv8 = rv8;
    this.rv9 = rv9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params. Attachment
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in their text order, so rv_10 and rv_11 are checked before rv_2. For example,
   * if rv_2 and rv_10 are both absent, the exception names rv_10.
   */
  @NonNull
  public static ActivityScenePhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_10;
      RecyclerView rv10 = ViewBindings.findChildViewById(rootView, id);
      if (rv10 == null) {
        break missingId;
      }

      id = R.id.rv_11;
      RecyclerView rv11 = ViewBindings.findChildViewById(rootView, id);
      if (rv11 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv_4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.rv_5;
      RecyclerView rv5 = ViewBindings.findChildViewById(rootView, id);
      if (rv5 == null) {
        break missingId;
      }

      id = R.id.rv_6;
      RecyclerView rv6 = ViewBindings.findChildViewById(rootView, id);
      if (rv6 == null) {
        break missingId;
      }

      id = R.id.rv_7;
      RecyclerView rv7 = ViewBindings.findChildViewById(rootView, id);
      if (rv7 == null) {
        break missingId;
      }

      id = R.id.rv_8;
      RecyclerView rv8 = ViewBindings.findChildViewById(rootView, id);
      if (rv8 == null) {
        break missingId;
      }

      id = R.id.rv_9;
      RecyclerView rv9 = ViewBindings.findChildViewById(rootView, id);
      if (rv9 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. A root of another type passes every lookup and then
      // fails here with a ClassCastException.
      return new ActivityScenePhotosBinding((FrameLayout) rootView, btnSubmit, rv1, rv10, rv11, rv2,
          rv3, rv4, rv5, rv6, rv7, rv8, rv9);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
