/*
 * Binds the view_popup_window_morbidity layout to typed view references. inflate loads the layout
 * without attaching it, adds it to a parent if asked, then passes the root to bind. bind looks up
 * each required child by id and throws on the first one it cannot find, so a caller either gets
 * every reference filled or gets an exception. The object only keeps final references taken at
 * bind time and never searches the tree again. rlPopView is not looked up: it is the root itself,
 * so it and getRoot() are the same object.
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
 * Instances exist only through bind, because the constructor is private, so every public field has
 * passed a null check.
 */
public final class ViewPopupWindowMorbidityBinding implements ViewBinding {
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

  /**
   * Stores its arguments without checking them; bind has already rejected nulls before calling
   * this.
   */
  private ViewPopupWindowMorbidityBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewPopupWindowMorbidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowMorbidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams from the root's
    // layout_ attributes, while the adding is left to the branch below.
    View root = inflater.inflate(R.layout.view_popup_window_morbidity, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowMorbidityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break on the first null lookup leaves this block, skips the return and reaches the throw
    // with id still holding that view's id. Lookups run in field order, so only the first missing
    // view is reported even when several are absent.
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

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, and this
      // happens before tv_date is checked.
      ConstraintLayout rlPopView = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ViewPopupWindowMorbidityBinding((ConstraintLayout) rootView, btnSelect, date1,
          etCrop, etDate, etDateEnd, etNetid, etTab, llCrop, llDate2, llNetid, llTab, llTitle,
          rlPopView, tvDate);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/tv_date. It
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
