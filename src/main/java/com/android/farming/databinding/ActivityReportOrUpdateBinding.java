/*
 * Binds the activity_report_or_update layout. It holds seven direct views (three Buttons, a
 * MyGridView, a plain View and two LinearLayouts) plus view_title, which is wrapped in its own
 * PublicTitle3Binding instead of being stored as a raw view. Callers get an instance via inflate,
 * which ends in bind, or by calling bind on an existing root. bind resolves ids in a fixed order,
 * builds the nested title binding last, and throws NullPointerException naming the first missing
 * id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ActivityReportOrUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  /**
   * bind only requires that the view under grid_view be a MyGridView or a subclass of it.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A nested binding for the view_title subtree rather than a View, so callers reach the title's
   * parts through this field.
   */
  @NonNull
  public final PublicTitle3Binding viewTitle;

  private ActivityReportOrUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull Button btnSubmit,
      @NonNull MyGridView gridView, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull PublicTitle3Binding viewTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.gridView = gridView;
    this.line = line;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching by hand below keeps root as what bind gets.
    View root = inflater.inflate(R.layout.activity_report_or_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOrUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View because it is handed to PublicTitle3Binding.bind rather than
      // kept.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Built only after every direct view was found, so if view_title is missing the error names
      // it and PublicTitle3Binding.bind is never called.
      PublicTitle3Binding binding_viewTitle = PublicTitle3Binding.bind(viewTitle);

      return new ActivityReportOrUpdateBinding((RelativeLayout) rootView, btnDelete, btnSave,
          btnSubmit, gridView, line, llBottom, llContent, binding_viewTitle);
    }
    // Reached only by a break, with id still holding the failing lookup's id: for example
    // R.id.grid_view if the three buttons were found but grid_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
