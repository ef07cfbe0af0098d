/*
 * Binds the item_user_task layout, rooted at a LinearLayout, to five typed fields. The inflate
 * overloads build the tree and pass its root to bind. bind finds each required descendant by ID in
 * a fixed order and either returns a complete holder or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class ItemUserTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View childBottom;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemUserTaskBinding(@NonNull LinearLayout rootView, @NonNull View childBottom,
      @NonNull ImageView ivGo, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.childBottom = childBottom;
    this.ivGo = ivGo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives parent-derived layout params without attaching; the
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTaskBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, which is the missing one whenever the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.child_bottom;
      // Declared as plain View, so child_bottom may be any widget type; the later lookups throw
      // ClassCastException if their widget types differ.
      View childBottom = rootView.findViewById(id);
      if (childBottom == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = (ImageView) rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for this cast.
      return new ItemUserTaskBinding((LinearLayout) rootView, childBottom, ivGo, tvDate, tvName,
          tvType);
    }
    // Example: without tv_date, the thrown message ends with package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
