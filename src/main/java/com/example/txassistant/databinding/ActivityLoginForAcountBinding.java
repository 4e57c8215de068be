/*
 * Builds typed references to the activity_login_for_acount layout: a FrameLayout root and nine
 * child views, among them two edit texts, two check boxes and a button. Either inflate overload
 * loads R.layout.activity_login_for_acount and forwards the new view to bind, which may also be
 * given a view inflated by other means. bind fetches the nine views one after another and either
 * constructs the binding from all of them or stops at the first absent one and throws
 * NullPointerException carrying that view's resource name.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityLoginForAcountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbEye;

  @NonNull
  public final AppCompatCheckBox cbReaded;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPw;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvXy;

  private ActivityLoginForAcountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatCheckBox cbEye,
      @NonNull AppCompatCheckBox cbReaded, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPw, @NonNull LinearLayout llXy, @NonNull TextView tvForgetPw,
      @NonNull TextView tvLoginPhone, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbEye = cbEye;
    this.cbReaded = cbReaded;
    this.etAccount = etAccount;
    this.etPw = etPw;
    this.llXy = llXy;
    this.tvForgetPw = tvForgetPw;
    this.tvLoginPhone = tvLoginPhone;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginForAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginForAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false the inflater returns the inflated root rather than parent, and
    // a non-null parent still supplies the root's layout params; bind depends on receiving that
    // root.
    View root = inflater.inflate(R.layout.activity_login_for_acount, parent, false);
    // Passing true with a null parent fails here, since addView is invoked on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginForAcountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order btn_login, cb_eye, cb_readed and onward, so with several views
      // absent the error names whichever comes first in this sequence.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      AppCompatCheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.cb_readed;
      AppCompatCheckBox cbReaded = ViewBindings.findChildViewById(rootView, id);
      if (cbReaded == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pw;
      AppCompatEditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = ViewBindings.findChildViewById(rootView, id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.tv_forget_pw;
      TextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityLoginForAcountBinding((FrameLayout) rootView, btnLogin, cbEye, cbReaded,
          etAccount, etPw, llXy, tvForgetPw, tvLoginPhone, tvXy);
    }
    // id still holds the failed lookup, and getResourceName expands it to a name like
    // com.example.txassistant:id/et_pw for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
