/*
 * Holds typed references to the album list details screen, whose root is a RelativeLayout,
 * covering its title bar, a RecyclerView, a MaterialRefreshLayout, several card and linear-layout
 * areas and four labels. The inflate overloads load the layout and then call bind, which searches
 * for the nineteen required views in a fixed order. It either builds the holder through the
 * private constructor or throws for the first view it cannot find. Fields are final and set once
 * in the constructor, so a holder keeps the views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityAlbumListDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewBianji;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBianji;

  /**
   * llGuanl is typed CardView while llsGuanl below is a RelativeLayout, so these two similar ids
   * resolve to different widget classes and must not be swapped.
   */
  @NonNull
  public final CardView llGuanl;

  @NonNull
  public final LinearLayout llGuanli;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final LinearLayout llXiazai;

  @NonNull
  public final LinearLayout llZhuanyi;

  @NonNull
  public final RelativeLayout llsGuanl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvType;

  /**
   * view1 is held as a plain View, so callers get no widget-specific methods from it without a
   * cast.
   */
  @NonNull
  public final View view1;

  private ActivityAlbumListDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewBianji, @NonNull ImageView imageAdd,
      @NonNull ImageView imageReturn, @NonNull LinearLayout ll1, @NonNull LinearLayout llBianji,
      @NonNull CardView llGuanl, @NonNull LinearLayout llGuanli, @NonNull LinearLayout llShanchu,
      @NonNull LinearLayout llXiazai, @NonNull LinearLayout llZhuanyi,
      @NonNull RelativeLayout llsGuanl, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvQuxiao,
      @NonNull TextView tvType, @NonNull View view1) {
    this.rootView = rootView;
    this.cardViewBianji = cardViewBianji;
    this.imageAdd = imageAdd;
    this.imageReturn = imageReturn;
    this.ll1 = ll1;
    this.llBianji = llBianji;
    this.llGuanl = llGuanl;
    this.llGuanli = llGuanli;
    this.llShanchu = llShanchu;
    this.llXiazai = llXiazai;
    this.llZhuanyi = llZhuanyi;
    this.llsGuanl = llsGuanl;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvQuxiao = tvQuxiao;
    this.tvType = tvType;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create matching layout params, and attachment is left to the branch
    // below, which dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumListDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still set to that
    // view's id; only when all nineteen succeed does the block return.
    missingId: {
      id = R.id.card_view_bianji;
      CardView cardViewBianji = rootView.findViewById(id);
      if (cardViewBianji == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = rootView.findViewById(id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = rootView.findViewById(id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_bianji;
      LinearLayout llBianji = rootView.findViewById(id);
      if (llBianji == null) {
        break missingId;
      }

      id = R.id.ll_guanl;
      // findViewById is generic, so the result is cast to CardView on assignment, and a view of
      // another class under ll_guanl throws ClassCastException instead of taking the missing-id
      // path.
      CardView llGuanl = rootView.findViewById(id);
      if (llGuanl == null) {
        break missingId;
      }

      id = R.id.ll_guanli;
      LinearLayout llGuanli = rootView.findViewById(id);
      if (llGuanli == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = rootView.findViewById(id);
      if (llShanchu == null) {
        break missingId;
      }

      id = R.id.ll_xiazai;
      LinearLayout llXiazai = rootView.findViewById(id);
      if (llXiazai == null) {
        break missingId;
      }

      id = R.id.ll_zhuanyi;
      LinearLayout llZhuanyi = rootView.findViewById(id);
      if (llZhuanyi == null) {
        break missingId;
      }

      id = R.id.lls_guanl;
      RelativeLayout llsGuanl = rootView.findViewById(id);
      if (llsGuanl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; for any other root type bind
      // throws ClassCastException even after every lookup has passed.
      return new ActivityAlbumListDetailsBinding((RelativeLayout) rootView, cardViewBianji,
          imageAdd, imageReturn, ll1, llBianji, llGuanl, llGuanli, llShanchu, llXiazai, llZhuanyi,
          llsGuanl, recyclerView, refresh, rlTitle, tvName, tvNum, tvQuxiao, tvType, view1);
    }
    // Example: if tv_quxiao is the first absent view, id holds R.id.tv_quxiao, the later tv_type
    // and view_1 lookups never run, and the message ends with the full resource name of tv_quxiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
