/*
 * Holds direct references to the views of the repair screen layout, so callers don't have to look
 * them up again. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the five required views by id in a fixed order and calls the private constructor only once
 * all of them are found. bind can also wrap a tree that was inflated elsewhere.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityRepairBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to LinearLayout, so a layout with any other root
   * type fails with ClassCastException, and only after all five lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayout llDeviceContent;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityRepairBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull MyGridView gridView, @NonNull LinearLayout llDeviceContent,
      @NonNull Button submit, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.gridView = gridView;
    this.llDeviceContent = llDeviceContent;
    this.submit = submit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach fixed to false, so the parent only supplies layout
    // parameters and attaching happens in the next step. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_device_content;
      LinearLayout llDeviceContent = rootView.findViewById(id);
      if (llDeviceContent == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityRepairBinding((LinearLayout) rootView, etReason, gridView, llDeviceContent,
          submit, titleView);
    }
    // For example, if et_reason is found but grid_view is not, id still holds R.id.grid_view here,
    // so the message ends with the full resource name of grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
