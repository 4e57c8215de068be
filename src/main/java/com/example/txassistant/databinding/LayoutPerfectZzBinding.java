/*
 * Inflates the layout_perfect_zz layout, or wraps one already inflated, and returns one object
 * with typed references to its root LinearLayout, nine TextViews and two plain Views. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. So every instance
 * a caller receives has passed a null check for each child. bind checks the children one at a time
 * and stops at the first one it cannot find, throwing an exception that names that view's
 * resource.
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

public final class LayoutPerfectZzBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBusinessScope;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvLicenseMark;

  @NonNull
  public final TextView tvRegisteredCapital;

  @NonNull
  public final TextView tvRegistrstionTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * for null; the constructor itself stores the references without checks.
   */
  private LayoutPerfectZzBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgain,
      @NonNull TextView tvBusinessScope, @NonNull TextView tvBusinessType,
      @NonNull TextView tvCertificateName, @NonNull TextView tvDeptName,
      @NonNull TextView tvDetailedAddress, @NonNull TextView tvLicenseMark,
      @NonNull TextView tvRegisteredCapital, @NonNull TextView tvRegistrstionTime,
      @NonNull View viewLine, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvBusinessScope = tvBusinessScope;
    this.tvBusinessType = tvBusinessType;
    this.tvCertificateName = tvCertificateName;
    this.tvDeptName = tvDeptName;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvLicenseMark = tvLicenseMark;
    this.tvRegisteredCapital = tvRegisteredCapital;
    this.tvRegistrstionTime = tvRegistrstionTime;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater turns none of the root element's layout_ attributes into
   * layout parameters, and the view is returned detached.
   */
  @NonNull
  public static LayoutPerfectZzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater with attachToRoot false lets it build layout parameters suited
   * to that parent while leaving the view detached; attaching happens afterwards only on request.
   */
  @NonNull
  public static LayoutPerfectZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_perfect_zz, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for one id, in the same order as the fields. The
   * first miss leaves the labeled block with id still set to that view, so only it is reported
   * even when later views are missing too.
   */
  @NonNull
  public static LayoutPerfectZzBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_business_scope;
      TextView tvBusinessScope = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessScope == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_detailed_address;
      TextView tvDetailedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedAddress == null) {
        break missingId;
      }

      id = R.id.tv_license_mark;
      TextView tvLicenseMark = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseMark == null) {
        break missingId;
      }

      id = R.id.tv_registered_capital;
      TextView tvRegisteredCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredCapital == null) {
        break missingId;
      }

      id = R.id.tv_registrstionTime;
      TextView tvRegistrstionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrstionTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eleven children were found.
      return new LayoutPerfectZzBinding((LinearLayout) rootView, tvAgain, tvBusinessScope,
          tvBusinessType, tvCertificateName, tvDeptName, tvDetailedAddress, tvLicenseMark,
          tvRegisteredCapital, tvRegistrstionTime, viewLine, viewTopBg);
    }
    // Reached only through a break. For example, if tv_again is found but tv_business_scope is
    // not, id is R.id.tv_business_scope here and the message ends with a name of the form
    // package:id/tv_business_scope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
