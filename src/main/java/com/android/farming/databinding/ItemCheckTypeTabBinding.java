/*
 * Exposes the tv_num_title, tv_tableName and view_line views of the item_check_type_tab layout as
 * typed fields over a LinearLayout root. inflate creates the tree and calls bind. bind finds each
 * id once, in order, and either builds the binding or throws a NullPointerException naming the
 * missing id.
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

public final class ItemCheckTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvTableName;

  /**
   * Typed as plain View, so a widget of any type with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemCheckTypeTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumTitle,
      @NonNull TextView tvTableName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvNumTitle = tvNumTitle;
    this.tvTableName = tvTableName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_check_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckTypeTabBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break out of the labelled block, it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.tv_num_title;
      TextView tvNumTitle = rootView.findViewById(id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tableName;
      TextView tvTableName = rootView.findViewById(id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCheckTypeTabBinding((LinearLayout) rootView, tvNumTitle, tvTableName,
          viewLine);
    }
    // For example, if view_line is absent, the message ends with the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
