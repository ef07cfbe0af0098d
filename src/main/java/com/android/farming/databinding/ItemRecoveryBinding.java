/*
 * Binds the item_recovery layout, whose root is a CardView, to fourteen public fields: a button,
 * two images, three plain views, four LinearLayouts, two RelativeLayouts, a TextView, and the root
 * itself exposed again as cardView. inflate builds the view tree and hands its root to bind. bind
 * resolves each child id in a fixed order and stops at the first one that is missing. The private
 * constructor only stores what bind found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * ItemRecoveryBinding类，用于数据绑定和视图查找。
 * 该类将item_recovery.xml中的元素与对应的Java对象绑定。
 * 
 * 属性：
 * - rootView: 根元素，item_recovery.xml的根视图。
 * - btnUpdate: 按钮，用于更新操作。
 * - cardView: CardView，即根视图本身。
 * - imageJiant: ImageView，显示箭头图标。
 * - imageShanchu: ImageView，显示删除图标。
 * - line1, line2, line3: View，用于显示分隔线条。
 * - llDeviceContentBilv, llDeviceContentCrop, llDeviceContentNongyao, llDeviceContentXishu: LinearLayout，
 *   分别用于显示不同内容的线性布局。
 * - llTiaozhuan: RelativeLayout，用于跳转的区域。
 * - rlTop: RelativeLayout，页面顶部的布局。
 * - tvYear: TextView，显示年份信息。
 * 
 * 方法：
 * - getRoot(): 获取根元素。
 * - inflate(LayoutInflater inflater): 创建ItemRecoveryBinding的新实例。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent): 创建ItemRecoveryBinding的新实例，并选择性地将视图添加到父视图组中。
 * - bind(View rootView): 将一个View转换为ItemRecoveryBinding实例。
 */
public final class ItemRecoveryBinding implements ViewBinding {
  /**
   * Holds the same object as cardView; it stays private and is returned only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Not looked up by id: bind casts the root itself, so cardView and rootView are one object and
   * no missing-view error can ever name it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageJiant;

  @NonNull
  public final ImageView imageShanchu;

  /**
   * line1 to line3 are typed as plain View, so bind casts nothing and any widget carrying these
   * ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llDeviceContentBilv;

  @NonNull
  public final LinearLayout llDeviceContentCrop;

  @NonNull
  public final LinearLayout llDeviceContentNongyao;

  @NonNull
  public final LinearLayout llDeviceContentXishu;

  /**
   * Typed as RelativeLayout, and bind casts the found view to that class. The XML element with id
   * ll_tiaozhuan must therefore stay a RelativeLayout or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTiaozhuan;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; bind calls it only after all thirteen child lookups succeed, so every stored field is
   * non-null.
   */
  private ItemRecoveryBinding(@NonNull CardView rootView, @NonNull Button btnUpdate,
      @NonNull CardView cardView, @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llDeviceContentBilv, @NonNull LinearLayout llDeviceContentCrop,
      @NonNull LinearLayout llDeviceContentNongyao, @NonNull LinearLayout llDeviceContentXishu,
      @NonNull RelativeLayout llTiaozhuan, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cardView = cardView;
    this.imageJiant = imageJiant;
    this.imageShanchu = imageShanchu;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llDeviceContentBilv = llDeviceContentBilv;
    this.llDeviceContentCrop = llDeviceContentCrop;
    this.llDeviceContentNongyao = llDeviceContentNongyao;
    this.llDeviceContentXishu = llDeviceContentXishu;
    this.llTiaozhuan = llTiaozhuan;
    this.rlTop = rlTop;
    this.tvYear = tvYear;
  }

  /**
   * Narrowed to CardView, returning the same reference that the public cardView field holds.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's layout attributes, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root itself, not the parent. The
    // parent is used only to build LayoutParams, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field declaration order, with btn_update first, so when several ids are
      // missing only the earliest one is reported.
      id = R.id.btn_update;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a CardView
      // throws ClassCastException even when every child exists.
      CardView cardView = (CardView) rootView;

      id = R.id.image_jiant;
      ImageView imageJiant = (ImageView) rootView.findViewById(id);
      if (imageJiant == null) {
        break missingId;
      }

      id = R.id.image_shanchu;
      ImageView imageShanchu = (ImageView) rootView.findViewById(id);
      if (imageShanchu == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_device_content_bilv;
      LinearLayout llDeviceContentBilv = (LinearLayout) rootView.findViewById(id);
      if (llDeviceContentBilv == null) {
        break missingId;
      }

      id = R.id.ll_device_content_crop;
      LinearLayout llDeviceContentCrop = (LinearLayout) rootView.findViewById(id);
      if (llDeviceContentCrop == null) {
        break missingId;
      }

      id = R.id.ll_device_content_nongyao;
      LinearLayout llDeviceContentNongyao = (LinearLayout) rootView.findViewById(id);
      if (llDeviceContentNongyao == null) {
        break missingId;
      }

      id = R.id.ll_device_content_xishu;
      LinearLayout llDeviceContentXishu = (LinearLayout) rootView.findViewById(id);
      if (llDeviceContentXishu == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhuan;
      RelativeLayout llTiaozhuan = (RelativeLayout) rootView.findViewById(id);
      if (llTiaozhuan == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held in cardView, so both
      // constructor arguments refer to one view.
      return new ItemRecoveryBinding((CardView) rootView, btnUpdate, cardView, imageJiant,
          imageShanchu, line1, line2, line3, llDeviceContentBilv, llDeviceContentCrop,
          llDeviceContentNongyao, llDeviceContentXishu, llTiaozhuan, rlTop, tvYear);
    }
    // id keeps the last value assigned before the break. For example, if rl_top is absent the
    // message names rl_top, and tv_year is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
