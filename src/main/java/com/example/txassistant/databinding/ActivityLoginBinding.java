/*
 * Holds direct, typed references to the root FrameLayout and the nine views with ids in the
 * activity_login layout, looked up once so callers need no findViewById calls. The one-argument
 * inflate delegates to the three-argument one, which inflates R.layout.activity_login and passes
 * the result to bind; bind can also wrap a view inflated elsewhere. bind resolves each required
 * view in turn and either builds the binding with all nine, or throws NullPointerException naming
 * the first id it could not find.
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
import com.example.txassistant.weight.CountDownButtonView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbReaded;

  @NonNull
  public final CountDownButtonView downSend;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etSms;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvLoginAcount;

  @NonNull
  public final TextView tvXy;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox cbReaded, @NonNull CountDownButtonView downSend,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etSms,
      @NonNull LinearLayout llXy, @NonNull TextView tvForgetPw, @NonNull TextView tvLoginAcount,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbReaded = cbReaded;
    this.downSend = downSend;
    this.etAccount = etAccount;
    this.etSms = etSms;
    this.llXy = llXy;
    this.tvForgetPw = tvForgetPw;
    this.tvLoginAcount = tvLoginAcount;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, to build the root's layout
    // params, and makes the inflater return the inflated root itself rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing only the first of them
      // is reported, btn_login before cb_readed and so on.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_readed;
      AppCompatCheckBox cbReaded = ViewBindings.findChildViewById(rootView, id);
      if (cbReaded == null) {
        break missingId;
      }

      id = R.id.down_send;
      CountDownButtonView downSend = ViewBindings.findChildViewById(rootView, id);
      if (downSend == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_sms;
      AppCompatEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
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

      id = R.id.tv_login_acount;
      TextView tvLoginAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAcount == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new ActivityLoginBinding((FrameLayout) rootView, btnLogin, cbReaded, downSend,
          etAccount, etSms, llXy, tvForgetPw, tvLoginAcount, tvXy);
    }
    // Reached only through a break; getResourceName turns the id into a full name such as
    // com.example.txassistant:id/et_sms, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
