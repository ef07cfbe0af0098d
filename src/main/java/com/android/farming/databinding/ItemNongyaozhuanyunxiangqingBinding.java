/*
 * Holds typed references to the root LinearLayout and six child views of
 * R.layout.item_nongyaozhuanyunxiangqing. inflate creates the tree and hands it to bind. bind
 * finds each required child by id and either returns a binding with every field non-null or
 * throws, naming the first id it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemNongyaozhuanyunxiangqingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind passes the cast root for both this and
   * rootView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout llTvWeight;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rongliang;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind can build an instance. Five parameters are views of the same or compatible types, so
   * the argument order in bind must match this list.
   */
  private ItemNongyaozhuanyunxiangqingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull LinearLayout llTvWeight, @NonNull TextView name,
      @NonNull TextView rongliang, @NonNull TextView tvCount, @NonNull TextView tvUnit,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llTvWeight = llTvWeight;
    this.name = name;
    this.rongliang = rongliang;
    this.tvCount = tvCount;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNongyaozhuanyunxiangqingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNongyaozhuanyunxiangqingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params. Attachment
    // happens through addView, and attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_nongyaozhuanyunxiangqing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNongyaozhuanyunxiangqingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a non-LinearLayout root fails with a
      // ClassCastException first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Checks run in declaration order and stop at the first miss. A layout lacking both name and
      // tv_weight reports only name.
      id = R.id.ll_tv_weight;
      LinearLayout llTvWeight = rootView.findViewById(id);
      if (llTvWeight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rongliang;
      TextView rongliang = rootView.findViewById(id);
      if (rongliang == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemNongyaozhuanyunxiangqingBinding((LinearLayout) rootView, rootView_, llTvWeight,
          name, rongliang, tvCount, tvUnit, tvWeight);
    }
    // The message carries the full resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
