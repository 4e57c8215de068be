/*
 * Binds layout activity_plot_mark_for_map, whose FrameLayout root also serves as the activityMain
 * field, to a search field, a list container, a map view and a RecyclerView. The inflate overloads
 * inflate detached, attach to a parent on request, then call bind. bind does not search for
 * activityMain; it takes the root itself, so activityMain and getRoot return the same object. A
 * missing keyWord, ll_default_list, map or recyclerView child stops bind with a
 * NullPointerException naming it.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.txassistant.R;

public final class ActivityPlotMarkForMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, set from the root cast in bind rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final LinearLayout llDefaultList;

  /**
   * Its type comes from com.amap.api.maps rather than the Android widget package; bind finds it by
   * R.id.map like any other child.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPlotMarkForMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMain, @NonNull AutoCompleteTextView keyWord,
      @NonNull LinearLayout llDefaultList, @NonNull MapView map,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.keyWord = keyWord;
    this.llDefaultList = llDefaultList;
    this.map = map;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotMarkForMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotMarkForMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plot_mark_for_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotMarkForMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException here, before any missing child is checked; the other bindings cast last
      // instead.
      FrameLayout activityMain = (FrameLayout) rootView;

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.ll_default_list;
      LinearLayout llDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultList == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the earlier cast already succeeded, so this one
      // cannot fail.
      return new ActivityPlotMarkForMapBinding((FrameLayout) rootView, activityMain, keyWord,
          llDefaultList, map, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
