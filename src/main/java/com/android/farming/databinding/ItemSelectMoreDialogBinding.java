/*
 * Holds references to the checkbox image, the rlOther container, and the text and textOther labels
 * of the item_select_more_dialog layout, under a RelativeLayout root. inflate builds the tree, and
 * bind finds each child in order. bind constructs the binding only after the fourth lookup
 * succeeds, and otherwise throws with the name of the first absent id.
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

public final class ItemSelectMoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the view at the checkbox id must be an ImageView; a view of any other
   * class makes its lookup in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textOther;

  private ItemSelectMoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull RelativeLayout rlOther, @NonNull TextView text,
      @NonNull TextView textOther) {
    this.rootView = rootView;
    this.checkbox = checkbox;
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
  public static ItemSelectMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so it returns the layout root itself. Attaching
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      return new ItemSelectMoreDialogBinding((RelativeLayout) rootView, checkbox, rlOther, text,
          textOther);
    }
    // Example: if checkbox and rl_other are found but text is not, id is R.id.text here and
    // text_other is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
