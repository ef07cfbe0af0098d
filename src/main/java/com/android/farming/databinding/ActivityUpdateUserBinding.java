/*
 * Resolves the activity_update_user layout into typed fields. bind looks up the children by id in
 * a fixed order and stops at the first one that is absent. The found views, the title sub-tree
 * wrapped in its own PublicTitleBinding, and the RelativeLayout root are passed to the private
 * constructor, the only place the final fields are set. getRoot returns that same root.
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

public final class ActivityUpdateUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llNetname;

  @NonNull
  public final LinearLayout llPass;

  /**
   * Typed EditText, as are tvNetname, tvPass and tvTel, while tvNetid is a TextView. bind relies
   * on the layout using those classes for these ids, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final EditText tvNetname;

  @NonNull
  public final EditText tvPass;

  @NonNull
  public final EditText tvTel;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityUpdateUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull LinearLayout llNetname, @NonNull LinearLayout llPass, @NonNull EditText tvName,
      @NonNull TextView tvNetid, @NonNull EditText tvNetname, @NonNull EditText tvPass,
      @NonNull EditText tvTel, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llNetname = llNetname;
    this.llPass = llPass;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
    this.tvPass = tvPass;
    this.tvTel = tvTel;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params from it while leaving it
    // unattached. addView then attaches it only when asked, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_netname;
      LinearLayout llNetname = rootView.findViewById(id);
      if (llNetname == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = rootView.findViewById(id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      EditText tvNetname = rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      EditText tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      EditText tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // view_title is looked up as a plain View because only its presence is checked here. The
      // found sub-tree is then handed whole to PublicTitleBinding.bind.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast assumes the layout root is a RelativeLayout. Any other root class throws a
      // ClassCastException, and only after every child has already been found.
      return new ActivityUpdateUserBinding((RelativeLayout) rootView, btnUpdate, llNetname, llPass,
          tvName, tvNetid, tvNetname, tvPass, tvTel, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
