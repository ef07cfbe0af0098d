/*
 * Wraps the activity_show_head layout and exposes a single LinearLayout, found under the p_photo
 * id, inside a RelativeLayout root. inflate builds the tree detached and attaches it only on
 * request. bind then looks up p_photo and either returns the holder or throws with that id's
 * resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityShowHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pPhoto;

  private ActivityShowHeadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout pPhoto) {
    this.rootView = rootView;
    this.pPhoto = pPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation detached; the attachToParent flag is applied by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_show_head, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent; the single-argument inflate never enters it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. If it is absent, the break skips construction and id still equals
      // R.id.p_photo for the message.
      id = R.id.p_photo;
      LinearLayout pPhoto = rootView.findViewById(id);
      if (pPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShowHeadBinding((RelativeLayout) rootView, pPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
