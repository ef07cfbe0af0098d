/*
 * Binds the item_video layout, exposing two images, three text views and a ConstraintLayout under
 * a RelativeLayout root. inflate creates the tree and calls bind, which looks up the six children
 * in a fixed order. It builds the binding only when all six are present; otherwise it throws with
 * the name of the first one it could not find. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ConstraintLayout viewImg;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivPlay, @NonNull TextView tvName, @NonNull TextView tvNew,
      @NonNull TextView tvUser, @NonNull ConstraintLayout viewImg) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvUser = tvUser;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_img;
      ConstraintLayout viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      return new ItemVideoBinding((RelativeLayout) rootView, image, ivPlay, tvName, tvNew, tvUser,
          viewImg);
    }
    // Converts the numeric id into its resource name for the message. For instance, a layout
    // lacking tv_new but holding image, iv_play and tv_name reports tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
