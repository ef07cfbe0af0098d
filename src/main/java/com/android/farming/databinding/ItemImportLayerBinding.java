/*
 * Binds item_import_layer, a LinearLayout row with seventeen child views. These are five CardViews
 * (cardView and four named for corners), five plain line views, three ImageViews, two
 * RelativeLayouts and two TextViews. bind resolves them in field order and stops at the first
 * missing ID with a NullPointerException naming it, so a successful call yields all seventeen
 * references non-null. inflate only loads the layout, optionally attaches it, and hands the root
 * to bind.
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

public final class ItemImportLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView separate from the four corner cards; each has its own ID and lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CardView leftBottom;

  @NonNull
  public final CardView leftTop;

  /**
   * The five line fields are typed only as View, so whatever widget class the layout uses for them
   * binds without a cast, and callers get only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineH1;

  @NonNull
  public final View lineH2;

  @NonNull
  public final View lineV1;

  @NonNull
  public final View lineV2;

  @NonNull
  public final CardView rightBottom;

  @NonNull
  public final CardView rightTop;

  /**
   * rlPoint and rlPolygon are both RelativeLayouts, found by their own IDs rl_point and
   * rl_polygon.
   */
  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlPolygon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * The parameter order matches the positional call at the end of bind. Many parameters share a
   * type (five CardViews, five Views), so swapping two would still compile while crossing the
   * references.
   */
  private ItemImportLayerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivGo, @NonNull ImageView ivIcon, @NonNull ImageView ivSelect,
      @NonNull CardView leftBottom, @NonNull CardView leftTop, @NonNull View line,
      @NonNull View lineH1, @NonNull View lineH2, @NonNull View lineV1, @NonNull View lineV2,
      @NonNull CardView rightBottom, @NonNull CardView rightTop, @NonNull RelativeLayout rlPoint,
      @NonNull RelativeLayout rlPolygon, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.leftBottom = leftBottom;
    this.leftTop = leftTop;
    this.line = line;
    this.lineH1 = lineH1;
    this.lineH2 = lineH2;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.rightBottom = rightBottom;
    this.rightTop = rightTop;
    this.rlPoint = rlPoint;
    this.rlPolygon = rlPolygon;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params but root
    // stays the row itself.
    View root = inflater.inflate(R.layout.item_import_layer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportLayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from card_view to tv_num in the same order as the fields. id is reassigned
    // before every findViewById, so the throw below names exactly the one that returned null; if
    // line_h2 and tv_num were both missing, only line_h2 would be reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.left_bottom;
      CardView leftBottom = rootView.findViewById(id);
      if (leftBottom == null) {
        break missingId;
      }

      id = R.id.left_top;
      CardView leftTop = rootView.findViewById(id);
      if (leftTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_h1;
      View lineH1 = rootView.findViewById(id);
      if (lineH1 == null) {
        break missingId;
      }

      id = R.id.line_h2;
      View lineH2 = rootView.findViewById(id);
      if (lineH2 == null) {
        break missingId;
      }

      id = R.id.line_v1;
      View lineV1 = rootView.findViewById(id);
      if (lineV1 == null) {
        break missingId;
      }

      id = R.id.line_v2;
      View lineV2 = rootView.findViewById(id);
      if (lineV2 == null) {
        break missingId;
      }

      id = R.id.right_bottom;
      CardView rightBottom = rootView.findViewById(id);
      if (rightBottom == null) {
        break missingId;
      }

      id = R.id.right_top;
      CardView rightTop = rootView.findViewById(id);
      if (rightTop == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = rootView.findViewById(id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.rl_polygon;
      RelativeLayout rlPolygon = rootView.findViewById(id);
      if (rlPolygon == null) {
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

      // All seventeen locals are non-null here. They are passed positionally in field order, and
      // the root is cast to LinearLayout, which fails if the layout's top element is another type.
      return new ItemImportLayerBinding((LinearLayout) rootView, cardView, ivGo, ivIcon, ivSelect,
          leftBottom, leftTop, line, lineH1, lineH2, lineV1, lineV2, rightBottom, rightTop, rlPoint,
          rlPolygon, tvName, tvNum);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
