/*
 * Wraps the view_notice_input layout, whose LinearLayout root holds one required EditText with the
 * ID et_input. The inflate overloads create the tree and call bind, which can also wrap an
 * existing tree. bind fails with a NullPointerException naming et_input when that view is absent;
 * otherwise it casts the root and returns the holder.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewNoticeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  private ViewNoticeInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens through addView
    // only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // Reached only when et_input was found. The root must be a LinearLayout for this cast to
      // succeed.
      return new ViewNoticeInputBinding((LinearLayout) rootView, etInput);
    }
    // Resolves et_input's numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
