/*
 * Binds the activity_add_one_tab_collect layout: seven views referenced directly, plus a nested
 * PublicTitleBinding built from the included title view. Both inflate overloads lead to bind,
 * which finds each id in order and throws for the first missing one. bind wraps the title view in
 * its own binding before calling the private constructor. Callers reach the title through
 * viewTitle and the buttons, grid and containers through the other fields.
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

/**
 * Since the constructor is private and called only from bind, every field is set to a view, or
 * nested binding, that was found.
 */
public final class ActivityAddOneTabCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  /**
   * Held as the project's MyGridView type; the binding only stores the reference.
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
   * This field is a binding rather than a view, so the title's child views are reached through it,
   * not through this class.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityAddOneTabCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull Button btnSubmit,
      @NonNull MyGridView gridView, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull PublicTitleBinding viewTitle) {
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
  public static ActivityAddOneTabCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOneTabCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the layout root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_add_one_tab_collect, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOneTabCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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
      // Looked up as a plain View because it is only handed on to the nested binding, not kept
      // itself.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // This runs only after view_title was found. The nested binding is built from that view, so
      // its lookups search only beneath it, not the whole layout.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root is cast to RelativeLayout, which throws if the layout's top view has another
      // type.
      return new ActivityAddOneTabCollectBinding((RelativeLayout) rootView, btnDelete, btnSave,
          btnSubmit, gridView, line, llBottom, llContent, binding_viewTitle);
    }
    // Reached only through a break, so id names the first missing view, e.g. R.id.grid_view if the
    // grid is absent. It is converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
