/*
 * Binds a note dialog's OK button, message edit field and cancel image to typed fields. inflate
 * builds the dialog layout and delegates to bind. bind checks acb_ok, et_msg and iv_cancel in that
 * order. It returns a complete binding only when all three exist and otherwise throws
 * NullPointerException with the first missing resource name.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file dialog_note.xml.
 */
public final class DialogNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbOk;

  @NonNull
  public final AppCompatEditText etMsg;

  @NonNull
  public final ImageView ivCancel;

  private DialogNoteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton acbOk,
      @NonNull AppCompatEditText etMsg, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.acbOk = acbOk;
    this.etMsg = etMsg;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater so that only the optional addView attaches the
    // root. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // Set before each lookup so it identifies the failing view after a break.
    int id;
    // The labeled block lets any single null lookup skip straight to the shared error path instead
    // of repeating the throw three times.
    missingId: {
      id = R.id.acb_ok;
      AppCompatButton acbOk = ViewBindings.findChildViewById(rootView, id);
      if (acbOk == null) {
        break missingId;
      }

      id = R.id.et_msg;
      AppCompatEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout and throws if it is another
      // type.
      return new DialogNoteBinding((LinearLayout) rootView, acbOk, etMsg, ivCancel);
    }
    // Turns the numeric id into its resource name. A missing et_msg, for example, produces that
    // entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
