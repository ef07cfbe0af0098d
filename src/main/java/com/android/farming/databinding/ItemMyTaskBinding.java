/*
 * Connects the item_my_task layout to six typed child views under a LinearLayout root. inflate
 * creates the tree without attaching it during inflation, optionally adds it to a parent, then
 * passes the root to bind. bind looks up each child by id and throws on the first one that is
 * absent, so every field of a returned binding is non-null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id can be stored here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotab;

  @NonNull
  public final TextView tvType;

  private ItemMyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull View line, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvNotab, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.line = line;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNotab = tvNotab;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below keeps attachment under the caller's flag; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notab;
      TextView tvNotab = rootView.findViewById(id);
      if (tvNotab == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemMyTaskBinding((LinearLayout) rootView, ivGo, line, tvDate, tvName, tvNotab,
          tvType);
    }
    // getResourceName turns the numeric id saved before the break into its resource name for the
    // message; for example, if tv_date is missing, iv_go and line were found and id still holds
    // R.id.tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
