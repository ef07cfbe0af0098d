/*
 * Binds the view_gridview layout, whose root is a ConstraintLayout, to its single required child:
 * a MyGridView with ID grid_view. inflate creates the tree and hands it to bind, which throws if
 * that child is absent and otherwise wraps both views in a new binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ViewGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root; the binding keeps only the reference and adds no behaviour to the
   * grid.
   */
  @NonNull
  public final MyGridView gridView;

  private ViewGridviewBinding(@NonNull ConstraintLayout rootView, @NonNull MyGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so root is the layout root;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast even if
      // grid_view was found.
      return new ViewGridviewBinding((ConstraintLayout) rootView, gridView);
    }
    // Only reached when grid_view is missing, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
