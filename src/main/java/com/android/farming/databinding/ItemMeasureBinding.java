/*
 * Wraps the item_measure layout, exposing its RelativeLayout root and six required child views as
 * typed fields. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves each child by id in a fixed order and either builds the instance or throws naming
 * the first absent id. Fields are final, so the binding stays tied to the tree it was built from.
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

public final class ItemMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * llLocation and rlDelete are both RelativeLayout, and tvArea, tvName and tvTime are all
   * TextView. The argument order in bind must match these parameters, because a swap between
   * same-typed views would compile unnoticed.
   */
  private ItemMeasureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llLocation,
      @NonNull LinearLayout llWord, @NonNull RelativeLayout rlDelete, @NonNull TextView tvArea,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.llWord = llWord;
    this.rlDelete = rlDelete;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root; any attachment is done next.
    View root = inflater.inflate(R.layout.item_measure, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Six ids are searched in order, from ll_location to tv_time. If the first three are found but
    // tv_area is absent, id is R.id.tv_area and tv_name and tv_time are skipped. Here rl_delete is
    // cast to RelativeLayout, while the item_local_task binding casts its rl_delete to ImageView.
    // Each layout must supply the class its own binding expects, or ClassCastException is thrown.
    missingId: {
      id = R.id.ll_location;
      RelativeLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. Arguments follow the constructor's parameter
      // order one for one.
      return new ItemMeasureBinding((RelativeLayout) rootView, llLocation, llWord, rlDelete, tvArea,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
