/*
 * Typed view handle for layout_perfect_sfz_b, a LinearLayout root with three TextViews (tv_again,
 * tv_date, tv_issuing_authority) and a plain View, view_line. Both inflate overloads build the
 * tree and hand it to bind, which looks up the four children in a fixed order and returns a handle
 * only when all are found.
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

public final class LayoutPerfectSfzBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIssuingAuthority;

  @NonNull
  public final View viewLine;

  private LayoutPerfectSfzBBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgain,
      @NonNull TextView tvDate, @NonNull TextView tvIssuingAuthority, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvDate = tvDate;
    this.tvIssuingAuthority = tvIssuingAuthority;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerfectSfzBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerfectSfzBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the view afterwards, so a
    // null parent cannot be combined with it.
    View root = inflater.inflate(R.layout.layout_perfect_sfz_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerfectSfzBBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run tv_again, tv_date, tv_issuing_authority, then view_line, and the first null
    // skips the rest, so the message names only the earliest missing id. For example, if tv_date
    // and view_line are both absent, the error names tv_date.
    missingId: {
      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_issuing_authority;
      TextView tvIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is bound as a plain View, so a view of any type carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutPerfectSfzBBinding((LinearLayout) rootView, tvAgain, tvDate,
          tvIssuingAuthority, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
