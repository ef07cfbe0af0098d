/*
 * Wraps one inflated item_farming layout, whose root is a RelativeLayout, and exposes its ten
 * named child views as final fields so callers skip repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind finds every child by id and either calls the
 * private constructor or throws. Instances are created only inside bind, so a returned binding has
 * every field set.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemFarmingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTian;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlant;

  private ItemFarmingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFile,
      @NonNull ImageView ivNavigate, @NonNull ImageView ivSelect, @NonNull ImageView ivTian,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvName, @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.btnFile = btnFile;
    this.ivNavigate = ivNavigate;
    this.ivSelect = ivSelect;
    this.ivTian = ivTian;
    this.line = line;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvPlant = tvPlant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout attributes into
    // LayoutParams, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because with true LayoutInflater returns the parent instead of the
    // new root, and bind would then search the wrong view; the parent is still passed so the root
    // gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.item_farming, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the binding's root is the new view while it still ends up
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this labelled block, which skips the constructor call and
    // lands on the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.btn_file;
      // findViewById searches rootView and its descendants, and the result is cast to Button on
      // assignment, so a view with this id but of another type fails with ClassCastException
      // rather than yielding null.
      Button btnFile = rootView.findViewById(id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_tian;
      ImageView ivTian = rootView.findViewById(id);
      if (ivTian == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemFarmingBinding((RelativeLayout) rootView, btnFile, ivNavigate, ivSelect, ivTian,
          line, llContent, tvAddress, tvArea, tvName, tvPlant);
    }
    // Example: if btn_file exists but iv_navigate does not, id is R.id.iv_navigate and the message
    // ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
