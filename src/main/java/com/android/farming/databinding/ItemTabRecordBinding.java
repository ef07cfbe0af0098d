/*
 * Binds the item_tab_record layout, a LinearLayout root holding two image views, bing and right,
 * and the tv_name, tv_state and tv_time text views. inflate builds the tree and passes it to bind,
 * which resolves the five children in a fixed order and builds the instance through the private
 * constructor, so an existing binding has every field non-null.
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

public final class ItemTabRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bing;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemTabRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView bing,
      @NonNull ImageView right, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bing = bing;
    this.right = right;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies its layout params without attaching; attachment
    // happens only through addView when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first miss: if tv_name is absent, bing and right
    // resolve, id stays at tv_name, and the thrown message names tv_name rather than tv_state or
    // tv_time.
    missingId: {
      id = R.id.bing;
      ImageView bing = rootView.findViewById(id);
      if (bing == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTabRecordBinding((LinearLayout) rootView, bing, right, tvName, tvState,
          tvTime);
    }
    // Only the break path reaches here, because a complete layout returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
