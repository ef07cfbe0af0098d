/*
 * Holds typed references into the item_mine_list layout, whose root is a LinearLayout, for ten
 * children: a BadgeView, two ImageViews, two RelativeLayouts, a LinearLayout, two TextViews and
 * two plain Views. inflate creates the tree from the layout resource, and bind walks it. bind
 * looks up each id in order and builds the binding only after all ten are found. The root and all
 * fields are final, so one instance stays tied to one inflated tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ItemMineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMsgTop;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Typed only as View, so whatever widget the layout places under view_bottom satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ItemMineListBinding(@NonNull LinearLayout rootView, @NonNull BadgeView bageView,
      @NonNull ImageView ivImg, @NonNull ImageView ivMsgTop, @NonNull RelativeLayout llItem,
      @NonNull LinearLayout llName, @NonNull RelativeLayout rlImg, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.ivImg = ivImg;
    this.ivMsgTop = ivMsgTop;
    this.llItem = llItem;
    this.llName = llName;
    this.rlImg = rlImg;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the item root instead of parent. When
    // attachToParent is true, the root is added as parent's last child, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // findViewById searches rootView and its whole subtree and returns the first match, so an id
    // reused deeper in the layout binds to whichever view is found first.
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(id);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_msg_top;
      ImageView ivMsgTop = rootView.findViewById(id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.ll_item;
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Ten non-null references reach this point; the root cast fails with ClassCastException if
      // item_mine_list's root is anything other than a LinearLayout.
      return new ItemMineListBinding((LinearLayout) rootView, bageView, ivImg, ivMsgTop, llItem,
          llName, rlImg, tvName, tvRemark, viewBottom, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
