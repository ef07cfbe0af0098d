/*
 * Binds the view_popup_window_tab_peasant layout, whose root is a RelativeLayout, to typed
 * references for its buttons, text fields, rows and labels. inflate always creates the tree
 * detached and, if asked, adds it to a parent, then passes the root to bind. bind fetches 22
 * children by id one after another inside a labeled block. The first null jumps to a throw that
 * names the missing id, so a returned binding has every field set. rlPopView is the root itself,
 * cast instead of looked up, and is the same object that getRoot() returns.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Keeps one final reference per checked view, plus the root; a new binding needs a new bind call,
 * because the fields cannot be reassigned.
 */
public final class ViewPopupWindowTabPeasantBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as rlPopView, so the two fields always refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final EditText etChengfenOne;

  @NonNull
  public final EditText etChengfenTwo;

  @NonNull
  public final EditText etEnterprise;

  @NonNull
  public final EditText etHanLiang;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPdName;

  @NonNull
  public final EditText etPdNo;

  @NonNull
  public final EditText etPesticide;

  @NonNull
  public final EditText etYouxiao;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final LinearLayout llDateHanliang;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlPopView;

  @NonNull
  public final TextView tvPdNo;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRole2;

  /**
   * Only bind calls this, after every lookup has passed, so no argument here is null.
   */
  private ViewPopupWindowTabPeasantBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelect, @NonNull LinearLayout date1, @NonNull EditText etChengfenOne,
      @NonNull EditText etChengfenTwo, @NonNull EditText etEnterprise, @NonNull EditText etHanLiang,
      @NonNull EditText etName, @NonNull EditText etPdName, @NonNull EditText etPdNo,
      @NonNull EditText etPesticide, @NonNull EditText etYouxiao, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llDate2, @NonNull LinearLayout llDateHanliang,
      @NonNull LinearLayout llRole, @NonNull LinearLayout llTab, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlPopView, @NonNull TextView tvPdNo,
      @NonNull TextView tvRole, @NonNull TextView tvRole1, @NonNull TextView tvRole2) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.date1 = date1;
    this.etChengfenOne = etChengfenOne;
    this.etChengfenTwo = etChengfenTwo;
    this.etEnterprise = etEnterprise;
    this.etHanLiang = etHanLiang;
    this.etName = etName;
    this.etPdName = etPdName;
    this.etPdNo = etPdNo;
    this.etPesticide = etPesticide;
    this.etYouxiao = etYouxiao;
    this.llCrop = llCrop;
    this.llDate2 = llDate2;
    this.llDateHanliang = llDateHanliang;
    this.llRole = llRole;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llUser = llUser;
    this.rlPopView = rlPopView;
    this.tvPdNo = tvPdNo;
    this.tvRole = tvRole;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
  }

  /**
   * Returns RelativeLayout rather than View, matching the root type this layout is cast to in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowTabPeasantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowTabPeasantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams made by that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_popup_window_tab_peasant, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView on null throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowTabPeasantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks on null, so the throw after the block always
    // names the view that failed. The order decides which id is reported: if both et_name and
    // tv_role2 were missing, et_name is named, because it is checked earlier.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.date1;
      LinearLayout date1 = rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.et_chengfenOne;
      EditText etChengfenOne = rootView.findViewById(id);
      if (etChengfenOne == null) {
        break missingId;
      }

      id = R.id.et_chengfenTwo;
      EditText etChengfenTwo = rootView.findViewById(id);
      if (etChengfenTwo == null) {
        break missingId;
      }

      id = R.id.et_enterprise;
      EditText etEnterprise = rootView.findViewById(id);
      if (etEnterprise == null) {
        break missingId;
      }

      id = R.id.et_han_liang;
      EditText etHanLiang = rootView.findViewById(id);
      if (etHanLiang == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pdName;
      EditText etPdName = rootView.findViewById(id);
      if (etPdName == null) {
        break missingId;
      }

      id = R.id.et_pdNo;
      EditText etPdNo = rootView.findViewById(id);
      if (etPdNo == null) {
        break missingId;
      }

      id = R.id.et_pesticide;
      EditText etPesticide = rootView.findViewById(id);
      if (etPesticide == null) {
        break missingId;
      }

      id = R.id.et_youxiao;
      EditText etYouxiao = rootView.findViewById(id);
      if (etYouxiao == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = rootView.findViewById(id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_date2;
      LinearLayout llDate2 = rootView.findViewById(id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.ll_date_hanliang;
      LinearLayout llDateHanliang = rootView.findViewById(id);
      if (llDateHanliang == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if a tv_ view below is also missing.
      RelativeLayout rlPopView = (RelativeLayout) rootView;

      // These four TextView lookups are the last checks; a TextView field will also accept a
      // subclass such as a Button found under the same id.
      id = R.id.tv_pdNo;
      TextView tvPdNo = rootView.findViewById(id);
      if (tvPdNo == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role1;
      TextView tvRole1 = rootView.findViewById(id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.tv_role2;
      TextView tvRole2 = rootView.findViewById(id);
      if (tvRole2 == null) {
        break missingId;
      }

      // The root is cast once more for the private rootView field; it is the same object already
      // held in rlPopView.
      return new ViewPopupWindowTabPeasantBinding((RelativeLayout) rootView, btnSelect, date1,
          etChengfenOne, etChengfenTwo, etEnterprise, etHanLiang, etName, etPdName, etPdNo,
          etPesticide, etYouxiao, llCrop, llDate2, llDateHanliang, llRole, llTab, llTitle, llUser,
          rlPopView, tvPdNo, tvRole, tvRole1, tvRole2);
    }
    // getResourceName turns the failing id into a package:type/entry string, for example one
    // ending in id/ll_user, and throws Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception instead of a partial binding, so inflate and bind never return
    // an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
