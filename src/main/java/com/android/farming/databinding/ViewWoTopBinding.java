/*
 * Collects typed references to the eighteen child views of the view_wo_top layout under a
 * RelativeLayout root: two ImageViews, nine LinearLayouts, one nested RelativeLayout and six
 * TextViews. Both inflate overloads hand the inflated root to bind. bind looks up every child by
 * id in a fixed order, stops at the first absent one with a NullPointerException, and otherwise
 * builds the binding through the private constructor. As a result, any instance a caller holds is
 * fully populated, and its final fields never change afterward.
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

/**
 * A view binding for {@link RelativeLayout}, providing direct
 * access to contained views.
 */
public final class ViewWoTopBinding implements ViewBinding {
  /**
   * Set only from bind, after the cast to RelativeLayout, which is why getRoot can return this
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBianji;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llIntegralKeyong;

  @NonNull
  public final LinearLayout llIntegralRank;

  @NonNull
  public final LinearLayout llToIntegral;

  @NonNull
  public final LinearLayout llToIntegralStore;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserView;

  @NonNull
  public final LinearLayout llUserpage;

  @NonNull
  public final LinearLayout llViewRank;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumIntegral;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUseIntegral;

  /**
   * Reachable only from bind, which has already checked each of the eighteen arguments for null.
   */
  private ViewWoTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBianji,
      @NonNull ImageView ivHead, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llIntegralKeyong, @NonNull LinearLayout llIntegralRank,
      @NonNull LinearLayout llToIntegral, @NonNull LinearLayout llToIntegralStore,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserView,
      @NonNull LinearLayout llUserpage, @NonNull LinearLayout llViewRank,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvCity, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvNumIntegral, @NonNull TextView tvRank,
      @NonNull TextView tvUseIntegral) {
    this.rootView = rootView;
    this.imgBianji = imgBianji;
    this.ivHead = ivHead;
    this.llIntegral = llIntegral;
    this.llIntegralKeyong = llIntegralKeyong;
    this.llIntegralRank = llIntegralRank;
    this.llToIntegral = llToIntegral;
    this.llToIntegralStore = llToIntegralStore;
    this.llUser = llUser;
    this.llUserView = llUserView;
    this.llUserpage = llUserpage;
    this.llViewRank = llViewRank;
    this.rlUserInfo = rlUserInfo;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNumIntegral = tvNumIntegral;
    this.tvRank = tvRank;
    this.tvUseIntegral = tvUseIntegral;
  }

  /**
   * Returns the root as a RelativeLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without a container's
   * layout parameters.
   */
  @NonNull
  public static ViewWoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, since attaching
   * calls parent.addView directly.
   */
  @NonNull
  public static ViewWoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated layout's own root instead of parent, and
    // that root is what bind needs. parent is still used for the layout parameters, and attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.view_wo_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every one of the eighteen ids somewhere in its own subtree, because
   * findViewById searches only rootView and its descendants. It must also itself be a
   * RelativeLayout, or the final cast throws a ClassCastException even after all lookups pass.
   */
  @NonNull
  public static ViewWoTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Take the case where tv_name2 alone is missing. The fourteen lookups before it succeed, the
    // fifteenth breaks with id equal to R.id.tv_name2, and tv_num_integral through tv_use_integral
    // are never searched. Reordering these steps changes which id is reported when several are
    // missing.
    missingId: {
      id = R.id.img_bianji;
      ImageView imgBianji = rootView.findViewById(id);
      if (imgBianji == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_integral_keyong;
      LinearLayout llIntegralKeyong = rootView.findViewById(id);
      if (llIntegralKeyong == null) {
        break missingId;
      }

      id = R.id.ll_integral_rank;
      LinearLayout llIntegralRank = rootView.findViewById(id);
      if (llIntegralRank == null) {
        break missingId;
      }

      id = R.id.ll_to_integral;
      LinearLayout llToIntegral = rootView.findViewById(id);
      if (llToIntegral == null) {
        break missingId;
      }

      id = R.id.ll_to_integral_store;
      LinearLayout llToIntegralStore = rootView.findViewById(id);
      if (llToIntegralStore == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_view;
      LinearLayout llUserView = rootView.findViewById(id);
      if (llUserView == null) {
        break missingId;
      }

      id = R.id.ll_userpage;
      LinearLayout llUserpage = rootView.findViewById(id);
      if (llUserpage == null) {
        break missingId;
      }

      id = R.id.ll_view_rank;
      LinearLayout llViewRank = rootView.findViewById(id);
      if (llViewRank == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_num_integral;
      TextView tvNumIntegral = rootView.findViewById(id);
      if (tvNumIntegral == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_use_integral;
      TextView tvUseIntegral = rootView.findViewById(id);
      if (tvUseIntegral == null) {
        break missingId;
      }

      return new ViewWoTopBinding((RelativeLayout) rootView, imgBianji, ivHead, llIntegral,
          llIntegralKeyong, llIntegralRank, llToIntegral, llToIntegralStore, llUser, llUserView,
          llUserpage, llViewRank, rlUserInfo, tvCity, tvName, tvName2, tvNumIntegral, tvRank,
          tvUseIntegral);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
