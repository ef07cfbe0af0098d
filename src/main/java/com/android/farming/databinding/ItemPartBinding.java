/*
 * Binds the item_part layout, rooted in a LinearLayout, to typed fields for seventeen children: a
 * CardView, four ImageViews, a plain View, two LinearLayouts, two RelativeLayouts and seven
 * TextViews. inflate creates the view tree from R.layout.item_part and hands its root to bind.
 * bind searches the tree once per ID in declaration order and stops at the first absent one;
 * otherwise it passes all references to the private constructor. Pairs such as llItemView and
 * llItemViewTwo, or tvSizeTitle and tvSizeTitleTwo, are separate views with separate IDs, so each
 * one must exist in the layout.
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

public final class ItemPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so any widget under the line ID satisfies the lookup; the check below
   * only tests whether it is present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout llItemContentTwo;

  /**
   * Typed as RelativeLayout, unlike llItemContent. The unchecked cast in the findViewById
   * assignment throws ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final RelativeLayout llItemView;

  @NonNull
  public final RelativeLayout llItemViewTwo;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvSizeTitleTwo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  private ItemPartBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView image, @NonNull ImageView ivAdd, @NonNull ImageView ivReduce,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull LinearLayout llItemContent,
      @NonNull LinearLayout llItemContentTwo, @NonNull RelativeLayout llItemView,
      @NonNull RelativeLayout llItemViewTwo, @NonNull TextView tvIntroduction,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvSizeTitleTwo, @NonNull TextView tvType, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llItemContent = llItemContent;
    this.llItemContentTwo = llItemContentTwo;
    this.llItemView = llItemView;
    this.llItemViewTwo = llItemViewTwo;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSizeTitle = tvSizeTitle;
    this.tvSizeTitleTwo = tvSizeTitleTwo;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML have no container to resolve
    // against, so the returned root has no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the row, while a non-null parent still supplies
    // layout parameters. Attachment happens only through the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cardview is looked up first, so when several IDs are absent the error names cardview
      // rather than a later one. Reordering these blocks changes which ID gets reported.
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = rootView.findViewById(id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.ll_item_content_two;
      LinearLayout llItemContentTwo = rootView.findViewById(id);
      if (llItemContentTwo == null) {
        break missingId;
      }

      id = R.id.ll_item_view;
      RelativeLayout llItemView = rootView.findViewById(id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.ll_item_view_two;
      RelativeLayout llItemViewTwo = rootView.findViewById(id);
      if (llItemViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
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

      id = R.id.tv_size_title;
      TextView tvSizeTitle = rootView.findViewById(id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_size_title_two;
      TextView tvSizeTitleTwo = rootView.findViewById(id);
      if (tvSizeTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root cast also requires a
      // LinearLayout at the top of item_part, or it throws ClassCastException.
      return new ItemPartBinding((LinearLayout) rootView, cardview, image, ivAdd, ivReduce,
          ivSelect, line, llItemContent, llItemContentTwo, llItemView, llItemViewTwo, tvIntroduction,
          tvName, tvNum, tvSizeTitle, tvSizeTitleTwo, tvType, tvType2);
    }
    // Turns the failed id into its full resource name. For example, if tv_num is absent but every
    // view before it is present, the message ends in id/tv_num. getResourceName instead throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
