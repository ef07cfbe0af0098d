/*
 * Binds R.layout.view_tabcount_detail, whose LinearLayout root holds an ImageView, a RecyclerView,
 * and four TextViews. inflate builds the tree and passes it to bind, which finds each child by id
 * in turn and throws on the first one missing. popupView is the root itself, so popupView and
 * getRoot() are the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTabcountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: bind sets it to the root, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout popupView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeTitle;

  private ViewTabcountDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout popupView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.popupView = popupView;
    this.recyclerView = recyclerView;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabcountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabcountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters without receiving the view. The view is added only
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tabcount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabcountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id holds the id that was not found. If iv_close is
    // present but recycler_view is not, the message names recycler_view and the four TextView
    // lookups never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This step sits between lookups but cannot break out of the block. A root that is not a
      // LinearLayout fails here with ClassCastException before recycler_view is searched.
      LinearLayout popupView = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      return new ViewTabcountDetailBinding((LinearLayout) rootView, ivClose, popupView,
          recyclerView, tvContentTitle, tvDate, tvName, tvTimeTitle);
    }
    // getResourceName turns the int into a package:type/entry name for the exception text, and
    // throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
