/*
 * Holds direct references to the views of one card built from the item_nognyaozhuanyunjieshoujilu
 * layout, so callers can fill them without repeated lookups. Both inflate methods build the layout
 * from XML and hand its root to bind. bind looks up each required child by id, stops at the first
 * one it cannot find, and otherwise passes all of them to the private constructor. Because
 * instances come only from bind, every public field is non-null once an object exists. The root
 * must be a CardView, and it is exposed both through getRoot and through the cardView field.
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

public final class ItemNognyaozhuanyunjieshoujiluBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView baozhuangfangshi;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chepaihao;

  @NonNull
  public final ImageView imageJiant;

  @NonNull
  public final ImageView imageShanchu;

  @NonNull
  public final ImageView isReade;

  @NonNull
  public final LinearLayout llTiaozhuan;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout realWeight;

  @NonNull
  public final TextView realWeightValue;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlZhuanyun;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView waiyunmudi;

  @NonNull
  public final TextView yingjichuoshu;

  @NonNull
  public final TextView yunshurendianhua;

  @NonNull
  public final TextView yunshurenshenfenzheng;

  @NonNull
  public final TextView yunshurenxingming;

  @NonNull
  public final TextView zhuanyunshijian;

  @NonNull
  public final TextView zhuanyunzhuangtai;

  /**
   * Private, so every instance has passed bind's checks; it only stores the references in the
   * order bind supplies them.
   */
  private ItemNognyaozhuanyunjieshoujiluBinding(@NonNull CardView rootView,
      @NonNull TextView baozhuangfangshi, @NonNull CardView cardView, @NonNull TextView chepaihao,
      @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu, @NonNull ImageView isReade,
      @NonNull LinearLayout llTiaozhuan, @NonNull TextView name, @NonNull RelativeLayout realWeight,
      @NonNull TextView realWeightValue, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlZhuanyun,
      @NonNull TextView tvCountry, @NonNull TextView waiyunmudi, @NonNull TextView yingjichuoshu,
      @NonNull TextView yunshurendianhua, @NonNull TextView yunshurenshenfenzheng,
      @NonNull TextView yunshurenxingming, @NonNull TextView zhuanyunshijian,
      @NonNull TextView zhuanyunzhuangtai) {
    this.rootView = rootView;
    this.baozhuangfangshi = baozhuangfangshi;
    this.cardView = cardView;
    this.chepaihao = chepaihao;
    this.imageJiant = imageJiant;
    this.imageShanchu = imageShanchu;
    this.isReade = isReade;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.realWeight = realWeight;
    this.realWeightValue = realWeightValue;
    this.rlCountry = rlCountry;
    this.rlName = rlName;
    this.rlZhuanyun = rlZhuanyun;
    this.tvCountry = tvCountry;
    this.waiyunmudi = waiyunmudi;
    this.yingjichuoshu = yingjichuoshu;
    this.yunshurendianhua = yunshurendianhua;
    this.yunshurenshenfenzheng = yunshurenshenfenzheng;
    this.yunshurenxingming = yunshurenxingming;
    this.zhuanyunshijian = zhuanyunshijian;
    this.zhuanyunzhuangtai = zhuanyunzhuangtai;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNognyaozhuanyunjieshoujiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNognyaozhuanyunjieshoujiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching stays false
    // here, so the call returns the item's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_nognyaozhuanyunjieshoujilu, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNognyaozhuanyunjieshoujiluBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error below. Because id is reassigned
    // before every lookup, it still names the lookup that failed.
    missingId: {
      id = R.id.baozhuangfangshi;
      TextView baozhuangfangshi = rootView.findViewById(id);
      if (baozhuangfangshi == null) {
        break missingId;
      }

      // The root itself serves as cardView. A root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.chepaihao;
      TextView chepaihao = rootView.findViewById(id);
      if (chepaihao == null) {
        break missingId;
      }

      id = R.id.image_jiant;
      ImageView imageJiant = rootView.findViewById(id);
      if (imageJiant == null) {
        break missingId;
      }

      id = R.id.image_shanchu;
      ImageView imageShanchu = rootView.findViewById(id);
      if (imageShanchu == null) {
        break missingId;
      }

      id = R.id.is_reade;
      ImageView isReade = rootView.findViewById(id);
      if (isReade == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhuan;
      LinearLayout llTiaozhuan = rootView.findViewById(id);
      if (llTiaozhuan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realWeight;
      RelativeLayout realWeight = rootView.findViewById(id);
      if (realWeight == null) {
        break missingId;
      }

      id = R.id.realWeight_value;
      TextView realWeightValue = rootView.findViewById(id);
      if (realWeightValue == null) {
        break missingId;
      }

      // rl_country, rl_name, rl_zhuanyun and tv_country are required in this layout too, so a
      // layout that lacks any of them fails to bind.
      id = R.id.rl_country;
      RelativeLayout rlCountry = rootView.findViewById(id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_zhuanyun;
      RelativeLayout rlZhuanyun = rootView.findViewById(id);
      if (rlZhuanyun == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.waiyunmudi;
      TextView waiyunmudi = rootView.findViewById(id);
      if (waiyunmudi == null) {
        break missingId;
      }

      id = R.id.yingjichuoshu;
      TextView yingjichuoshu = rootView.findViewById(id);
      if (yingjichuoshu == null) {
        break missingId;
      }

      id = R.id.yunshurendianhua;
      TextView yunshurendianhua = rootView.findViewById(id);
      if (yunshurendianhua == null) {
        break missingId;
      }

      id = R.id.yunshurenshenfenzheng;
      TextView yunshurenshenfenzheng = rootView.findViewById(id);
      if (yunshurenshenfenzheng == null) {
        break missingId;
      }

      id = R.id.yunshurenxingming;
      TextView yunshurenxingming = rootView.findViewById(id);
      if (yunshurenxingming == null) {
        break missingId;
      }

      id = R.id.zhuanyunshijian;
      TextView zhuanyunshijian = rootView.findViewById(id);
      if (zhuanyunshijian == null) {
        break missingId;
      }

      id = R.id.zhuanyunzhuangtai;
      TextView zhuanyunzhuangtai = rootView.findViewById(id);
      if (zhuanyunzhuangtai == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order; swapping two views of the same type would compile but bind the wrong widgets.
      return new ItemNognyaozhuanyunjieshoujiluBinding((CardView) rootView, baozhuangfangshi,
          cardView, chepaihao, imageJiant, imageShanchu, isReade, llTiaozhuan, name, realWeight,
          realWeightValue, rlCountry, rlName, rlZhuanyun, tvCountry, waiyunmudi, yingjichuoshu,
          yunshurendianhua, yunshurenshenfenzheng, yunshurenxingming, zhuanyunshijian,
          zhuanyunzhuangtai);
    }
    // Turns the failed id into its full resource name for the message. For example, if
    // R.id.chepaihao is absent, the first check passes, the break leaves id equal to
    // R.id.chepaihao, and the exception reads "Missing required view with ID:
    // com.android.farming:id/chepaihao".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
