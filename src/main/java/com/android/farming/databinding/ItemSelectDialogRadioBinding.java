/*
 * Wraps the item_select_dialog_radio layout, which has a RelativeLayout root, and exposes seven
 * child views: iconAdd, radiobutton, the rlAdd, rlOther and rlText containers, and the text and
 * textOther labels. inflate produces the view tree, and bind resolves each id beneath its root in
 * a fixed order. bind throws on the first absent id, so an instance exists only when all seven
 * views were found.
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

public final class ItemSelectDialogRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textOther;

  private ItemSelectDialogRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconAdd, @NonNull ImageView radiobutton, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlOther, @NonNull RelativeLayout rlText, @NonNull TextView text,
      @NonNull TextView textOther) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.radiobutton = radiobutton;
    this.rlAdd = rlAdd;
    this.rlOther = rlOther;
    this.rlText = rlText;
    this.text = text;
    this.textOther = textOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. This way
    // the inflater returns the layout's own root, and bind receives that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_select_dialog_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked as icon_add, radiobutton, rl_add, rl_other, rl_text, text, text_other. If
    // only text_other is absent, six lookups pass, id ends as R.id.text_other, and the message
    // names it.
    missingId: {
      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      ImageView radiobutton = rootView.findViewById(id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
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

      return new ItemSelectDialogRadioBinding((RelativeLayout) rootView, iconAdd, radiobutton, rlAdd,
          rlOther, rlText, text, textOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
