/*
 * Wraps the view_update_bczb layout in a typed holder exposing one Button, two EditTexts and four
 * TextViews under a LinearLayout root. inflate creates the view tree and passes it to bind, and
 * bind also works on a tree inflated elsewhere. bind resolves the seven ids in a fixed order and
 * builds the holder only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewUpdateBczbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etDarea;

  @NonNull
  public final EditText etParea;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ViewUpdateBczbBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etDarea, @NonNull EditText etParea, @NonNull TextView line,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etDarea = etDarea;
    this.etParea = etParea;
    this.line = line;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateBczbBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no parent layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateBczbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly when requested, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_update_bczb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateBczbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block is left at the first null lookup, so only the first missing view is reported even
    // if several are absent. For example, a tree lacking both et_parea and tv_date throws naming
    // et_parea.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_darea;
      EditText etDarea = rootView.findViewById(id);
      if (etDarea == null) {
        break missingId;
      }

      id = R.id.et_parea;
      EditText etParea = rootView.findViewById(id);
      if (etParea == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new ViewUpdateBczbBinding((LinearLayout) rootView, btnUpdate, etDarea, etParea, line,
          tvDate, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
