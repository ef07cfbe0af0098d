/*
 * Holds typed references to the twenty child views of the view_wo_topview layout under a
 * RelativeLayout root: one CardView, two ImageViews, two nested RelativeLayouts, nine
 * LinearLayouts and six TextViews. Each inflate overload inflates the layout and passes its root
 * to bind. bind finds each child by id, throws a NullPointerException naming the first id it
 * cannot find, and otherwise creates the binding through the private constructor. Every instance
 * therefore has all twenty fields set to non-null views, fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding for {@link RelativeLayout}, providing direct
 * access to contained views.
 */
public final class ViewWoTopviewBinding implements ViewBinding {
  /**
   * Assigned from bind's cast of the inflated root, which is why it is typed as RelativeLayout,
   * while the CardView appears as a separate child field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An androidx CardView found inside the root, separate from rootView itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBianji;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RelativeLayout to match the type bind looks it up as; llCardInfo is typed the same
   * way.
   */
  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final LinearLayout llCardData;

  @NonNull
  public final RelativeLayout llCardInfo;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llIntegralKeyong;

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
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumIntegral;

  @NonNull
  public final TextView tvUseIntegral;

  @NonNull
  public final LinearLayout viewUserpage;

  /**
   * Private, so bind is the only caller; bind passes arguments only after every lookup has
   * returned a non-null view.
   */
  private ViewWoTopviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBianji, @NonNull ImageView ivHead, @NonNull RelativeLayout llCard,
      @NonNull LinearLayout llCardData, @NonNull RelativeLayout llCardInfo,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llIntegralKeyong,
      @NonNull LinearLayout llToIntegral, @NonNull LinearLayout llToIntegralStore,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserView,
      @NonNull LinearLayout llUserpage, @NonNull TextView tvCardNum,
      @NonNull TextView tvCardType, @NonNull TextView tvCity, @NonNull TextView tvName,
      @NonNull TextView tvNumIntegral, @NonNull TextView tvUseIntegral,
      @NonNull LinearLayout viewUserpage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBianji = imgBianji;
    this.ivHead = ivHead;
    this.llCard = llCard;
    this.llCardData = llCardData;
    this.llCardInfo = llCardInfo;
    this.llIntegral = llIntegral;
    this.llIntegralKeyong = llIntegralKeyong;
    this.llToIntegral = llToIntegral;
    this.llToIntegralStore = llToIntegralStore;
    this.llUser = llUser;
    this.llUserView = llUserView;
    this.llUserpage = llUserpage;
    this.tvCardNum = tvCardNum;
    this.tvCardType = tvCardType;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvNumIntegral = tvNumIntegral;
    this.tvUseIntegral = tvUseIntegral;
    this.viewUserpage = viewUserpage;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout so callers can use layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; layout attributes on the root then
   * have no container to be resolved against.
   */
  @NonNull
  public static ViewWoTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ViewWoTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes LayoutInflater return the layout root rather than parent, while
    // still using parent for layout parameters. Attaching is then done by hand, so bind receives
    // the root in both branches.
    View root = inflater.inflate(R.layout.view_wo_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches only rootView and its descendants, so all twenty ids must be present
   * within rootView's subtree. rootView itself must be a RelativeLayout for the final cast to
   * succeed; otherwise a ClassCastException is thrown after all lookups.
   */
  @NonNull
  public static ViewWoTopviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so the id left at a break names the view that failed.
    // If only view_userpage is missing, the first nineteen lookups succeed and the twentieth
    // breaks with id equal to R.id.view_userpage. When several are missing, the one earliest in
    // this order is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.ll_card;
      RelativeLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_data;
      LinearLayout llCardData = rootView.findViewById(id);
      if (llCardData == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      RelativeLayout llCardInfo = rootView.findViewById(id);
      if (llCardInfo == null) {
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

      id = R.id.tv_card_num;
      TextView tvCardNum = rootView.findViewById(id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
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

      id = R.id.tv_num_integral;
      TextView tvNumIntegral = rootView.findViewById(id);
      if (tvNumIntegral == null) {
        break missingId;
      }

      id = R.id.tv_use_integral;
      TextView tvUseIntegral = rootView.findViewById(id);
      if (tvUseIntegral == null) {
        break missingId;
      }

      id = R.id.view_userpage;
      LinearLayout viewUserpage = rootView.findViewById(id);
      if (viewUserpage == null) {
        break missingId;
      }

      return new ViewWoTopviewBinding((RelativeLayout) rootView, cardView, imgBianji, ivHead,
          llCard, llCardData, llCardInfo, llIntegral, llIntegralKeyong, llToIntegral,
          llToIntegralStore, llUser, llUserView, llUserpage, tvCardNum, tvCardType, tvCity, tvName,
          tvNumIntegral, tvUseIntegral, viewUserpage);
    }
    // Converts the failing id to its package:type/entry resource name, so the message shows the
    // view's name and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
