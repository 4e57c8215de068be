/*
 * View binding for the fragment_home layout: a LinearLayout root and five ImageViews. bind looks
 * the views up in declaration order and throws when any one is absent.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBq;

  @NonNull
  public final ImageView ivInsert;

  @NonNull
  public final ImageView ivPerfectInfo;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView plotMark;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBq,
      @NonNull ImageView ivInsert, @NonNull ImageView ivPerfectInfo, @NonNull ImageView ivRecord,
      @NonNull ImageView plotMark) {
    this.rootView = rootView;
    this.ivBq = ivBq;
    this.ivInsert = ivInsert;
    this.ivPerfectInfo = ivPerfectInfo;
    this.ivRecord = ivRecord;
    this.plotMark = plotMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view tree.
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it identifies the first missing view.
    int id;
    // Checks run in the order iv_bq, iv_insert, iv_perfect_info, iv_record, plot_mark. If
    // iv_record is the first missing one, the earlier three were found, plot_mark is never looked
    // up, and the exception names iv_record.
    missingId: {
      id = R.id.iv_bq;
      ImageView ivBq = ViewBindings.findChildViewById(rootView, id);
      if (ivBq == null) {
        break missingId;
      }

      id = R.id.iv_insert;
      ImageView ivInsert = ViewBindings.findChildViewById(rootView, id);
      if (ivInsert == null) {
        break missingId;
      }

      id = R.id.iv_perfect_info;
      ImageView ivPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfectInfo == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.plot_mark;
      ImageView plotMark = ViewBindings.findChildViewById(rootView, id);
      if (plotMark == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, ivBq, ivInsert, ivPerfectInfo,
          ivRecord, plotMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Exposes a layout that lacks a required id at bind time rather than at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
