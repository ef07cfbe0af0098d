/*
 * Inflates or wraps the datepicker_dialog layout and exposes its DatePicker and TimePicker
 * alongside the LinearLayout root. Callers go through inflate, which calls bind; bind finds
 * date_choose then time_choose and throws, naming the missing ID, when either lookup returns null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class DatepickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dateChoose;

  @NonNull
  public final TimePicker timeChoose;

  /**
   * Private so that every instance comes from bind, which has already checked that both pickers
   * exist.
   */
  private DatepickerDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker dateChoose,
      @NonNull TimePicker timeChoose) {
    this.rootView = rootView;
    this.dateChoose = dateChoose;
    this.timeChoose = timeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind always receives the inflated LinearLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.datepicker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching; a break skips the constructor and lands on the
    // error path with id still set to the failing lookup, e.g. time_choose if only the TimePicker
    // is absent.
    missingId: {
      id = R.id.date_choose;
      DatePicker dateChoose = rootView.findViewById(id);
      if (dateChoose == null) {
        break missingId;
      }

      id = R.id.time_choose;
      TimePicker timeChoose = rootView.findViewById(id);
      if (timeChoose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DatepickerDialogBinding((LinearLayout) rootView, dateChoose, timeChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
