/*
 * Typed view handle for layout_perfect_sfz_z, a LinearLayout root whose six TextViews and one
 * plain View (view_line) are exposed as public final fields. inflate builds the tree and hands it
 * to bind, which resolves the seven children one by one in a fixed order. The constructor is
 * private, so every handle comes from bind with every field filled and the root matching the view
 * passed in.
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

public final class LayoutPerfectSfzZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final View viewLine;

  private LayoutPerfectSfzZBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAgain, @NonNull TextView tvCertificateName,
      @NonNull TextView tvCertificateNumber, @NonNull TextView tvGender, @NonNull TextView tvNation,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAgain = tvAgain;
    this.tvCertificateName = tvCertificateName;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvGender = tvGender;
    this.tvNation = tvNation;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerfectSfzZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerfectSfzZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. attachToParent true adds the
    // view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_perfect_sfz_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerfectSfzZBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run tv_address, tv_again, tv_certificate_name, tv_certificate_number, tv_gender,
      // tv_nation, then view_line, and the first null breaks out. If tv_gender and tv_nation are
      // both missing, the message names tv_gender only.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_certificate_number;
      TextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Unlike the six TextViews, view_line needs no particular type, so any view with this id
      // satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutPerfectSfzZBinding((LinearLayout) rootView, tvAddress, tvAgain,
          tvCertificateName, tvCertificateNumber, tvGender, tvNation, viewLine);
    }
    // id still holds the failing lookup when control lands here, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
