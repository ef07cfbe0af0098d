/*
 * Binds the view_nyfqw_detail layout to eighteen typed child references plus its LinearLayout
 * root. The inflate overloads create the tree and pass its root to bind. bind resolves every child
 * by id, throws on the first one that is missing, and calls the private constructor only when all
 * are found. Callers read the public fields directly and use getRoot to place the tree. The class
 * itself sets no text, listeners or adapters on any view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances are plain holders: every field is final and assigned once, so a binding stays tied to
 * the same view objects for its whole lifetime.
 */
public final class ViewNyfqwDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the view it receives to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bohuiShijian;

  @NonNull
  public final CardView bohuiXinxi;

  @NonNull
  public final TextView daizhuangzhongliang;

  @NonNull
  public final CardView kucunxinxi;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView pingzhuangzhongliang;

  /**
   * Only located here; this class sets no adapter or layout manager on it, so the caller must
   * supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rongliang;

  @NonNull
  public final TextView rongliang2;

  @NonNull
  public final TextView shiJian;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView xinXi;

  @NonNull
  public final TextView zhongliang;

  @NonNull
  public final TextView zhongliang2;

  private ViewNyfqwDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView bohuiShijian,
      @NonNull CardView bohuiXinxi, @NonNull TextView daizhuangzhongliang,
      @NonNull CardView kucunxinxi, @NonNull LinearLayout llItem,
      @NonNull TextView pingzhuangzhongliang, @NonNull RecyclerView recyclerView,
      @NonNull TextView rongliang, @NonNull TextView rongliang2, @NonNull TextView shiJian,
      @NonNull TextView text, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView tvUnit, @NonNull TextView tvUnit2, @NonNull TextView xinXi,
      @NonNull TextView zhongliang, @NonNull TextView zhongliang2) {
    this.rootView = rootView;
    this.bohuiShijian = bohuiShijian;
    this.bohuiXinxi = bohuiXinxi;
    this.daizhuangzhongliang = daizhuangzhongliang;
    this.kucunxinxi = kucunxinxi;
    this.llItem = llItem;
    this.pingzhuangzhongliang = pingzhuangzhongliang;
    this.recyclerView = recyclerView;
    this.rongliang = rongliang;
    this.rongliang2 = rongliang2;
    this.shiJian = shiJian;
    this.text = text;
    this.text3 = text3;
    this.text4 = text4;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.xinXi = xinXi;
    this.zhongliang = zhongliang;
    this.zhongliang2 = zhongliang2;
  }

  /**
   * Returns the LinearLayout given to bind; the covariant return type saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes from XML are not turned into
   * LayoutParams, so the caller must supply them when adding the tree to a container.
   */
  @NonNull
  public static ViewNyfqwDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNyfqwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the layout's top view. With attachToRoot true,
    // inflate would hand back parent, and bind would cast and search the container instead.
    View root = inflater.inflate(R.layout.view_nyfqw_detail, parent, false);
    // True requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNyfqwDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      // Ids are checked in alphabetical order of their names, so if both rongliang and zhongliang2
      // are missing, the error names rongliang.
      id = R.id.bohui_shijian;
      // The generic findViewById is cast to CardView at this assignment, so a view with this id
      // but of another class causes ClassCastException, not the missing-view error.
      CardView bohuiShijian = rootView.findViewById(id);
      if (bohuiShijian == null) {
        break missingId;
      }

      id = R.id.bohui_xinxi;
      CardView bohuiXinxi = rootView.findViewById(id);
      if (bohuiXinxi == null) {
        break missingId;
      }

      id = R.id.daizhuangzhongliang;
      TextView daizhuangzhongliang = rootView.findViewById(id);
      if (daizhuangzhongliang == null) {
        break missingId;
      }

      id = R.id.kucunxinxi;
      CardView kucunxinxi = rootView.findViewById(id);
      if (kucunxinxi == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.pingzhuangzhongliang;
      TextView pingzhuangzhongliang = rootView.findViewById(id);
      if (pingzhuangzhongliang == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rongliang;
      TextView rongliang = rootView.findViewById(id);
      if (rongliang == null) {
        break missingId;
      }

      id = R.id.rongliang2;
      TextView rongliang2 = rootView.findViewById(id);
      if (rongliang2 == null) {
        break missingId;
      }

      id = R.id.shi_jian;
      TextView shiJian = rootView.findViewById(id);
      if (shiJian == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.xin_xi;
      TextView xinXi = rootView.findViewById(id);
      if (xinXi == null) {
        break missingId;
      }

      id = R.id.zhongliang;
      TextView zhongliang = rootView.findViewById(id);
      if (zhongliang == null) {
        break missingId;
      }

      id = R.id.zhongliang2;
      TextView zhongliang2 = rootView.findViewById(id);
      if (zhongliang2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout, even after
      // all eighteen lookups have passed.
      return new ViewNyfqwDetailBinding((LinearLayout) rootView, bohuiShijian, bohuiXinxi,
          daizhuangzhongliang, kucunxinxi, llItem, pingzhuangzhongliang, recyclerView, rongliang,
          rongliang2, shiJian, text, text3, text4, tvUnit, tvUnit2, xinXi, zhongliang, zhongliang2);
    }
    // Turns the integer id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so any caller catching that type will also
    // catch a mismatch between this class and the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
