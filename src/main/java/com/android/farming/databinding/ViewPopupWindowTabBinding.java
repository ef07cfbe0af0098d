/*
 * Binds the view_popup_window_tab layout to typed view references, with the same fields and lookup
 * order as the morbidity popup binding but a different layout. inflate creates the tree and bind
 * checks it. bind looks up each child by id inside a labeled block, and a missing view ends the
 * block and becomes an exception naming that id. The root is kept twice: as the private rootView
 * returned by getRoot() and as the public rlPopView, both the same ConstraintLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Holds only final fields set once by the private constructor, so a binding cannot be retargeted
 * to another tree; bind again to get a new one.
 */
public final class ViewPopupWindowTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final EditText etCrop;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDateEnd;

  @NonNull
  public final EditText etNetid;

  @NonNull
  public final EditText etTab;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final LinearLayout llNetid;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rlPopView;

  @NonNull
  public final TextView tvDate;

  private ViewPopupWindowTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelect, @NonNull LinearLayout date1, @NonNull EditText etCrop,
      @NonNull EditText etDate, @NonNull EditText etDateEnd, @NonNull EditText etNetid,
      @NonNull EditText etTab, @NonNull LinearLayout llCrop, @NonNull LinearLayout llDate2,
      @NonNull LinearLayout llNetid, @NonNull LinearLayout llTab, @NonNull LinearLayout llTitle,
      @NonNull ConstraintLayout rlPopView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.date1 = date1;
    this.etCrop = etCrop;
    this.etDate = etDate;
    this.etDateEnd = etDateEnd;
    this.etNetid = etNetid;
    this.etTab = etTab;
    this.llCrop = llCrop;
    this.llDate2 = llDate2;
    this.llNetid = llNetid;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.rlPopView = rlPopView;
    this.tvDate = tvDate;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as a layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so nothing here touches
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the add below and the return go through the same
    // path whether or not a parent is given.
    View root = inflater.inflate(R.layout.view_popup_window_tab, parent, false);
    // The parent is only read here, so null is fine while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go from btn_select to tv_date. Because findViewById searches the root and its
    // descendants, a view is found wherever it sits under the root, but an id that appears twice
    // yields whichever match the search reaches first.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.date1;
      LinearLayout date1 = rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.et_crop;
      EditText etCrop = rootView.findViewById(id);
      if (etCrop == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_date_end;
      EditText etDateEnd = rootView.findViewById(id);
      if (etDateEnd == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      id = R.id.et_tab;
      EditText etTab = rootView.findViewById(id);
      if (etTab == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = rootView.findViewById(id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_date2;
      LinearLayout llDate2 = rootView.findViewById(id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.ll_netid;
      LinearLayout llNetid = rootView.findViewById(id);
      if (llNetid == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so this layout's root must be a ConstraintLayout
      // or the cast throws.
      ConstraintLayout rlPopView = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which matches the @NonNull
      // annotations on the fields.
      return new ViewPopupWindowTabBinding((ConstraintLayout) rootView, btnSelect, date1, etCrop,
          etDate, etDateEnd, etNetid, etTab, llCrop, llDate2, llNetid, llTab, llTitle, rlPopView,
          tvDate);
    }
    // Runs only after a break, when id names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers catching that type will also catch a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
