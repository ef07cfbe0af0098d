/*
 * Binds the item_select_more_user layout, a LinearLayout root holding line, radiobutton and the
 * tvName, tvNetid and tvNetname text views. Either inflate overload creates the tree and hands the
 * root to bind. bind looks the five ids up in order beneath that root and builds the binding only
 * when every lookup is non-null, so each public field of an instance refers to a view inside the
 * tree returned by getRoot.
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

public final class ItemSelectMoreUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  /**
   * bind passes its five views in this parameter order, so adding or reordering a parameter needs
   * the matching change in the call at the end of bind.
   */
  private ItemSelectMoreUserBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull ImageView radiobutton, @NonNull TextView tvName, @NonNull TextView tvNetid,
      @NonNull TextView tvNetname) {
    this.rootView = rootView;
    this.line = line;
    this.radiobutton = radiobutton;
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
  public static ItemSelectMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMoreUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The line, radiobutton and tv_name ids are also used by other layouts, but findViewById
      // searches only this root and its descendants, so the views found belong to this item.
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      TextView tvNetname = rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      return new ItemSelectMoreUserBinding((LinearLayout) rootView, line, radiobutton, tvName,
          tvNetid, tvNetname);
    }
    // With tv_netid absent, three lookups have passed, id is R.id.tv_netid here, and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
