/*
 * Wraps the commodity detail layout so callers get typed references to its views instead of
 * repeated lookups. Callers start with one of the inflate methods, which builds the view tree from
 * R.layout.activity_commodity_detail and hands the root to bind, or call bind directly on a tree
 * they already have. bind looks up each of the eighteen child views by id in a fixed order. It
 * returns an immutable holder only when every view is present, and otherwise throws with the
 * resource name of the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances are immutable and only come out of bind, so each public field is fixed for the
 * binding's lifetime and points into the single tree under rootView.
 */
public final class ActivityCommodityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is declared as RelativeLayout because bind
   * casts the layout's root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSpecs;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiaocha;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only caller in this file. bind passes only views it has null-checked,
   * which makes every field non-null in practice, as the annotations claim.
   */
  private ActivityCommodityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView image, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llCall, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSpecs, @NonNull TextView tvContent, @NonNull TextView tvDiaocha,
      @NonNull TextView tvIntroduction, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPayName, @NonNull TextView tvPrice, @NonNull TextView tvServiceType,
      @NonNull TextView tvSpecs, @NonNull TextView tvStoreName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.image = image;
    this.llBottom = llBottom;
    this.llBuy = llBuy;
    this.llCall = llCall;
    this.llContent = llContent;
    this.llSpecs = llSpecs;
    this.tvContent = tvContent;
    this.tvDiaocha = tvDiaocha;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPayName = tvPayName;
    this.tvPrice = tvPrice;
    this.tvServiceType = tvServiceType;
    this.tvSpecs = tvSpecs;
    this.tvStoreName = tvStoreName;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use the root's
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and the tree is
    // left detached, for example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can still build layout
    // params from it. The view is then added by hand below, and bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_commodity_detail, parent, false);
    if (attachToParent) {
      // A precondition of this path is that parent must be non-null when attachToParent is true;
      // otherwise this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    // Each lookup writes its id into id before searching, and findViewById searches rootView and
    // its descendants. If cl_top is found but image is not, id holds R.id.image at the break, the
    // later lookups are skipped, and only that id is named in the error.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_specs;
      LinearLayout llSpecs = rootView.findViewById(id);
      if (llSpecs == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_diaocha;
      TextView tvDiaocha = rootView.findViewById(id);
      if (tvDiaocha == null) {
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

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityCommodityDetailBinding((RelativeLayout) rootView, clTop, image, llBottom,
          llBuy, llCall, llContent, llSpecs, tvContent, tvDiaocha, tvIntroduction, tvName,
          tvNameTitle, tvPayName, tvPrice, tvServiceType, tvSpecs, tvStoreName, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // failing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
