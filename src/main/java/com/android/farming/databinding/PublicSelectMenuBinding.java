/*
 * Wraps the views of the public_select_menu layout in one object, so callers reach them through
 * typed final fields instead of repeated lookups. The inflate overloads inflate the layout and
 * hand its root to bind, and callers can also call bind on an existing view tree. bind looks up
 * the close image, both recycler views and the title layout by ID, and throws an exception naming
 * the first ID it cannot find. The root must be a LinearLayout, and that same object serves as
 * both rootView and llSelect.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class PublicSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RelativeLayout rlTitleView;

  private PublicSelectMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeSelect,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewRight, @NonNull RelativeLayout rlTitleView) {
    this.rootView = rootView;
    this.closeSelect = closeSelect;
    this.llSelect = llSelect;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.rlTitleView = rlTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the parent's layout
    // parameters without adding the view. Attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.public_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_select;
      ImageView closeSelect = rootView.findViewById(id);
      if (closeSelect == null) {
        break missingId;
      }

      // No lookup here: llSelect is the root itself, and the cast throws ClassCastException if the
      // root is any other view type.
      LinearLayout llSelect = (LinearLayout) rootView;

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      RelativeLayout rlTitleView = rootView.findViewById(id);
      if (rlTitleView == null) {
        break missingId;
      }

      return new PublicSelectMenuBinding((LinearLayout) rootView, closeSelect, llSelect,
          recyclerViewLeft, recyclerViewRight, rlTitleView);
    }
    // id still holds the last ID assigned before the break, so the message names the first
    // required view that was missing. For example, a missing recycler_view_right is reported even
    // though close_select was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
