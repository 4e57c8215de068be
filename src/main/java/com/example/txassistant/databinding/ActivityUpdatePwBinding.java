/*
 * Wraps the password-change screen and exposes its confirm button, three checkboxes and three edit
 * fields as final fields, so callers skip repeated view lookups. A caller either uses inflate,
 * which builds the view tree and hands its root to bind, or calls bind on a root it already has.
 * bind resolves every required child before it constructs the object, so a returned binding never
 * holds a null field. A child that is not found raises NullPointerException naming its resource
 * instead.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file activity_update_pw.xml.
 */
public final class ActivityUpdatePwBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbEye;

  @NonNull
  public final AppCompatCheckBox cbEye1;

  @NonNull
  public final AppCompatCheckBox cbEye2;

  @NonNull
  public final AppCompatEditText etConfirmPw;

  @NonNull
  public final AppCompatEditText etNewPw;

  @NonNull
  public final AppCompatEditText etPw;

  private ActivityUpdatePwBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatCheckBox cbEye,
      @NonNull AppCompatCheckBox cbEye1, @NonNull AppCompatCheckBox cbEye2,
      @NonNull AppCompatEditText etConfirmPw, @NonNull AppCompatEditText etNewPw,
      @NonNull AppCompatEditText etPw) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbEye = cbEye;
    this.cbEye1 = cbEye1;
    this.cbEye2 = cbEye2;
    this.etConfirmPw = etConfirmPw;
    this.etNewPw = etNewPw;
    this.etPw = etPw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while forcing attach to false lets it build layout params
    // from the parent but leaves attaching to the addView below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_update_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first child that was
    // not found.
    int id;
    // Each null lookup breaks out of this labeled block. Control reaches the return only when all
    // seven views exist; otherwise it falls through to the error path below.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      AppCompatCheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.cb_eye1;
      AppCompatCheckBox cbEye1 = ViewBindings.findChildViewById(rootView, id);
      if (cbEye1 == null) {
        break missingId;
      }

      id = R.id.cb_eye2;
      AppCompatCheckBox cbEye2 = ViewBindings.findChildViewById(rootView, id);
      if (cbEye2 == null) {
        break missingId;
      }

      id = R.id.et_confirm_pw;
      AppCompatEditText etConfirmPw = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw;
      AppCompatEditText etNewPw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.et_pw;
      AppCompatEditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUpdatePwBinding((LinearLayout) rootView, btnConfirm, cbEye, cbEye1, cbEye2,
          etConfirmPw, etNewPw, etPw);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. For example, if only et_pw is absent, id still equals R.id.et_pw here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
