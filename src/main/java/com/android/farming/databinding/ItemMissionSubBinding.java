/*
 * Holds typed references into the item_mission_sub layout: a LinearLayout root, two inner
 * LinearLayouts and five TextViews. Either inflate overload creates the tree and passes its root
 * to bind. bind looks up the seven children by id and builds the binding, or throws naming the id
 * it could not find.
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

public final class ItemMissionSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the views with these seven ids are bound; any other view in the layout needs its own
   * lookup on getRoot().
   */
  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRepeat;

  private ItemMissionSubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDis,
      @NonNull LinearLayout llRight, @NonNull TextView tvDisCount, @NonNull TextView tvName,
      @NonNull TextView tvNetid, @NonNull TextView tvNum, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.llDis = llDis;
    this.llRight = llRight;
    this.tvDisCount = tvDisCount;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNum = tvNum;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attach is false here; if attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mission_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after any break it still holds the id that failed;
    // a missing tv_netid, for example, leaves id equal to R.id.tv_netid.
    missingId: {
      id = R.id.ll_dis;
      LinearLayout llDis = rootView.findViewById(id);
      if (llDis == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views, so the @NonNull fields hold.
      return new ItemMissionSubBinding((LinearLayout) rootView, llDis, llRight, tvDisCount, tvName,
          tvNetid, tvNum, tvRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never get a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
