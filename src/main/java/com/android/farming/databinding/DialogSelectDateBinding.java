/*
 * Inflates or wraps the dialog_select_date layout and exposes a select Button, start and end
 * EditTexts, a date TextView, and rlPopView, which is the RelativeLayout root itself. Both inflate
 * overloads call bind, which looks up btn_select, et_end, et_start and tv_date and throws, naming
 * the first absent one; rlPopView needs no lookup.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  /**
   * Refers to the same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout rlPopView;

  @NonNull
  public final TextView tvDate;

  /**
   * Private; bind passes the root twice, once as rootView and once as rlPopView.
   */
  private DialogSelectDateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull EditText etEnd, @NonNull EditText etStart, @NonNull RelativeLayout rlPopView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.rlPopView = rlPopView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the view is returned unattached.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // On any break the current id is reported; on success the block returns directly.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      // The root becomes rlPopView by a cast placed between lookups without changing id, so a
      // wrong root type shows up as a ClassCastException here rather than the missing-ID message.
      RelativeLayout rlPopView = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The same root cast again for rootView; it cannot fail once the earlier cast succeeded.
      return new DialogSelectDateBinding((RelativeLayout) rootView, btnSelect, etEnd, etStart,
          rlPopView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
