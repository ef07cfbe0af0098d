/*
 * Binds the activity_organization_register layout: a RelativeLayout root holding a title layout, a
 * menu layout, two text views, a NoScrollViewPager and a submit button. inflate creates the view
 * tree and passes its root to bind, which resolves the six required ids in declaration order and
 * stores them in final fields. The title is kept as a plain RelativeLayout field here rather than
 * wrapped in a nested binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.NoScrollViewPager;

public final class ActivityOrganizationRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Typed as NoScrollViewPager, so the view at view_img_pager must be that class or a subclass, or
   * the lookup below throws a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewImgPager;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityOrganizationRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llMenu, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull NoScrollViewPager viewImgPager,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llMenu = llMenu;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.viewImgPager = viewImgPager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view afterwards still gives the root layout
    // params from the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_organization_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.view_img_pager;
      NoScrollViewPager viewImgPager = rootView.findViewById(id);
      if (viewImgPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view, and the root must itself be a
      // RelativeLayout for the cast to succeed.
      return new ActivityOrganizationRegisterBinding((RelativeLayout) rootView, btnSubmit, llMenu,
          tvText1, tvText2, viewImgPager, viewTitle);
    }
    // id still holds whichever lookup failed, for example view_title when every other view exists,
    // and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
