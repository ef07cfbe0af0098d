/*
 * Binds the root LinearLayout of R.layout.item_nosub_user and four TextViews inside it. inflate
 * creates the tree and passes it to bind. bind looks up the four ids in order and either returns a
 * binding with all fields set or throws a NullPointerException naming the first missing id.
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

public final class ItemNosubUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  @NonNull
  public final TextView tvTel;

  private ItemNosubUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNetid, @NonNull TextView tvNetname, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNosubUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNosubUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is attached by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_nosub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNosubUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // tv_name is checked first, so it is the id reported when several views are missing.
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

      // Each lookup returns the root or any descendant with the id. If that view is not a
      // TextView, the implicit cast throws a ClassCastException.
      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all four lookups. A missing child is
      // therefore reported before a wrong root type is.
      return new ItemNosubUserBinding((LinearLayout) rootView, tvName, tvNetid, tvNetname, tvTel);
    }
    // This is reached only through a break, with id holding the first missing resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
