/*
 * Binds the public_select_menu1 layout, whose root must be a LinearLayout, to a close ImageView,
 * two RecyclerViews and a RelativeLayout title view. The inflate methods inflate the layout and
 * hand its root to bind; bind can also wrap a root inflated elsewhere. bind checks each child id
 * in order and throws a NullPointerException naming the first missing one. llSelect1 is the root
 * itself rather than a looked-up child.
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

/**
 * 选择菜单
 */
public final class PublicSelectMenu1Binding implements ViewBinding {
  /**
   * Same object as llSelect1; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSelect1;

  /**
   * The root view itself, so it is always present.
   */
  @NonNull
  public final LinearLayout llSelect1;

  /**
   * Both RecyclerViews must exist under the root; no adapter or layout manager is set here, so
   * callers must supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewLeft1;

  @NonNull
  public final RecyclerView recyclerViewRight1;

  @NonNull
  public final RelativeLayout rlTitleView1;

  private PublicSelectMenu1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeSelect1, @NonNull LinearLayout llSelect1,
      @NonNull RecyclerView recyclerViewLeft1, @NonNull RecyclerView recyclerViewRight1,
      @NonNull RelativeLayout rlTitleView1) {
    this.rootView = rootView;
    this.closeSelect1 = closeSelect1;
    this.llSelect1 = llSelect1;
    this.recyclerViewLeft1 = recyclerViewLeft1;
    this.recyclerViewRight1 = recyclerViewRight1;
    this.rlTitleView1 = rlTitleView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root for bind; when attachToParent is true
    // the root is added to parent afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.public_select_menu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectMenu1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.close_select1;
      ImageView closeSelect1 = rootView.findViewById(id);
      if (closeSelect1 == null) {
        break missingId;
      }

      // The root carries this field without a lookup; if it is not a LinearLayout this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout llSelect1 = (LinearLayout) rootView;

      id = R.id.recycler_view_left1;
      RecyclerView recyclerViewLeft1 = rootView.findViewById(id);
      if (recyclerViewLeft1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_right1;
      RecyclerView recyclerViewRight1 = rootView.findViewById(id);
      if (recyclerViewRight1 == null) {
        break missingId;
      }

      id = R.id.rl_title_view1;
      RelativeLayout rlTitleView1 = rootView.findViewById(id);
      if (rlTitleView1 == null) {
        break missingId;
      }

      // Reached only when all three child lookups succeeded.
      return new PublicSelectMenu1Binding((LinearLayout) rootView, closeSelect1, llSelect1,
          recyclerViewLeft1, recyclerViewRight1, rlTitleView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
