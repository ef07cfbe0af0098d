/*
 * Binds the two text views of the item_check_type_zi layout to fields over a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up tv_num_title, then tv_tableName,
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemCheckTypeZiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvTableName;

  private ItemCheckTypeZiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumTitle,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.tvNumTitle = tvNumTitle;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckTypeZiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckTypeZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_type_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckTypeZiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are the same ones ItemCheckTypeTabBinding looks up; findViewById searches only
      // beneath this root, so ids shared across layouts do not clash.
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

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new ItemCheckTypeZiBinding((LinearLayout) rootView, tvNumTitle, tvTableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
