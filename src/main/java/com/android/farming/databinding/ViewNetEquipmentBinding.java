/*
 * Holds typed references to the 19 required child views of the view_net_equipment layout. These
 * include two date inputs with their picker icons, a switch row, area controls, a progress bar, a
 * scroll view and two recycler views. The inflate overloads create the tree and hand it to bind,
 * which checks each child by ID in declaration order and builds the holder only when all are
 * found. The first null lookup ends binding with a NullPointerException that names that ID. The
 * root is cast to RelativeLayout only after the lookups.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewNetEquipmentBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind, cast to RelativeLayout after all child
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectDate;

  @NonNull
  public final ImageView ivSelectDateNet;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectNet;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText textDate;

  @NonNull
  public final EditText textDateNet;

  @NonNull
  public final TextView tvAllYear;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private ViewNetEquipmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelectDate,
      @NonNull ImageView ivSelectDateNet, @NonNull ImageView ivSwitch, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSelectNet,
      @NonNull LinearLayout llSwitch, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RelativeLayout rlArea, @NonNull ScrollView scrollView, @NonNull EditText textDate,
      @NonNull EditText textDateNet, @NonNull TextView tvAllYear, @NonNull TextView tvArea,
      @NonNull TextView tvSwitch, @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.ivSelectDate = ivSelectDate;
    this.ivSelectDateNet = ivSelectDateNet;
    this.ivSwitch = ivSwitch;
    this.llArea = llArea;
    this.llSelect = llSelect;
    this.llSelectNet = llSelectNet;
    this.llSwitch = llSwitch;
    this.loadingProgress = loadingProgress;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.rlArea = rlArea;
    this.scrollView = scrollView;
    this.textDate = textDate;
    this.textDateNet = textDateNet;
    this.tvAllYear = tvAllYear;
    this.tvArea = tvArea;
    this.tvSwitch = tvSwitch;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching is requested. The parent only lets the
    // inflater build matching layout params, and addView below does the attach. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_net_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetEquipmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that produced null.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If iv_select_date and
      // iv_select_date_net both resolve but iv_switch does not, no later ID is tried and the
      // message names iv_switch.
      id = R.id.iv_select_date;
      ImageView ivSelectDate = rootView.findViewById(id);
      if (ivSelectDate == null) {
        break missingId;
      }

      id = R.id.iv_select_date_net;
      ImageView ivSelectDateNet = rootView.findViewById(id);
      if (ivSelectDateNet == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_net;
      LinearLayout llSelectNet = rootView.findViewById(id);
      if (llSelectNet == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // RecyclerView is a library widget, but findViewById finds it by ID like any platform view.
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_date;
      EditText textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_net;
      EditText textDateNet = rootView.findViewById(id);
      if (textDateNet == null) {
        break missingId;
      }

      id = R.id.tv_all_year;
      TextView tvAllYear = rootView.findViewById(id);
      if (tvAllYear == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // Only reached once all 19 references are non-null. A root that is not a RelativeLayout
      // fails here with a ClassCastException rather than the missing-view exception.
      return new ViewNetEquipmentBinding((RelativeLayout) rootView, ivSelectDate, ivSelectDateNet,
          ivSwitch, llArea, llSelect, llSelectNet, llSwitch, loadingProgress, recyclerView1,
          recyclerView2, rlArea, scrollView, textDate, textDateNet, tvAllYear, tvArea, tvSwitch,
          tvType1, tvType2);
    }
    // Converts the numeric ID into its resource name so the exception reports which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
