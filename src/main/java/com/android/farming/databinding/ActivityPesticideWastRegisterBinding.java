/*
 * Gives typed references to the eleven views in the activity_pesticide_wast_register layout. The
 * inflate overloads build the layout and forward its root to bind. bind checks each ID in
 * alphabetical order of name and passes the views to the private constructor. No include is
 * wrapped in a nested binding: even view_title is kept as a plain RelativeLayout. A missing ID
 * ends in a NullPointerException naming it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ActivityPesticideWastRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdate;

  /**
   * Typed as the app's own MyGridView. The view under grid_view must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivStatueImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStatue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvStatueTxt;

  @NonNull
  public final CardView viewContent;

  /**
   * Kept as the RelativeLayout itself, so any child views of the title are not exposed by this
   * class and must be looked up separately.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so instances come only from bind once all eleven lookups have succeeded.
   */
  private ActivityPesticideWastRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull Button btnUpdate, @NonNull MyGridView gridView,
      @NonNull ImageView ivStatueImg, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llStatue, @NonNull ScrollView scrollView, @NonNull TextView textview,
      @NonNull TextView tvStatueTxt, @NonNull CardView viewContent,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.gridView = gridView;
    this.ivStatueImg = ivStatueImg;
    this.llContent = llContent;
    this.llStatue = llStatue;
    this.scrollView = scrollView;
    this.textview = textview;
    this.tvStatueTxt = tvStatueTxt;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPesticideWastRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout root itself. A non-null parent
   * supplies its layout params; attaching is done by addView, which needs parent to be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityPesticideWastRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pesticide_wast_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesticideWastRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is updated just before each lookup, so a break leaves it holding the ID that failed. The
    // block cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_statue_img;
      ImageView ivStatueImg = rootView.findViewById(id);
      if (ivStatueImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_statue;
      LinearLayout llStatue = rootView.findViewById(id);
      if (llStatue == null) {
        break missingId;
      }

      // This ID is scrollView in camel case, unlike the snake_case IDs around it. It still sorts
      // after ll_statue and before textview, because the ordering follows the ID names as written.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_statue_txt;
      TextView tvStatueTxt = rootView.findViewById(id);
      if (tvStatueTxt == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a RelativeLayout, or a ClassCastException is
      // thrown after all lookups.
      return new ActivityPesticideWastRegisterBinding((RelativeLayout) rootView, btnSubmit,
          btnUpdate, gridView, ivStatueImg, llContent, llStatue, scrollView, textview, tvStatueTxt,
          viewContent, viewTitle);
    }
    // getResourceName gives the full resource name, such as one ending in id/btn_update, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
