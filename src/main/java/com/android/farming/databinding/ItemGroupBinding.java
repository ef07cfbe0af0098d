/*
 * Binds the item_group layout, a RelativeLayout root holding a BadgeView, an ImageView, a
 * LinearLayout and four TextViews. The inflate overloads build the tree and hand its root to bind.
 * bind finds each of the seven children by id in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first child missing. All fields are final
 * and set once, so a binding always refers to the views it was created with.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's BadgeView; bind requires the view with this id to be of that class.
   */
  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoCreate;

  @NonNull
  public final TextView tvTime;

  private ItemGroupBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llTxt, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvNoCreate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.ivHead = ivHead;
    this.llTxt = llTxt;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNoCreate = tvNoCreate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the RelativeLayout root rather than parent; the
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      // Added after inflation so the root sits in parent while the binding keeps the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bage_view;
      // Cast to BadgeView on assignment, so a view with this id of another class throws
      // ClassCastException instead of reaching the break.
      BadgeView bageView = rootView.findViewById(id);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      // findViewById searches all descendants, so the TextViews found after this one may sit
      // inside this container or elsewhere in the tree.
      LinearLayout llTxt = rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_create;
      TextView tvNoCreate = rootView.findViewById(id);
      if (tvNoCreate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven children are found.
      return new ItemGroupBinding((RelativeLayout) rootView, bageView, ivHead, llTxt, tvContent,
          tvName, tvNoCreate, tvTime);
    }
    // Example: if bage_view and iv_head exist but ll_txt does not, id is R.id.ll_txt and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
