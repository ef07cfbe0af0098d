/*
 * Binds the view_host_unit layout, rooted in a LinearLayout, to two required children: a nested
 * LinearLayout with ID ll_host_view and a TextView with ID tv_host_title. inflate builds the tree
 * and hands its root to bind. bind resolves ll_host_view and then tv_host_title, throws naming the
 * first one it cannot find, and otherwise returns a binding that exposes both children and the
 * root.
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

public final class ViewHostUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root; it is distinct from the root itself, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llHostView;

  @NonNull
  public final TextView tvHostTitle;

  private ViewHostUnitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHostView,
      @NonNull TextView tvHostTitle) {
    this.rootView = rootView;
    this.llHostView = llHostView;
    this.tvHostTitle = tvHostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHostUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHostUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so root is the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_host_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHostUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result that breaks out leaves the failing view's ID
    // in id. For example, if only tv_host_title is missing, the ll_host_view check passes and the
    // message names tv_host_title.
    missingId: {
      id = R.id.ll_host_view;
      LinearLayout llHostView = rootView.findViewById(id);
      if (llHostView == null) {
        break missingId;
      }

      id = R.id.tv_host_title;
      TextView tvHostTitle = rootView.findViewById(id);
      if (tvHostTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when both
      // children were found.
      return new ViewHostUnitBinding((LinearLayout) rootView, llHostView, tvHostTitle);
    }
    // Reached only through a break, so id always holds the first missing ID; getResourceName makes
    // it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
