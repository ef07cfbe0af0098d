/*
 * Holds typed references to the nine named views of the item_select_dialog layout under a
 * RelativeLayout root, among them iconAdd, rlAdd, rlMain, rlOther, text, textOther and remark.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind resolves the ids one after another and constructs the binding only after all nine are
 * found, so the public fields are never null. The fields are final and set only in the private
 * constructor, so a binding always points at the views of the one tree it was bound to.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textOther;

  /**
   * bind passes its lookups in this same parameter order, so adding or reordering a parameter
   * means changing the constructor call in bind as well.
   */
  private ItemSelectDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconAdd,
      @NonNull View line, @NonNull ImageView radiobutton, @NonNull TextView remark,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlOther, @NonNull TextView text, @NonNull TextView textOther) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.line = line;
    this.radiobutton = radiobutton;
    this.remark = remark;
    this.rlAdd = rlAdd;
    this.rlMain = rlMain;
    this.rlOther = rlOther;
    this.text = text;
    this.textOther = textOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order icon_add, line, radiobutton, remark, rl_add, rl_main, rl_other,
    // text, text_other. If rl_main is the first one absent, the five before it have passed and id
    // holds R.id.rl_main. The exception names rl_main even when later views such as rl_other are
    // absent too.
    missingId: {
      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      ImageView radiobutton = rootView.findViewById(id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = rootView.findViewById(id);
      if (textOther == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; binding a tree whose root is another class throws
      // ClassCastException.
      return new ItemSelectDialogBinding((RelativeLayout) rootView, iconAdd, line, radiobutton,
          remark, rlAdd, rlMain, rlOther, text, textOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
