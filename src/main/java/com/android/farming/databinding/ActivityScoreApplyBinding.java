/*
 * Holds typed references to fifteen child views of the activity_score_apply layout and to its
 * RelativeLayout root. Instances come only from bind, either directly on a view that is already
 * inflated or through inflate, which inflates the layout and then calls bind. bind looks up each
 * id in a fixed order and builds the object only when every view is found, so all public fields
 * are non-null. A missing id ends with a NullPointerException that names it, and a view of another
 * type fails its cast, so the layout and this class must keep the same ids and types.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityScoreApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout ivDelete1;

  @NonNull
  public final ImageView ivLoadDate;

  @NonNull
  public final ImageView ivLoadUser;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLoadDate;

  @NonNull
  public final LinearLayout llLoadUser;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so bind is the only way in, and it passes views only after it has checked each one.
   */
  private ActivityScoreApplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etDate, @NonNull EditText etReason, @NonNull EditText etUser,
      @NonNull ImageView image1, @NonNull RelativeLayout ivDelete1, @NonNull ImageView ivLoadDate,
      @NonNull ImageView ivLoadUser, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLoadDate, @NonNull LinearLayout llLoadUser,
      @NonNull ScrollView scrollView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etReason = etReason;
    this.etUser = etUser;
    this.image1 = image1;
    this.ivDelete1 = ivDelete1;
    this.ivLoadDate = ivLoadDate;
    this.ivLoadUser = ivLoadUser;
    this.llContent = llContent;
    this.llLoadDate = llLoadDate;
    this.llLoadUser = llLoadUser;
    this.scrollView = scrollView;
    this.title1 = title1;
    this.title2 = title2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller has to place the root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards; a given parent
    // still supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_score_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the throw; e.g. if
    // btn_submit is found but et_date is not, id is R.id.et_date when the break runs and the
    // message names et_date.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      RelativeLayout ivDelete1 = rootView.findViewById(id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_load_date;
      ImageView ivLoadDate = rootView.findViewById(id);
      if (ivLoadDate == null) {
        break missingId;
      }

      id = R.id.iv_load_user;
      ImageView ivLoadUser = rootView.findViewById(id);
      if (ivLoadUser == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_load_date;
      LinearLayout llLoadDate = rootView.findViewById(id);
      if (llLoadDate == null) {
        break missingId;
      }

      id = R.id.ll_load_user;
      LinearLayout llLoadUser = rootView.findViewById(id);
      if (llLoadUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityScoreApplyBinding((RelativeLayout) rootView, btnSubmit, etDate, etReason,
          etUser, image1, ivDelete1, ivLoadDate, ivLoadUser, llContent, llLoadDate, llLoadUser,
          scrollView, title1, title2, viewTitle);
    }
    // getResourceName returns the full package:type/entry name, for example ending in id/et_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
