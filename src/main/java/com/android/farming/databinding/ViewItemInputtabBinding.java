/*
 * Binds an input row whose root is a LinearLayout, holding a delete icon and two EditText fields.
 * Both inflate overloads end in bind, which looks up the three children in order. It returns a
 * complete binding or throws with the resource name of the first child it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewItemInputtabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final EditText tvValue;

  private ViewItemInputtabBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDelete,
      @NonNull EditText tvTitle, @NonNull EditText tvValue) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInputtabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInputtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the row root itself reaches bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_inputtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInputtabBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // If icon_delete is present but tv_title is missing, id holds R.id.tv_title at the break, and
    // tv_value is not searched.
    missingId: {
      id = R.id.icon_delete;
      ImageView iconDelete = (ImageView) rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tvTitle and tvValue are both cast to EditText, so the layout must declare EditText (or a
      // subclass) under these ids, or the cast throws.
      EditText tvTitle = (EditText) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      EditText tvValue = (EditText) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, matching the type getRoot
      // returns.
      return new ViewItemInputtabBinding((LinearLayout) rootView, iconDelete, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
