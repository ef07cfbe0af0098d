/*
 * Inflates or wraps the datepicker_dialog_select layout, which holds two DatePickers, dateStart
 * and dateEnd, plus btnCancel and btnSure TextViews, and returns one object holding them all.
 * inflate always defers to bind, which performs ten findViewById lookups in a fixed order and
 * stops at the first that returns null, reporting that ID by resource name. A successful bind
 * therefore guarantees every public field is non-null and the root is a RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class DatepickerDialogSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView despite the btn prefix, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final DatePicker dateEnd;

  @NonNull
  public final DatePicker dateStart;

  /**
   * Typed as a plain View, so the layout may use any view type for the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Private; bind is the only caller and passes views in the same order as the field declarations.
   */
  private DatepickerDialogSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull DatePicker dateEnd,
      @NonNull DatePicker dateStart, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout title1, @NonNull LinearLayout title2, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.line = line;
    this.llBottom = llBottom;
    this.title1 = title1;
    this.title2 = title2;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the new root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.datepicker_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerDialogSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the IDs, so when several views are absent the error
    // names the first in that order, e.g. btn_cancel before date_end.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.date_end;
      DatePicker dateEnd = rootView.findViewById(id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      DatePicker dateStart = rootView.findViewById(id);
      if (dateStart == null) {
        break missingId;
      }

      // The generic findViewById works with any View subtype, so the line view needs no cast.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reaching here means all ten lookups succeeded; the cast then requires a RelativeLayout
      // root.
      return new DatepickerDialogSelectBinding((RelativeLayout) rootView, btnCancel, btnSure,
          dateEnd, dateStart, line, llBottom, title1, title2, tvEnd, tvStart);
    }
    // Only reached through a break, with id holding the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
