/*
 * Binds the activity_integral_detail layout, whose root is a LinearLayout, to typed fields. These
 * are a start and an end EditText, an ImageView, several type-choice text views, date and type
 * containers, and an included menu wrapped as PublicMenuBinding. Instances come only from bind,
 * called directly or through inflate, and bind checks every required id before building the
 * object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llType;

  /**
   * Wraps the include found under public_menu; the views inside it are reached through this nested
   * binding.
   */
  @NonNull
  public final PublicMenuBinding publicMenu;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final RelativeLayout viewDate;

  @NonNull
  public final LinearLayout viewType;

  /**
   * Private. bind supplies the arguments in this exact order once all of them are found.
   */
  private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnd,
      @NonNull EditText etStart, @NonNull ImageView ivSelect, @NonNull LinearLayout llType,
      @NonNull PublicMenuBinding publicMenu, @NonNull RelativeLayout rlDate, @NonNull TextView tvAll,
      @NonNull TextView tvCenter, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull RelativeLayout viewDate, @NonNull LinearLayout viewType) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivSelect = ivSelect;
    this.llType = llType;
    this.publicMenu = publicMenu;
    this.rlDate = rlDate;
    this.tvAll = tvAll;
    this.tvCenter = tvCenter;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.viewDate = viewDate;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and has no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which makes it return the inflated root.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and the first absent one ends the search. If et_start and
      // view_type are both missing, the message names et_start.
      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.public_menu;
      View publicMenu = rootView.findViewById(id);
      if (publicMenu == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the later ids are checked. If one of
      // those later ids is missing, this nested binding is dropped along with the failed call.
      PublicMenuBinding binding_publicMenu = PublicMenuBinding.bind(publicMenu);

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.view_date;
      RelativeLayout viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_type;
      LinearLayout viewType = rootView.findViewById(id);
      if (viewType == null) {
        break missingId;
      }

      // Every local is known to be non-null here, so the cast of the root to LinearLayout is the
      // only step left that can fail.
      return new ActivityIntegralDetailBinding((LinearLayout) rootView, etEnd, etStart, ivSelect,
          llType, binding_publicMenu, rlDate, tvAll, tvCenter, tvType1, tvType2, tvType3, viewDate,
          viewType);
    }
    // Converts the int id of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
