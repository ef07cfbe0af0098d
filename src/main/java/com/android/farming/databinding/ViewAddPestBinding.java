/*
 * Binds the view_add_pest layout, whose root is a ConstraintLayout, to references for three
 * children: a LinearLayout, an ImageView and a TextView. inflate builds the tree and passes its
 * root to bind. bind finds each child by id and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAddPestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGroup;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final TextView tvAddName;

  private ViewAddPestBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addGroup,
      @NonNull ImageView iconAdd, @NonNull TextView tvAddName) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.iconAdd = iconAdd;
    this.tvAddName = tvAddName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; the attach is done by hand next,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_pest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPestBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first required view that was not found.
    int id;
    missingId: {
      // If both add_group and tv_add_name were missing, this first check fails and the message
      // names add_group.
      id = R.id.add_group;
      LinearLayout addGroup = rootView.findViewById(id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_name;
      TextView tvAddName = rootView.findViewById(id);
      if (tvAddName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children were found.
      return new ViewAddPestBinding((ConstraintLayout) rootView, addGroup, iconAdd, tvAddName);
    }
    // A missing R.id.icon_add gives a message ending in :id/icon_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
