/*
 * Binds the item_addtab_record layout, which holds three layout containers and four text views (a
 * title, a name and two numbers) under a LinearLayout root. Both inflate overloads build the tree
 * and call bind. bind resolves the seven ids one at a time, in a fixed order, and returns an
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemAddtabRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHappen;

  /**
   * Declared as a RelativeLayout despite its name, so the view with id ll_location must be a
   * RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView sumTitle;

  @NonNull
  public final TextView tvHappenNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSumNum;

  /**
   * Private, reachable only from bind once all seven children are known to be non-null.
   */
  private ItemAddtabRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHappen,
      @NonNull RelativeLayout llLocation, @NonNull LinearLayout llNum, @NonNull TextView sumTitle,
      @NonNull TextView tvHappenNum, @NonNull TextView tvName, @NonNull TextView tvSumNum) {
    this.rootView = rootView;
    this.llHappen = llHappen;
    this.llLocation = llLocation;
    this.llNum = llNum;
    this.sumTitle = sumTitle;
    this.tvHappenNum = tvHappenNum;
    this.tvName = tvName;
    this.tvSumNum = tvSumNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddtabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddtabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when the flag asks
    // for it, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_addtab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddtabRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If only tv_sum_num were missing, all six earlier lookups would succeed before the break,
      // and the message would name tv_sum_num.
      id = R.id.ll_happen;
      LinearLayout llHappen = rootView.findViewById(id);
      if (llHappen == null) {
        break missingId;
      }

      id = R.id.ll_location;
      // findViewById casts its result to the declared type, so a view of another type under this
      // id fails here with ClassCastException rather than falling through to the null check.
      RelativeLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextView sumTitle = rootView.findViewById(id);
      if (sumTitle == null) {
        break missingId;
      }

      id = R.id.tv_happen_num;
      TextView tvHappenNum = rootView.findViewById(id);
      if (tvHappenNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sum_num;
      TextView tvSumNum = rootView.findViewById(id);
      if (tvSumNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemAddtabRecordBinding((LinearLayout) rootView, llHappen, llLocation, llNum,
          sumTitle, tvHappenNum, tvName, tvSumNum);
    }
    // Reached only after a break, so id identifies the failed lookup; getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
