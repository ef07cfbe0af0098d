/*
 * Gives typed access to a screen rooted in a LinearLayout, with two EditText fields, two
 * RelativeLayout rows, a title row, a rank label and an included list layout. Inflation always
 * leads into bind, which looks the children up in a fixed order and wraps the included list in its
 * own binding. Callers therefore reach the list's views through listView rather than directly. The
 * fields are final and assigned once in the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewPointFargmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etUser;

  /**
   * This is a nested binding for the included layout, not a View; its root is the view found under
   * R.id.list_view.
   */
  @NonNull
  public final ViewRecyclerNofreshlistBinding listView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvRank;

  private ViewPointFargmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etDate,
      @NonNull EditText etUser, @NonNull ViewRecyclerNofreshlistBinding listView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etUser = etUser;
    this.listView = listView;
    this.llTitle = llTitle;
    this.rlDate = rlDate;
    this.rlUser = rlUser;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointFargmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointFargmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and addView is called separately, so bind works on the
    // inflated layout's own root rather than on parent. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_point_fargment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointFargmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Kept as a plain View: only its presence is checked here, and the nested binding's bind
      // resolves its children.
      View listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }
      // The nested bind runs before ll_title is looked up, so whatever it does on failure happens
      // before the remaining four checks.
      ViewRecyclerNofreshlistBinding binding_listView = ViewRecyclerNofreshlistBinding.bind(listView);

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ViewPointFargmentBinding((LinearLayout) rootView, etDate, etUser,
          binding_listView, llTitle, rlDate, rlUser, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
