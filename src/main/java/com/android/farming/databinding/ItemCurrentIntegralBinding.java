/*
 * Binds the item_current_integral layout, whose root is a CardView, to typed fields so callers
 * reach its button, two LinearLayouts and four TextViews without repeated lookups. Both inflate
 * overloads end in bind. bind can also wrap a view that was inflated elsewhere. It finds each
 * required child by id under the root and builds the instance through the private constructor. The
 * first child not found stops the lookups and raises a NullPointerException naming that id, so a
 * returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCurrentIntegralBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btn;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it has no
   * id of its own that could be missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tnName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNum;

  private ItemCurrentIntegralBinding(@NonNull CardView rootView, @NonNull Button btn,
      @NonNull CardView cardView, @NonNull LinearLayout llIntegral, @NonNull LinearLayout llItem,
      @NonNull TextView tnName, @NonNull TextView tvDetail, @NonNull TextView tvLimit,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btn = btn;
    this.cardView = cardView;
    this.llIntegral = llIntegral;
    this.llItem = llItem;
    this.tnName = tnName;
    this.tvDetail = tvDetail;
    this.tvLimit = tvLimit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params here and the view is added by the addView just below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_current_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentIntegralBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if tv_limit is absent, the checks for btn through tv_detail pass and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tn_name;
      TextView tnName = rootView.findViewById(id);
      if (tnName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemCurrentIntegralBinding((CardView) rootView, btn, cardView, llIntegral, llItem,
          tnName, tvDetail, tvLimit, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
