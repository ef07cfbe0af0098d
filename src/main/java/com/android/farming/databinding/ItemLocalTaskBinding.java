/*
 * Wraps the item_local_task layout, exposing its RelativeLayout root and eight required child
 * views as typed fields. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves all eight children by id in a fixed order and either builds the instance or
 * throws naming the first absent id. Fields are final, so the binding stays tied to one view tree.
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
import com.android.farming.widget.loadingdrawable.LoadingView;

public final class ItemLocalTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final ImageView rlDelete;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument order in bind. llLoading, llLocation and rlRight share
   * the type RelativeLayout, and tvName and tvTime share TextView, so swapping any of them would
   * still compile but would wire the wrong views.
   */
  private ItemLocalTaskBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView ivLoading,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llLoading,
      @NonNull RelativeLayout llLocation, @NonNull ImageView rlDelete,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llContent = llContent;
    this.llLoading = llLoading;
    this.llLocation = llLocation;
    this.rlDelete = rlDelete;
    this.rlRight = rlRight;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root and only uses the parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.item_local_task, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // findViewById is generic, so each result is cast to the local variable's type. A view whose
    // class differs from the declared one, for example rl_delete not being an ImageView, throws
    // ClassCastException rather than reaching the null check. If iv_loading through ll_location
    // are found but rl_delete is null, id is R.id.rl_delete, and the last three ids are never
    // searched.
    missingId: {
      id = R.id.iv_loading;
      LoadingView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      RelativeLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_location;
      RelativeLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      ImageView rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. Argument order follows the constructor
      // parameters one for one.
      return new ItemLocalTaskBinding((RelativeLayout) rootView, ivLoading, llContent, llLoading,
          llLocation, rlDelete, rlRight, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
