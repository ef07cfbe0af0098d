/*
 * Holds typed references to the views of the activity_equipment layout. inflate builds the tree
 * and passes its root to bind. bind treats that root itself as equipmentView and finds the other
 * required children by ID. It also wraps the view_bottom, view_title and view_top includes in
 * their own bindings, then calls the private constructor. A successful bind leaves every public
 * field non-null; a missing child stops it with an exception that names the child's ID.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind does not search for it but casts the root, so equipmentView
   * and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout equipmentView;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llLoadData1;

  @NonNull
  public final LinearLayout llSelect2;

  @NonNull
  public final LinearLayout llShaixuan;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerViewLeft2;

  @NonNull
  public final RecyclerView recyclerViewRight2;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final RelativeLayout rlView1;

  @NonNull
  public final RelativeLayout rlView2;

  @NonNull
  public final EditText textDate;

  @NonNull
  public final EditText textTitle;

  /**
   * Built by ViewEquipmentBottomBinding.bind on the view found under view_bottom, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final ViewEquipmentBottomBinding viewBottom;

  @NonNull
  public final LinearLayout viewCountry;

  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final ViewEquipmentTopBinding viewTop;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private ActivityEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout equipmentView, @NonNull EditText etText1, @NonNull EditText etText2,
      @NonNull ImageView ivLoadTab, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llLoadData1, @NonNull LinearLayout llSelect2,
      @NonNull LinearLayout llShaixuan, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerViewLeft2, @NonNull RecyclerView recyclerViewRight2,
      @NonNull RelativeLayout rlView, @NonNull RelativeLayout rlView1,
      @NonNull RelativeLayout rlView2, @NonNull EditText textDate, @NonNull EditText textTitle,
      @NonNull ViewEquipmentBottomBinding viewBottom, @NonNull LinearLayout viewCountry,
      @NonNull PublicTitleBinding viewTitle, @NonNull ViewEquipmentTopBinding viewTop) {
    this.rootView = rootView;
    this.equipmentView = equipmentView;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.ivLoadTab = ivLoadTab;
    this.llDate = llDate;
    this.llLoadData1 = llLoadData1;
    this.llSelect2 = llSelect2;
    this.llShaixuan = llShaixuan;
    this.loadingProgress = loadingProgress;
    this.recyclerViewLeft2 = recyclerViewLeft2;
    this.recyclerViewRight2 = recyclerViewRight2;
    this.rlView = rlView;
    this.rlView1 = rlView1;
    this.rlView2 = rlView2;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
    this.viewCountry = viewCountry;
    this.viewTitle = viewTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, so that bind
    // receives the inflated root rather than the parent that inflate would return.
    View root = inflater.inflate(R.layout.activity_equipment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first, with no lookup or null check, because the root itself is this view. A root
      // that is not a RelativeLayout throws ClassCastException here, before any ID is checked.
      RelativeLayout equipmentView = (RelativeLayout) rootView;

      id = R.id.et_text1;
      // The result is cast to EditText when it is assigned. A view with this ID but of another
      // class throws ClassCastException instead of being reported as missing.
      EditText etText1 = rootView.findViewById(id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text2;
      EditText etText2 = rootView.findViewById(id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_load_data1;
      LinearLayout llLoadData1 = rootView.findViewById(id);
      if (llLoadData1 == null) {
        break missingId;
      }

      id = R.id.ll_select2;
      LinearLayout llSelect2 = rootView.findViewById(id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_shaixuan;
      LinearLayout llShaixuan = rootView.findViewById(id);
      if (llShaixuan == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_left2;
      RecyclerView recyclerViewLeft2 = rootView.findViewById(id);
      if (recyclerViewLeft2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_right2;
      RecyclerView recyclerViewRight2 = rootView.findViewById(id);
      if (recyclerViewRight2 == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rl_view1;
      RelativeLayout rlView1 = rootView.findViewById(id);
      if (rlView1 == null) {
        break missingId;
      }

      id = R.id.rl_view2;
      RelativeLayout rlView2 = rootView.findViewById(id);
      if (rlView2 == null) {
        break missingId;
      }

      id = R.id.text_date;
      EditText textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      EditText textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as a plain View because it roots an included layout; its own children are
      // checked by the nested bind below.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }
      // The nested bind runs straight after its own lookup. A missing child inside view_bottom is
      // therefore reported before view_country, view_title or view_top are checked.
      ViewEquipmentBottomBinding binding_viewBottom = ViewEquipmentBottomBinding.bind(viewBottom);

      id = R.id.view_country;
      LinearLayout viewCountry = rootView.findViewById(id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }
      ViewEquipmentTopBinding binding_viewTop = ViewEquipmentTopBinding.bind(viewTop);

      // rootView is passed twice, once as the root and once as equipmentView.
      return new ActivityEquipmentBinding((RelativeLayout) rootView, equipmentView, etText1,
          etText2, ivLoadTab, llDate, llLoadData1, llSelect2, llShaixuan, loadingProgress,
          recyclerViewLeft2, recyclerViewRight2, rlView, rlView1, rlView2, textDate, textTitle,
          binding_viewBottom, viewCountry, binding_viewTitle, binding_viewTop);
    }
    // For example, if every view through text_title is found but view_bottom is not, id still
    // equals R.id.view_bottom and the message ends with a name of the form package:id/view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
