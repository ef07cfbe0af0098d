/*
 * Binds the view_integral_rank layout to typed references for six children: two images, a
 * container and three text views. inflate builds the tree and passes its root to bind, which looks
 * each child up by id and throws, naming the first one absent, before any binding exists. The
 * fields are final and public, so callers read and update the views directly. getRoot returns the
 * LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewIntegralRankBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRankType;

  @NonNull
  public final LinearLayout llDisIntegral;

  @NonNull
  public final TextView tvDisIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Private; bind is the only caller and has checked all six views for null.
   */
  private ViewIntegralRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull ImageView ivRankType, @NonNull LinearLayout llDisIntegral,
      @NonNull TextView tvDisIntegral, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivRankType = ivRankType;
    this.llDisIntegral = llDisIntegral;
    this.tvDisIntegral = tvDisIntegral;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and the attach below needs
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_integral_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_rank, iv_rank_type, ll_dis_integral, tv_dis_integral, tv_name, tv_rank, and a
    // null result breaks out with id still holding that id. If tv_dis_integral is missing, for
    // example, the three earlier views were found, id is R.id.tv_dis_integral, and tv_name and
    // tv_rank are not looked up.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_type;
      ImageView ivRankType = rootView.findViewById(id);
      if (ivRankType == null) {
        break missingId;
      }

      id = R.id.ll_dis_integral;
      LinearLayout llDisIntegral = rootView.findViewById(id);
      if (llDisIntegral == null) {
        break missingId;
      }

      id = R.id.tv_dis_integral;
      TextView tvDisIntegral = rootView.findViewById(id);
      if (tvDisIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // ClassCastException occurs here if the root is not a LinearLayout.
      return new ViewIntegralRankBinding((LinearLayout) rootView, ivRank, ivRankType, llDisIntegral,
          tvDisIntegral, tvName, tvRank);
    }
    // Resolves the failed id to a package:type/entry name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
