/*
 * Binds the item_unreport_user layout, rooted at a LinearLayout, to five typed fields. inflate
 * builds the tree and calls bind. bind checks each required ID in turn and either returns a holder
 * with every view set or throws a NullPointerException naming the first missing ID.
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

public final class ItemUnreportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  /**
   * Private; reached only through bind once every view has been found.
   */
  private ItemUnreportUserBinding(@NonNull LinearLayout rootView, @NonNull View lineTitle,
      @NonNull LinearLayout llTitle, @NonNull TextView tvName, @NonNull TextView tvNetid,
      @NonNull TextView tvNetname) {
    this.rootView = rootView;
    this.lineTitle = lineTitle;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_unreport_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreportUserBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error names the ID that failed.
    int id;
    missingId: {
      id = R.id.line_title;
      // Kept as a plain View, so any widget type under line_title passes; the other lookups cast
      // and would throw ClassCastException on a type mismatch.
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = (TextView) rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      TextView tvNetname = (TextView) rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new ItemUnreportUserBinding((LinearLayout) rootView, lineTitle, llTitle, tvName,
          tvNetid, tvNetname);
    }
    // Example: a layout lacking tv_netid yields a message ending in package:id/tv_netid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
