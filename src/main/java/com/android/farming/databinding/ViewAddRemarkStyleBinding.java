/*
 * Binds the view_add_remark_style layout to its RelativeLayout root and four LinearLayout
 * children. inflate builds the tree and passes its root to bind. bind finds the children by id and
 * passes them to the private constructor, or throws a NullPointerException naming the first
 * missing id. The root is exposed twice, through getRoot and through the public fullView field,
 * and both refer to the same object.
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

public final class ViewAddRemarkStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root instead of looking up an id, so it
   * can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout fullView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  private ViewAddRemarkStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullView, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull LinearLayout llView3) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.llSelect = llSelect;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddRemarkStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddRemarkStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // RelativeLayout. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_add_remark_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddRemarkStyleBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first required view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if all four children exist, and before any missing-id message.
      RelativeLayout fullView = (RelativeLayout) rootView;

      // When several ids are absent, the first in this order is named; with ll_select and ll_view3
      // both missing, the message names ll_select.
      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view3;
      LinearLayout llView3 = rootView.findViewById(id);
      if (llView3 == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, because the cast at the top of the
      // block has already succeeded.
      return new ViewAddRemarkStyleBinding((RelativeLayout) rootView, fullView, llSelect, llView1,
          llView2, llView3);
    }
    // The message carries the resource name in package:type/entry form, for example ending in
    // :id/ll_view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
