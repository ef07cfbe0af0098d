/*
 * Binds the fragment_more_statis layout, whose root is a LinearLayout, to a search button, a title
 * row, a RecyclerView and two TextViews. inflate builds the tree and always finishes in bind,
 * which checks all five ids before building the instance.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentMoreStatisBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayout, so a root of any other type ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitleName;

  private FragmentMoreStatisBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerViewMore,
      @NonNull TextView tvDate, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.llTitle = llTitle;
    this.recyclerViewMore = recyclerViewMore;
    this.tvDate = tvDate;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the same attached tree
    // while the return value stays this layout's root.
    View root = inflater.inflate(R.layout.fragment_more_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreStatisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in the order btn_search, ll_title, recycler_view_more, tv_date,
    // tv_title_name; with btn_search present and ll_title absent, the block is left at the second
    // check and the exception names ll_title.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = rootView.findViewById(id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new FragmentMoreStatisBinding((LinearLayout) rootView, btnSearch, llTitle,
          recyclerViewMore, tvDate, tvTitleName);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
