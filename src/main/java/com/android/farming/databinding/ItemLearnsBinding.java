/*
 * Wraps the item_learns layout, exposing its RelativeLayout root and four required child views as
 * typed fields. Both inflate overloads inflate the layout and pass the result to bind. bind
 * resolves each child by id and builds the instance, or throws if any child is absent. All fields
 * are final, so one binding stays tied to the view tree it was built from.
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

public final class ItemLearnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  private ItemLearnsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clImg,
      @NonNull ImageView image, @NonNull TextView tvName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.image = image;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item root and only borrows the
    // parent's layout parameters. Real attachment happens in the next step.
    View root = inflater.inflate(R.layout.item_learns, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Four ids are searched in order: cl_img, image, tv_name, tv_user. If cl_img and image exist
    // but tv_name does not, id is R.id.tv_name when the block exits and tv_user is never looked
    // up.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // All four children are non-null at this point; the cast still throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemLearnsBinding((RelativeLayout) rootView, clImg, image, tvName, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
