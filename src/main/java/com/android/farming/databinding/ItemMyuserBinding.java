/*
 * Gives typed access to the root and twelve child views of the item_myuser layout, whose root is a
 * RelativeLayout. inflate builds that tree, optionally adds it to a parent and passes it to bind.
 * bind finds each child by id in a fixed order, and any missing child stops the whole binding with
 * a NullPointerException that names its id. No state is kept between calls: each inflate or bind
 * returns a new binding over the given tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemMyuserBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTask;

  @NonNull
  public final ImageView btnUpdate;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind, so every argument has already passed its null check.
   */
  private ItemMyuserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnTask,
      @NonNull ImageView btnUpdate, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView tvName, @NonNull TextView tvNetid, @NonNull TextView tvNetname,
      @NonNull TextView tvPass, @NonNull TextView tvPassTitle, @NonNull TextView tvTel,
      @NonNull TextView tvTelTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnTask = btnTask;
    this.btnUpdate = btnUpdate;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
    this.tvPass = tvPass;
    this.tvPassTitle = tvPassTitle;
    this.tvTel = tvTel;
    this.tvTelTitle = tvTelTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params; passing false leaves attachment to
    // the flag check below, which dereferences parent when the flag is true.
    View root = inflater.inflate(R.layout.item_myuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyuserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each id is assigned before its lookup; for example, if only tv_pass is missing, the first
      // seven lookups succeed, id holds R.id.tv_pass at the break, and the message names it.
      id = R.id.btn_task;
      ImageView btnTask = rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ImageView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      TextView tvNetname = rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_pass_title;
      TextView tvPassTitle = rootView.findViewById(id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tel_title;
      TextView tvTelTitle = rootView.findViewById(id);
      if (tvTelTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the checks, so a root of another type fails with
      // ClassCastException only once all twelve children are found.
      return new ItemMyuserBinding((RelativeLayout) rootView, btnTask, btnUpdate, llLeft, llRight,
          tvName, tvNetid, tvNetname, tvPass, tvPassTitle, tvTel, tvTelTitle, tvType);
    }
    // getResourceName resolves the numeric id against the root's resources to build the readable
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
