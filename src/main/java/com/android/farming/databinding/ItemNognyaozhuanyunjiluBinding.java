/*
 * Binds the item_nognyaozhuanyunjilu card layout to typed fields. inflate builds the view tree,
 * and bind resolves 16 child views under it, throwing as soon as one is absent, before the private
 * constructor stores them. The fields match ItemNognyaozhuanyunjieshoujiluBinding except that
 * there is no rlCountry, rlName, rlZhuanyun or tvCountry, so this layout is not required to
 * contain those ids. The CardView root is reachable through getRoot and again through cardView.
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

public final class ItemNognyaozhuanyunjiluBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView baozhuangfangshi;

  /**
   * Same object as rootView; bind fills both from the single cast of the root.
   */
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
   * Only bind calls this, so no argument can be null when it runs.
   */
  private ItemNognyaozhuanyunjiluBinding(@NonNull CardView rootView,
      @NonNull TextView baozhuangfangshi, @NonNull CardView cardView, @NonNull TextView chepaihao,
      @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu, @NonNull ImageView isReade,
      @NonNull LinearLayout llTiaozhuan, @NonNull TextView name, @NonNull RelativeLayout realWeight,
      @NonNull TextView realWeightValue, @NonNull TextView waiyunmudi,
      @NonNull TextView yingjichuoshu, @NonNull TextView yunshurendianhua,
      @NonNull TextView yunshurenshenfenzheng, @NonNull TextView yunshurenxingming,
      @NonNull TextView zhuanyunshijian, @NonNull TextView zhuanyunzhuangtai) {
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
  public static ItemNognyaozhuanyunjiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNognyaozhuanyunjiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_nognyaozhuanyunjilu, parent, false);
    // A true attachToParent with a null parent fails at the addView call, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNognyaozhuanyunjiluBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baozhuangfangshi;
      TextView baozhuangfangshi = rootView.findViewById(id);
      if (baozhuangfangshi == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so when baozhuangfangshi is absent the missing-view
      // error is reported even if the root is not a CardView.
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

      // Every lookup passed; the root is cast again here for the rootView parameter, the same
      // object already held in cardView.
      return new ItemNognyaozhuanyunjiluBinding((CardView) rootView, baozhuangfangshi, cardView,
          chepaihao, imageJiant, imageShanchu, isReade, llTiaozhuan, name, realWeight,
          realWeightValue, waiyunmudi, yingjichuoshu, yunshurendianhua, yunshurenshenfenzheng,
          yunshurenxingming, zhuanyunshijian, zhuanyunzhuangtai);
    }
    // For example, if only zhuanyunzhuangtai is absent, all fifteen earlier checks pass, id ends
    // as R.id.zhuanyunzhuangtai, and its resource name such as
    // "com.android.farming:id/zhuanyunzhuangtai" goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
