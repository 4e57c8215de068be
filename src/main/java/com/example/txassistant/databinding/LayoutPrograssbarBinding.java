/*
 * Binds layout_prograssbar, whose root LinearLayout is exposed twice, through getRoot and as
 * llProgress, together with a ProgressBar and a TextView. Both inflate overloads finish in bind,
 * which is the only caller of the private constructor.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class LayoutPrograssbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  /**
   * bind passes the same object as both rootView and llProgress.
   */
  private LayoutPrograssbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrograssbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent shapes only the layout parameters; addView
   * attaches the view later and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutPrograssbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_prograssbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails at the first cast, with ClassCastException, before any
   * child is searched.
   */
  @NonNull
  public static LayoutPrograssbarBinding bind(@NonNull View rootView) {
    // The root view itself is the llProgress layout.
    LinearLayout llProgress = (LinearLayout) rootView;

    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The child lookup covers only descendants, so it could not find the root; llProgress is
    // therefore taken from the cast above. Only progressBar and then tv_content are searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutPrograssbarBinding((LinearLayout) rootView, llProgress, progressBar,
          tvContent);
    }
    // Names the first of the two children that was not found, using the id left over from the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
