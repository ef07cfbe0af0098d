/*
 * Gives typed access to the views of the item_album_list_details layout, whose root is a
 * LinearLayout holding a RecyclerView among its children. inflate builds the tree and passes it to
 * bind, which finds four children by id in a fixed order and hands them to the private
 * constructor. bind either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemAlbumListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reInit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvTime;

  private ItemAlbumListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reInit, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChoose, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.reInit = reInit;
    this.recyclerView = recyclerView;
    this.tvChoose = tvChoose;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root itself, which bind
    // needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_album_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListDetailsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.re_init;
      RelativeLayout reInit = rootView.findViewById(id);
      if (reInit == null) {
        break missingId;
      }

      // For example, if re_init is found but recycler_view is not, id is R.id.recycler_view when
      // the block is left, and the exception names that id. tv_choose and tv_time are never
      // searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAlbumListDetailsBinding((LinearLayout) rootView, reInit, recyclerView,
          tvChoose, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
