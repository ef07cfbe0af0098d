/*
 * Binds the aliyun_activity_net_work_error layout, whose root is a LinearLayout, to typed
 * references for its retry button, title-bar image and title text. inflate creates the view tree
 * and calls bind. bind checks the three ids in turn and constructs the binding only when all are
 * present.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunActivityNetWorkErrorBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. getRoot returns it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView titlebarBack;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Private, so bind is the only source of instances, and each argument has already passed its
   * null check.
   */
  private AliyunActivityNetWorkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView titlebarBack, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.titlebarBack = titlebarBack;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunActivityNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunActivityNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the layout params of the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.aliyun_activity_net_work_error, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunActivityNetWorkErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so the throw below can name whichever view was not
      // found.
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.titlebar_back;
      ImageView titlebarBack = rootView.findViewById(id);
      if (titlebarBack == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = rootView.findViewById(id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root of the layout is not a LinearLayout.
      return new AliyunActivityNetWorkErrorBinding((LinearLayout) rootView, btnRetry, titlebarBack,
          titlebarTitle);
    }
    // For example, a missing retry button gives "Missing required view with ID:
    // com.android.farming:id/btn_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
