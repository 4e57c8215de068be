/*
 * Binds the version-info screen's three text views to typed fields, resolving them once when the
 * binding is created. inflate builds the layout and delegates to bind. bind looks up each view in
 * turn and either returns a binding holding all three or throws NullPointerException naming the
 * first absent id.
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

/**
 * A view binding class for the layout file activity_version_info.xml.
 */
public final class ActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionIntroduce;

  private ActivityVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewVersion, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionIntroduce) {
    this.rootView = rootView;
    this.tvNewVersion = tvNewVersion;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionIntroduce = tvVersionIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attachment happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report which view failed.
    int id;
    // A null result at any step jumps past the return, skipping the remaining lookups.
    missingId: {
      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_introduce;
      TextView tvVersionIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionIntroduce == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ActivityVersionInfoBinding((LinearLayout) rootView, tvNewVersion, tvVersionCode,
          tvVersionIntroduce);
    }
    // Converts the failing id into its resource name for the exception message. For example, the
    // tv_version_code entry is reported when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
