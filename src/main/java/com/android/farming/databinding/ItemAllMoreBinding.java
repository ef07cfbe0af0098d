/*
 * Gives typed access to the views of the item_all_more layout, whose root is a LinearLayout.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind finds six
 * children by id in a fixed order and gives them to the private constructor. A missing child ends
 * bind with a NullPointerException naming it, so callers never receive a binding with a null
 * field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemAllMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for line_title.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTitleName;

  private ItemAllMoreBinding(@NonNull LinearLayout rootView, @NonNull View lineTitle,
      @NonNull LinearLayout llTitle, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTab, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.lineTitle = lineTitle;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTab = tvTab;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a row
    // placed in a container should use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMoreBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.line_title;
      // Here findViewById's generic result is taken as plain View, so any view class with this id
      // passes the lookup.
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // findViewById is generic, so assigning to TextView casts the result. A view with this id
      // but of another class throws ClassCastException rather than taking the missing-id path.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ItemAllMoreBinding((LinearLayout) rootView, lineTitle, llTitle, tvName, tvNum,
          tvTab, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
