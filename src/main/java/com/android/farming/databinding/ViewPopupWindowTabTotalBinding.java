/*
 * Gives typed access to the views of the view_popup_window_tab_total layout: a select button, six
 * text inputs, several LinearLayout rows and text labels. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or directly through bind with a
 * root inflated elsewhere. bind looks each view up by id and throws at the first one it cannot
 * find, so every public field of a returned instance is non-null. getRoot returns the top-level
 * RelativeLayout, which rlPopView also references.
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

public final class ViewPopupWindowTabTotalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it with the same cast root that it stores
   * in rlPopView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final EditText etCrop;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDateEnd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNetid;

  @NonNull
  public final EditText etTab;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final LinearLayout llNetid;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Not found by id like the other fields: bind casts the root view itself, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout rlPopView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRole2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked; the
   * constructor stores them without checks of its own.
   */
  private ViewPopupWindowTabTotalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull LinearLayout date1, @NonNull EditText etCrop, @NonNull EditText etDate,
      @NonNull EditText etDateEnd, @NonNull EditText etName, @NonNull EditText etNetid,
      @NonNull EditText etTab, @NonNull LinearLayout llCrop, @NonNull LinearLayout llDate2,
      @NonNull LinearLayout llNetid, @NonNull LinearLayout llRole, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlPopView, @NonNull TextView tvDate, @NonNull TextView tvNetid,
      @NonNull TextView tvRole, @NonNull TextView tvRole1, @NonNull TextView tvRole2) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.date1 = date1;
    this.etCrop = etCrop;
    this.etDate = etDate;
    this.etDateEnd = etDateEnd;
    this.etName = etName;
    this.etNetid = etNetid;
    this.etTab = etTab;
    this.llCrop = llCrop;
    this.llDate2 = llDate2;
    this.llNetid = llNetid;
    this.llRole = llRole;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llUser = llUser;
    this.rlPopView = rlPopView;
    this.tvDate = tvDate;
    this.tvNetid = tvNetid;
    this.tvRole = tvRole;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowTabTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are not applied and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowTabTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than parent; a
    // non-null parent still supplies LayoutParams, and attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.view_popup_window_tab_total, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowTabTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a null result breaks out of this labeled block, so after
    // the block id holds the first missing view; with et_crop and et_date both absent, the break
    // comes at et_crop and the message names it.
    missingId: {
      id = R.id.btn_select;
      // findViewById checks the root and then its descendants, so a view with this id anywhere in
      // the tree satisfies the lookup.
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.date1;
      LinearLayout date1 = rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.et_crop;
      EditText etCrop = rootView.findViewById(id);
      if (etCrop == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_date_end;
      EditText etDateEnd = rootView.findViewById(id);
      if (etDateEnd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      id = R.id.et_tab;
      EditText etTab = rootView.findViewById(id);
      if (etTab == null) {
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

      id = R.id.ll_netid;
      LinearLayout llNetid = rootView.findViewById(id);
      if (llNetid == null) {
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

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view error, and only after the lookups above have succeeded.
      RelativeLayout rlPopView = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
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

      // Reached only when every lookup found its view; the root is cast again for rootView.
      return new ViewPopupWindowTabTotalBinding((RelativeLayout) rootView, btnSelect, date1, etCrop,
          etDate, etDateEnd, etName, etNetid, etTab, llCrop, llDate2, llNetid, llRole, llTab,
          llTitle, llUser, rlPopView, tvDate, tvNetid, tvRole, tvRole1, tvRole2);
    }
    // Only reached by a break, so id is the view that was not found; getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
