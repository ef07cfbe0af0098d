/*
 * Binds the views of the activity_equipment_statistics layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up a RecyclerView and a ViewPager by id and
 * throws NullPointerException naming the first one not found. The root must be a LinearLayout,
 * since bind casts it to that type.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityEquipmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to build an instance; each field is set once here and never
   * changes.
   */
  private ActivityEquipmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_equipment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityEquipmentStatisticsBinding((LinearLayout) rootView, recyclerViewTitle,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
