/*
 * Wraps the search screen layout: a search field, two icons, two LinearLayout sections and two
 * RecyclerViews, each exposed as a typed public field. The inflate overloads inflate
 * R.layout.activity_search_base and pass the result to bind. bind checks every required id before
 * building the instance and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivitySearchBaseBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llReslt;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvSelectSearch;

  /**
   * Parameters are matched by position in the same order as the lookups in bind. The two
   * LinearLayout and two RecyclerView parameters can be swapped without a compile error.
   */
  private ActivitySearchBaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivDel,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llReslt, @NonNull RecyclerView rvRecord, @NonNull RecyclerView rvResult,
      @NonNull TextView tvSelectSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.llRecord = llRecord;
    this.llReslt = llReslt;
    this.rvRecord = rvRecord;
    this.rvResult = rvResult;
    this.tvSelectSearch = tvSelectSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only shapes the layout params. The later addView
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_search, iv_del, iv_search, ll_record, ll_reslt, rv_record, rv_result and
   * tv_select_search in that order. If iv_del is absent, the ids after it are never looked up and
   * iv_del is the one reported.
   */
  @NonNull
  public static ActivitySearchBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_reslt;
      LinearLayout llReslt = ViewBindings.findChildViewById(rootView, id);
      if (llReslt == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_select_search;
      TextView tvSelectSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSearch == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a missing child is reported before a root that is
      // not a LinearLayout fails with a ClassCastException.
      return new ActivitySearchBaseBinding((LinearLayout) rootView, etSearch, ivDel, ivSearch,
          llRecord, llReslt, rvRecord, rvResult, tvSelectSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
