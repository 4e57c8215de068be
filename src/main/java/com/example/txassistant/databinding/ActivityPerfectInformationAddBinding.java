/*
 * Binds the views of layout activity_perfect_information_add, whose root is a FrameLayout, to
 * typed final fields. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers with an already inflated root can call bind directly. bind looks up twenty-one child
 * views by id, in field order, and passes them to the private constructor. A missing child stops
 * the lookup and raises a NullPointerException naming that id, so a returned binding always has
 * every field set.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityPerfectInformationAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view that was passed to bind,
   * held as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.acb_submit; like every public view field here it is final and never null,
   * because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final AppCompatButton acbSubmit;

  @NonNull
  public final AppCompatEditText etProName;

  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final EditText etSelectTime;

  @NonNull
  public final EditText etSpeci;

  @NonNull
  public final AppCompatImageView ivCategory1;

  @NonNull
  public final AppCompatImageView ivCategory2;

  @NonNull
  public final AppCompatImageView ivSpeci1;

  @NonNull
  public final AppCompatImageView ivSpeci2;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSpeci;

  @NonNull
  public final LinearLayout llSpeciData;

  @NonNull
  public final LinearLayout llSpeciName;

  @NonNull
  public final RadioButton rbN;

  @NonNull
  public final RadioButton rbY;

  /**
   * Found by R.id.recyclerView, an id that other bindings in this package also look up; each
   * binding searches only under its own root, so they do not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own id, separately from rbN and rbY, so the group and both buttons must all
   * be present for bind to succeed.
   */
  @NonNull
  public final RadioGroup rgDefault;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSpeci;

  @NonNull
  public final TextView tvSpeciName;

  /**
   * Private, so instances come only from bind, which is what guarantees that no argument is null.
   */
  private ActivityPerfectInformationAddBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton acbSubmit, @NonNull AppCompatEditText etProName,
      @NonNull AppCompatEditText etRemarks, @NonNull EditText etSelectTime, @NonNull EditText etSpeci,
      @NonNull AppCompatImageView ivCategory1, @NonNull AppCompatImageView ivCategory2,
      @NonNull AppCompatImageView ivSpeci1, @NonNull AppCompatImageView ivSpeci2,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llSpeci, @NonNull LinearLayout llSpeciData,
      @NonNull LinearLayout llSpeciName, @NonNull RadioButton rbN, @NonNull RadioButton rbY,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgDefault,
      @NonNull TextView tvCategory, @NonNull TextView tvSpeci, @NonNull TextView tvSpeciName) {
    this.rootView = rootView;
    this.acbSubmit = acbSubmit;
    this.etProName = etProName;
    this.etRemarks = etRemarks;
    this.etSelectTime = etSelectTime;
    this.etSpeci = etSpeci;
    this.ivCategory1 = ivCategory1;
    this.ivCategory2 = ivCategory2;
    this.ivSpeci1 = ivSpeci1;
    this.ivSpeci2 = ivSpeci2;
    this.llCategory = llCategory;
    this.llSelectTime = llSelectTime;
    this.llSpeci = llSpeci;
    this.llSpeciData = llSpeciData;
    this.llSpeciName = llSpeciName;
    this.rbN = rbN;
    this.rbY = rbY;
    this.recyclerView = recyclerView;
    this.rgDefault = rgDefault;
    this.tvCategory = tvCategory;
    this.tvSpeci = tvSpeci;
    this.tvSpeciName = tvSpeciName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectInformationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInformationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_perfect_information_add, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing child, the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInformationAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is stored before each lookup so that after a break it still names the missing view;
    // lookups stop at the first miss, so only one missing id is ever reported.
    missingId: {
      id = R.id.acb_submit;
      // findChildViewById returns null when no child under rootView has the id. For example, a
      // layout lacking et_remarks passes the first two checks and breaks at the third with id set
      // to R.id.et_remarks.
      AppCompatButton acbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (acbSubmit == null) {
        break missingId;
      }

      id = R.id.et_pro_name;
      AppCompatEditText etProName = ViewBindings.findChildViewById(rootView, id);
      if (etProName == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      AppCompatEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_select_time;
      EditText etSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (etSelectTime == null) {
        break missingId;
      }

      id = R.id.et_speci;
      EditText etSpeci = ViewBindings.findChildViewById(rootView, id);
      if (etSpeci == null) {
        break missingId;
      }

      id = R.id.iv_category_1;
      AppCompatImageView ivCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory1 == null) {
        break missingId;
      }

      id = R.id.iv_category_2;
      AppCompatImageView ivCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory2 == null) {
        break missingId;
      }

      id = R.id.iv_speci_1;
      AppCompatImageView ivSpeci1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeci1 == null) {
        break missingId;
      }

      id = R.id.iv_speci_2;
      AppCompatImageView ivSpeci2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeci2 == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_speci;
      LinearLayout llSpeci = ViewBindings.findChildViewById(rootView, id);
      if (llSpeci == null) {
        break missingId;
      }

      id = R.id.ll_speci_data;
      LinearLayout llSpeciData = ViewBindings.findChildViewById(rootView, id);
      if (llSpeciData == null) {
        break missingId;
      }

      id = R.id.ll_speci_name;
      LinearLayout llSpeciName = ViewBindings.findChildViewById(rootView, id);
      if (llSpeciName == null) {
        break missingId;
      }

      id = R.id.rb_n;
      RadioButton rbN = ViewBindings.findChildViewById(rootView, id);
      if (rbN == null) {
        break missingId;
      }

      id = R.id.rb_y;
      RadioButton rbY = ViewBindings.findChildViewById(rootView, id);
      if (rbY == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_default;
      RadioGroup rgDefault = ViewBindings.findChildViewById(rootView, id);
      if (rgDefault == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_speci;
      TextView tvSpeci = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeci == null) {
        break missingId;
      }

      id = R.id.tv_speci_name;
      TextView tvSpeciName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciName == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, and rootView is cast only now, so a root of another
      // type throws ClassCastException after the lookups rather than a missing-view error.
      return new ActivityPerfectInformationAddBinding((FrameLayout) rootView, acbSubmit, etProName,
          etRemarks, etSelectTime, etSpeci, ivCategory1, ivCategory2, ivSpeci1, ivSpeci2,
          llCategory, llSelectTime, llSpeci, llSpeciData, llSpeciName, rbN, rbY, recyclerView,
          rgDefault, tvCategory, tvSpeci, tvSpeciName);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g.
    // com.example.txassistant:id/et_remarks, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
