/*
 * Binds the views of the view_popup_window_track layout, whose root is a ConstraintLayout, to
 * typed fields: a select button, three text inputs, five LinearLayout rows and three text labels.
 * inflate builds the layout and passes its root to bind, and callers holding an already inflated
 * root can call bind directly. bind throws on the first view it cannot find, so any instance it
 * returns has every field set.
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

public final class ViewPopupWindowTrackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ConstraintLayout object that rlPopView holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText etTrackDate;

  @NonNull
  public final EditText etTrackName;

  @NonNull
  public final EditText etTrackYear;

  @NonNull
  public final LinearLayout llDataYear;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as ConstraintLayout and taken from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlPopView;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRole2;

  private ViewPopupWindowTrackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
      @NonNull EditText etTrackDate, @NonNull EditText etTrackName, @NonNull EditText etTrackYear,
      @NonNull LinearLayout llDataYear, @NonNull LinearLayout llDate, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRole, @NonNull LinearLayout llTitle,
      @NonNull ConstraintLayout rlPopView, @NonNull TextView tvRole, @NonNull TextView tvRole1,
      @NonNull TextView tvRole2) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etTrackDate = etTrackDate;
    this.etTrackName = etTrackName;
    this.etTrackYear = etTrackYear;
    this.llDataYear = llDataYear;
    this.llDate = llDate;
    this.llName = llName;
    this.llRole = llRole;
    this.llTitle = llTitle;
    this.rlPopView = rlPopView;
    this.tvRole = tvRole;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a non-null parent still
    // supplies LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_popup_window_track, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each stores its id before searching, so a break leaves id
    // at the first view not found, for example et_track_name when both it and et_track_year are
    // missing.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_track_date;
      EditText etTrackDate = rootView.findViewById(id);
      if (etTrackDate == null) {
        break missingId;
      }

      id = R.id.et_track_name;
      EditText etTrackName = rootView.findViewById(id);
      if (etTrackName == null) {
        break missingId;
      }

      id = R.id.et_track_year;
      EditText etTrackYear = rootView.findViewById(id);
      if (etTrackYear == null) {
        break missingId;
      }

      id = R.id.ll_data_year;
      LinearLayout llDataYear = rootView.findViewById(id);
      if (llDataYear == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Casts the root rather than searching by id; a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rlPopView = (ConstraintLayout) rootView;

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role1;
      TextView tvRole1 = rootView.findViewById(id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.tv_role2;
      TextView tvRole2 = rootView.findViewById(id);
      if (tvRole2 == null) {
        break missingId;
      }

      // Reached only once all lookups have found their views.
      return new ViewPopupWindowTrackBinding((ConstraintLayout) rootView, btnSelect, etTrackDate,
          etTrackName, etTrackYear, llDataYear, llDate, llName, llRole, llTitle, rlPopView, tvRole,
          tvRole1, tvRole2);
    }
    // id still holds the view whose lookup failed, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
