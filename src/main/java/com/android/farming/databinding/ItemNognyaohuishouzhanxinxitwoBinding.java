/*
 * Holds typed references to the views of a row layout whose root is a CardView, so callers can
 * fill many text fields and change grouped LinearLayout sections without searching the view tree
 * each time. Both inflate overloads inflate the layout and pass its root to bind, which looks up
 * every required child by id in a fixed sequence. If every lookup succeeds, bind hands the root
 * and all found views to the private constructor, which only stores them in final fields. If any
 * lookup fails, bind stops there and throws a NullPointerException naming the first missing id, so
 * a partly bound holder is never returned.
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

public final class ItemNognyaohuishouzhanxinxitwoBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind stores the same CardView here and in cardView, so both fields
   * refer to one view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is the whole card rather than a
   * child inside it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView createTimeName;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final TextView dizhi1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemAddress;

  @NonNull
  public final LinearLayout itemTime;

  /**
   * From here to llZong the fields are LinearLayout containers rather than single text views, so a
   * caller can act on a whole group at once, for example by changing its visibility.
   */
  @NonNull
  public final LinearLayout llBeiAn;

  @NonNull
  public final LinearLayout llChuli;

  @NonNull
  public final LinearLayout llChuliXian;

  @NonNull
  public final LinearLayout llDai;

  @NonNull
  public final LinearLayout llDaiWeight;

  @NonNull
  public final LinearLayout llKucun;

  @NonNull
  public final LinearLayout llPing;

  @NonNull
  public final LinearLayout llPingWeight;

  @NonNull
  public final LinearLayout llQiye;

  @NonNull
  public final LinearLayout llZhuanyun;

  @NonNull
  public final LinearLayout llZong;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  @NonNull
  public final TextView name9;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvWeighUnit;

  @NonNull
  public final TextView tvWeighUnit1;

  @NonNull
  public final TextView tvWeighUnit2;

  @NonNull
  public final TextView tvWeighUnit3;

  @NonNull
  public final TextView tvWeighUnit4;

  @NonNull
  public final TextView tvWeighUnit5;

  @NonNull
  public final TextView tvWeighUnit6;

  @NonNull
  public final TextView tvWeighUnit7;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final TextView tvWeight2;

  @NonNull
  public final TextView tvWeight3;

  @NonNull
  public final TextView tvWeight6;

  @NonNull
  public final TextView tvWeight7;

  @NonNull
  public final TextView tvWeight8;

  @NonNull
  public final TextView tvWeight9;

  @NonNull
  public final LinearLayout xinXi;

  /**
   * The only RelativeLayout held; bind looks it up last, so it is reported missing only when every
   * earlier id was found.
   */
  @NonNull
  public final RelativeLayout yyy;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor adds no checks of its own and only copies each reference into its
   * field.
   */
  private ItemNognyaohuishouzhanxinxitwoBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView cityName, @NonNull TextView createTime,
      @NonNull TextView createTimeName, @NonNull TextView dizhi, @NonNull TextView dizhi1,
      @NonNull ImageView image, @NonNull LinearLayout itemAddress, @NonNull LinearLayout itemTime,
      @NonNull LinearLayout llBeiAn, @NonNull LinearLayout llChuli,
      @NonNull LinearLayout llChuliXian, @NonNull LinearLayout llDai,
      @NonNull LinearLayout llDaiWeight, @NonNull LinearLayout llKucun,
      @NonNull LinearLayout llPing, @NonNull LinearLayout llPingWeight,
      @NonNull LinearLayout llQiye, @NonNull LinearLayout llZhuanyun,
      @NonNull LinearLayout llZong, @NonNull TextView name, @NonNull TextView name1,
      @NonNull TextView name3, @NonNull TextView name4, @NonNull TextView name5,
      @NonNull TextView name6, @NonNull TextView name7, @NonNull TextView name8,
      @NonNull TextView name9, @NonNull TextView tvCount, @NonNull TextView tvCount2,
      @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull TextView tvUnit2,
      @NonNull TextView tvWeighUnit, @NonNull TextView tvWeighUnit1,
      @NonNull TextView tvWeighUnit2, @NonNull TextView tvWeighUnit3,
      @NonNull TextView tvWeighUnit4, @NonNull TextView tvWeighUnit5,
      @NonNull TextView tvWeighUnit6, @NonNull TextView tvWeighUnit7,
      @NonNull TextView tvWeight, @NonNull TextView tvWeight1, @NonNull TextView tvWeight2,
      @NonNull TextView tvWeight3, @NonNull TextView tvWeight6, @NonNull TextView tvWeight7,
      @NonNull TextView tvWeight8, @NonNull TextView tvWeight9, @NonNull LinearLayout xinXi,
      @NonNull RelativeLayout yyy) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cityName = cityName;
    this.createTime = createTime;
    this.createTimeName = createTimeName;
    this.dizhi = dizhi;
    this.dizhi1 = dizhi1;
    this.image = image;
    this.itemAddress = itemAddress;
    this.itemTime = itemTime;
    this.llBeiAn = llBeiAn;
    this.llChuli = llChuli;
    this.llChuliXian = llChuliXian;
    this.llDai = llDai;
    this.llDaiWeight = llDaiWeight;
    this.llKucun = llKucun;
    this.llPing = llPing;
    this.llPingWeight = llPingWeight;
    this.llQiye = llQiye;
    this.llZhuanyun = llZhuanyun;
    this.llZong = llZong;
    this.name = name;
    this.name1 = name1;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.name9 = name9;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvWeighUnit = tvWeighUnit;
    this.tvWeighUnit1 = tvWeighUnit1;
    this.tvWeighUnit2 = tvWeighUnit2;
    this.tvWeighUnit3 = tvWeighUnit3;
    this.tvWeighUnit4 = tvWeighUnit4;
    this.tvWeighUnit5 = tvWeighUnit5;
    this.tvWeighUnit6 = tvWeighUnit6;
    this.tvWeighUnit7 = tvWeighUnit7;
    this.tvWeight = tvWeight;
    this.tvWeight1 = tvWeight1;
    this.tvWeight2 = tvWeight2;
    this.tvWeight3 = tvWeight3;
    this.tvWeight6 = tvWeight6;
    this.tvWeight7 = tvWeight7;
    this.tvWeight8 = tvWeight8;
    this.tvWeight9 = tvWeight9;
    this.xinXi = xinXi;
    this.yyy = yyy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that inflate created or that was passed to bind, so callers can add it
    // to a parent themselves when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxitwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxitwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params suited to that parent
    // while leaving the attach step to the code below; the returned view is the card itself, not
    // the parent.
    View root = inflater.inflate(R.layout.item_nognyaohuishouzhanxinxitwo, parent, false);
    if (attachToParent) {
      // Runs only on request; a null parent together with attachToParent true would throw
      // NullPointerException here, so the two arguments must be passed consistently.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is still reported when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxitwoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with break,
    // which skips the constructor call; control cannot fall off the end of the block because the
    // block ends in a return.
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if all children exist; the same object is later stored as both
      // rootView and cardView.
      CardView cardView = (CardView) rootView;

      // Each step sets id before searching so that, on failure, id still names the view that was
      // not found; findViewById searches the root and all its descendants.
      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.create_time_name;
      TextView createTimeName = rootView.findViewById(id);
      if (createTimeName == null) {
        break missingId;
      }

      id = R.id.dizhi;
      TextView dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.dizhi1;
      TextView dizhi1 = rootView.findViewById(id);
      if (dizhi1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_address;
      LinearLayout itemAddress = rootView.findViewById(id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_time;
      LinearLayout itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      // The sequence, alphabetical by id name, decides which id is reported: if both ll_bei_an and
      // name4 are missing, the message names ll_bei_an, because the break happens at the first
      // null.
      id = R.id.ll_bei_an;
      LinearLayout llBeiAn = rootView.findViewById(id);
      if (llBeiAn == null) {
        break missingId;
      }

      id = R.id.ll_chuli;
      LinearLayout llChuli = rootView.findViewById(id);
      if (llChuli == null) {
        break missingId;
      }

      id = R.id.ll_chuli_xian;
      LinearLayout llChuliXian = rootView.findViewById(id);
      if (llChuliXian == null) {
        break missingId;
      }

      id = R.id.ll_dai;
      LinearLayout llDai = rootView.findViewById(id);
      if (llDai == null) {
        break missingId;
      }

      id = R.id.ll_dai_weight;
      LinearLayout llDaiWeight = rootView.findViewById(id);
      if (llDaiWeight == null) {
        break missingId;
      }

      id = R.id.ll_kucun;
      LinearLayout llKucun = rootView.findViewById(id);
      if (llKucun == null) {
        break missingId;
      }

      id = R.id.ll_ping;
      LinearLayout llPing = rootView.findViewById(id);
      if (llPing == null) {
        break missingId;
      }

      id = R.id.ll_ping_weight;
      LinearLayout llPingWeight = rootView.findViewById(id);
      if (llPingWeight == null) {
        break missingId;
      }

      id = R.id.ll_qiye;
      LinearLayout llQiye = rootView.findViewById(id);
      if (llQiye == null) {
        break missingId;
      }

      id = R.id.ll_zhuanyun;
      LinearLayout llZhuanyun = rootView.findViewById(id);
      if (llZhuanyun == null) {
        break missingId;
      }

      id = R.id.ll_zong;
      LinearLayout llZong = rootView.findViewById(id);
      if (llZong == null) {
        break missingId;
      }

      // Ids are resolved only within this root's tree, so the same id used by another layout in a
      // different view tree does not interfere with this lookup.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      // Only the ids checked in bind are required; views in the layout with other ids are neither
      // looked up nor held, and their absence causes no error.
      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = rootView.findViewById(id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = rootView.findViewById(id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.name6;
      TextView name6 = rootView.findViewById(id);
      if (name6 == null) {
        break missingId;
      }

      id = R.id.name7;
      TextView name7 = rootView.findViewById(id);
      if (name7 == null) {
        break missingId;
      }

      id = R.id.name8;
      TextView name8 = rootView.findViewById(id);
      if (name8 == null) {
        break missingId;
      }

      id = R.id.name9;
      TextView name9 = rootView.findViewById(id);
      if (name9 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      // Each found view is assigned to its declared type, here TextView; if the view with this id
      // had an incompatible class, the assignment would fail with ClassCastException instead of
      // producing null.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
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

      id = R.id.tv_weigh_unit;
      TextView tvWeighUnit = rootView.findViewById(id);
      if (tvWeighUnit == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit1;
      TextView tvWeighUnit1 = rootView.findViewById(id);
      if (tvWeighUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit2;
      TextView tvWeighUnit2 = rootView.findViewById(id);
      if (tvWeighUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit3;
      TextView tvWeighUnit3 = rootView.findViewById(id);
      if (tvWeighUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit4;
      TextView tvWeighUnit4 = rootView.findViewById(id);
      if (tvWeighUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit5;
      TextView tvWeighUnit5 = rootView.findViewById(id);
      if (tvWeighUnit5 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit6;
      TextView tvWeighUnit6 = rootView.findViewById(id);
      if (tvWeighUnit6 == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit7;
      TextView tvWeighUnit7 = rootView.findViewById(id);
      if (tvWeighUnit7 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight1;
      TextView tvWeight1 = rootView.findViewById(id);
      if (tvWeight1 == null) {
        break missingId;
      }

      id = R.id.tv_weight2;
      TextView tvWeight2 = rootView.findViewById(id);
      if (tvWeight2 == null) {
        break missingId;
      }

      id = R.id.tv_weight3;
      TextView tvWeight3 = rootView.findViewById(id);
      if (tvWeight3 == null) {
        break missingId;
      }

      id = R.id.tv_weight6;
      TextView tvWeight6 = rootView.findViewById(id);
      if (tvWeight6 == null) {
        break missingId;
      }

      id = R.id.tv_weight7;
      TextView tvWeight7 = rootView.findViewById(id);
      if (tvWeight7 == null) {
        break missingId;
      }

      id = R.id.tv_weight8;
      TextView tvWeight8 = rootView.findViewById(id);
      if (tvWeight8 == null) {
        break missingId;
      }

      id = R.id.tv_weight9;
      TextView tvWeight9 = rootView.findViewById(id);
      if (tvWeight9 == null) {
        break missingId;
      }

      id = R.id.xin_xi;
      LinearLayout xinXi = rootView.findViewById(id);
      if (xinXi == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 51 child lookups found a view.
      id = R.id.yyy;
      RelativeLayout yyy = rootView.findViewById(id);
      if (yyy == null) {
        break missingId;
      }

      // rootView is cast again here although cardView already holds the same cast result, so the
      // rootView and cardView fields point to one object. The argument order must match the
      // constructor's parameter order exactly, because many neighbouring parameters share the
      // TextView type and a swap would still compile.
      return new ItemNognyaohuishouzhanxinxitwoBinding((CardView) rootView, cardView, cityName,
          createTime, createTimeName, dizhi, dizhi1, image, itemAddress, itemTime, llBeiAn, llChuli,
          llChuliXian, llDai, llDaiWeight, llKucun, llPing, llPingWeight, llQiye, llZhuanyun,
          llZong, name, name1, name3, name4, name5, name6, name7, name8, name9, tvCount, tvCount2,
          tvType, tvUnit, tvUnit2, tvWeighUnit, tvWeighUnit1, tvWeighUnit2, tvWeighUnit3,
          tvWeighUnit4, tvWeighUnit5, tvWeighUnit6, tvWeighUnit7, tvWeight, tvWeight1, tvWeight2,
          tvWeight3, tvWeight6, tvWeight7, tvWeight8, tvWeight9, xinXi, yyy);
    }
    // Reached only by a break, with id left at the failed lookup; getResourceName turns the
    // numeric id into its package:type/entry resource name, so the message is readable without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, so any caller must be ready for
    // it whenever the layout and this class disagree about a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
