/*
 * Gives typed access to the four EditText fields of the view_tab_base_infro layout, whose root is
 * a LinearLayout. inflate produces the view hierarchy and delegates to bind. bind looks up
 * et_date, et_la, et_lon and et_netid in that order and fails fast with a NullPointerException
 * naming the first id it cannot find. The resulting object only stores references; reading or
 * writing the fields' text is left to the caller.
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

public final class ViewTabBaseInfroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etLa;

  @NonNull
  public final EditText etLon;

  @NonNull
  public final EditText etNetid;

  private ViewTabBaseInfroBinding(@NonNull LinearLayout rootView, @NonNull EditText etDate,
      @NonNull EditText etLa, @NonNull EditText etLon, @NonNull EditText etNetid) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etLa = etLa;
    this.etLon = etLon;
    this.etNetid = etNetid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBaseInfroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBaseInfroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_base_infro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBaseInfroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_la;
      EditText etLa = rootView.findViewById(id);
      if (etLa == null) {
        break missingId;
      }

      id = R.id.et_lon;
      EditText etLon = rootView.findViewById(id);
      if (etLon == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewTabBaseInfroBinding((LinearLayout) rootView, etDate, etLa, etLon, etNetid);
    }
    // Only reached through a break, so id is the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
