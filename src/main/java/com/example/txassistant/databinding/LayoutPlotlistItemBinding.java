/*
 * Gives typed access to the views of layout_plotlist_item: a root LinearLayout, a nested
 * LinearLayout and six TextViews. Callers either inflate the layout through one of two overloads
 * or pass an existing view to bind. Both routes end in bind, which checks for each child in field
 * order and then either builds the holder or throws with the first id it could not find.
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

public final class LayoutPlotlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBasePointName;

  @NonNull
  public final TextView tvContect;

  @NonNull
  public final TextView tvPlotName;

  @NonNull
  public final TextView tvTime;

  private LayoutPlotlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvBasePointName, @NonNull TextView tvContect, @NonNull TextView tvPlotName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvBasePointName = tvBasePointName;
    this.tvContect = tvContect;
    this.tvPlotName = tvPlotName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes yield no layout parameters and
   * nothing is attached.
   */
  @NonNull
  public static LayoutPlotlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlotlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters generated by that
    // parent while keeping it detached until the step below.
    View root = inflater.inflate(R.layout.layout_plotlist_item, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers asking for
    // attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlotlistItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // There are seven lookups in field order. For example, if tv_area is absent the block is left
    // right after it, and tv_base_point_name, tv_contect, tv_plot_name and tv_time are never
    // searched.
    missingId: {
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_base_point_name;
      TextView tvBasePointName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePointName == null) {
        break missingId;
      }

      id = R.id.tv_contect;
      TextView tvContect = ViewBindings.findChildViewById(rootView, id);
      if (tvContect == null) {
        break missingId;
      }

      id = R.id.tv_plot_name;
      TextView tvPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting here requires a LinearLayout root; any other root type throws ClassCastException
      // after all seven children were found.
      return new LayoutPlotlistItemBinding((LinearLayout) rootView, llAddress, tvAddress, tvArea,
          tvBasePointName, tvContect, tvPlotName, tvTime);
    }
    // id still holds the lookup that failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
