/*
 * Collects eleven child views of the view_select_all_dialog layout under its RelativeLayout root:
 * cancel and confirm buttons, a key field, a list, a title, two text views and several container
 * layouts. Callers get an instance from inflate or bind; inflate builds the tree, optionally adds
 * it to a parent, and delegates to bind. bind resolves the ids in the same order as the fields, so
 * when several are missing only the first in that order is reported, for example et_key before
 * list_view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectAllDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etKey;

  /**
   * Typed as TextView, so the view with id line must be a TextView or a subclass; a plain View
   * there makes the lookup throw a ClassCastException.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  private ViewSelectAllDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText etKey, @NonNull TextView line,
      @NonNull ListView listView, @NonNull LinearLayout llBottom, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlOther, @NonNull TextView text,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etKey = etKey;
    this.line = line;
    this.listView = listView;
    this.llBottom = llBottom;
    this.llButton = llButton;
    this.llSearch = llSearch;
    this.rlOther = rlOther;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the root is attached
    // separately below.
    View root = inflater.inflate(R.layout.view_select_all_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAllDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws a
      // ClassCastException even though all eleven children were found.
      return new ViewSelectAllDialogBinding((RelativeLayout) rootView, btnCancel, btnSure, etKey,
          line, listView, llBottom, llButton, llSearch, rlOther, text, tvTitle);
    }
    // Runs only after a break, when id still holds the lookup that failed; getResourceName turns
    // that numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
