/*
 * Binds the fragment_my layout. inflate() inflates it with no parent and passes it to bind().
 * bind() looks up seven required child views by ID and stores them, with the root, in public final
 * fields. The first ID that finds no view stops the lookups and becomes a NullPointerException
 * naming that resource, so every field of a built binding is non-null.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

/**
 * A view binding class for the layout file fragment_my.xml.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdatePw;

  @NonNull
  public final TextView tvVersion;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogout,
      @NonNull LinearLayout llXy, @NonNull TextView tvClearData, @NonNull TextView tvName,
      @NonNull TextView tvTel, @NonNull TextView tvUpdatePw, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llXy = llXy;
    this.tvClearData = tvClearData;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvUpdatePw = tvUpdatePw;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_my, null, false));
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that
    // failed, so the single throw below can name it.
    missingId: {
      id = R.id.btn_logout;
      // The lookups run in this fixed order, so with btn_logout and tv_name both absent the error
      // names btn_logout.
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = ViewBindings.findChildViewById(rootView, id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_update_pw;
      TextView tvUpdatePw = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePw == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast here, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, btnLogout, llXy, tvClearData, tvName,
          tvTel, tvUpdatePw, tvVersion);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
