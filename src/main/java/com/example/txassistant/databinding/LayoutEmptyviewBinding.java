/*
 * Typed view handle for layout_emptyview: a LinearLayout root, exposed both as the root and as
 * llProgress, plus the tv_content TextView found beneath it. inflate builds the view tree and
 * hands it to bind, which resolves the child and throws when the layout lacks it.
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

public final class LayoutEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvContent;

  private LayoutEmptyviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true adds the view afterwards
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as llProgress. The cast runs before any lookup, so a root that is
      // not a LinearLayout fails with ClassCastException rather than the missing-id error.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutEmptyviewBinding((LinearLayout) rootView, llProgress, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a layout missing
    // tv_content reports that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
