/*
 * Wraps layout_point_record_item in an object exposing its root LinearLayout and four TextViews.
 * Both inflate overloads inflate the layout and then call bind. bind null-checks each TextView in
 * order and is the only code that constructs an instance.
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

public final class LayoutPointRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointType;

  /**
   * Stores the references without checking them; its only caller, bind, has already rejected
   * nulls.
   */
  private LayoutPointRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLat,
      @NonNull TextView tvLon, @NonNull TextView tvPointName, @NonNull TextView tvPointType) {
    this.rootView = rootView;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvPointName = tvPointName;
    this.tvPointType = tvPointType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only, because attachToRoot is passed as false. Attaching
   * is left to the addView call, which needs a non-null parent.
   */
  @NonNull
  public static LayoutPointRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_point_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointRecordItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // tv_lat is checked first and tv_point_type last. So a layout lacking both tv_lon and
    // tv_point_name reports tv_lon, and tv_point_name is never searched.
    missingId: {
      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointType == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown even though
      // every child was found.
      return new LayoutPointRecordItemBinding((LinearLayout) rootView, tvLat, tvLon, tvPointName,
          tvPointType);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
