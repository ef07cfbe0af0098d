/*
 * Wraps one inflated item_recog_you layout, a LinearLayout root holding five TextViews, so callers
 * reach each view through a final field instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which resolves every child id once and passes the root and the five
 * children to the private constructor. After that the object only hands out the stored references.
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

/**
 * ItemRecogYouBinding 类是一个ViewBinding，用于绑定和管理布局文件 item_recog_you.xml 中的视图。
 * 该类实现了 ViewBinding 接口，并提供了实例化此绑定类的静态方法，这些方法将执行视图膨胀和视图绑定。
 * 
 * 类成员：
 * - rootView:                  布局文件的根视图，是一个线性布局。
 * - tvDengjizheng:             一个文本视图（TextView），用于显示登记证信息。
 * - tvJiliang:                 一个文本视图，用于显示剂量信息。
 * - tvLeix:                    一个文本视图，用于显示类型信息。
 * - tvYouxiaoqi:               一个文本视图，用于显示有效期信息。
 * - tvZonghanliang:            一个文本视图，用于显示总含量信息。
 *
 * 方法：
 * - getRoot(): 返回布局文件的根视图，即rootView。
 * - inflate(LayoutInflater inflater): 静态方法，用于实例化布局并返回其绑定对象。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent): 
 *   另一个静态方法，可以将布局膨胀到指定的父视图中，并可以选择是否要附到父视图上。
 * - bind(View rootView): 静态方法，用于将已经实例化的视图绑定到类的成员上。
 */
public final class ItemRecogYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDengjizheng;

  @NonNull
  public final TextView tvJiliang;

  @NonNull
  public final TextView tvLeix;

  @NonNull
  public final TextView tvYouxiaoqi;

  @NonNull
  public final TextView tvZonghanliang;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private ItemRecogYouBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDengjizheng, @NonNull TextView tvJiliang, @NonNull TextView tvLeix,
      @NonNull TextView tvYouxiaoqi, @NonNull TextView tvZonghanliang) {
    this.rootView = rootView;
    this.tvDengjizheng = tvDengjizheng;
    this.tvJiliang = tvJiliang;
    this.tvLeix = tvLeix;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.tvZonghanliang = tvZonghanliang;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout so callers of this binding
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecogYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for, so root-level
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecogYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent; the parent still supplies LayoutParams, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_recog_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecogYouBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_dengjizheng;
      TextView tvDengjizheng = (TextView) rootView.findViewById(id);
      if (tvDengjizheng == null) {
        break missingId;
      }

      id = R.id.tv_jiliang;
      TextView tvJiliang = (TextView) rootView.findViewById(id);
      if (tvJiliang == null) {
        break missingId;
      }

      id = R.id.tv_leix;
      TextView tvLeix = (TextView) rootView.findViewById(id);
      if (tvLeix == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      TextView tvYouxiaoqi = (TextView) rootView.findViewById(id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      id = R.id.tv_zonghanliang;
      TextView tvZonghanliang = (TextView) rootView.findViewById(id);
      if (tvZonghanliang == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new ItemRecogYouBinding((LinearLayout) rootView, tvDengjizheng, tvJiliang, tvLeix,
          tvYouxiaoqi, tvZonghanliang);
    }
    // Reached only through a break, so id still holds the first id that was not found. For
    // example, if tv_jiliang is absent the message ends in id/tv_jiliang, and tv_leix and the
    // later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
