/*
 * Holds typed references to the views of the view_item_tab layout. Its root is a LinearLayout, and
 * it has the same children as the view_item_tab_2 binding except ll_view. The inflate overloads
 * build the tree and hand the root to bind. bind looks up all eleven children and calls the
 * private constructor only when each exists, so a binding is never partly filled. getRoot returns
 * the LinearLayout for the caller to add to a container.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewItemTabBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText etCol;

  @NonNull
  public final EditText etRow;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same id, ll_density, as the row/column container in the other tab bindings; et_col and et_row
   * are looked up separately, not through it.
   */
  @NonNull
  public final LinearLayout llDensity;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView textview;

  @NonNull
  public final RelativeLayout viewEdit;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ViewItemTabBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull EditText etCol, @NonNull EditText etRow, @NonNull ImageView ivExplain,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDensity,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView textview, @NonNull RelativeLayout viewEdit) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.etCol = etCol;
    this.etRow = etRow;
    this.ivExplain = ivExplain;
    this.ivSelect = ivSelect;
    this.llDensity = llDensity;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textview = textview;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout attributes unapplied, since there is no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; a non-null parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.view_item_tab, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fixed lookup order decides the reported id: a tree missing et_row and rb_yes reports
    // et_row.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.et_col;
      EditText etCol = rootView.findViewById(id);
      if (etCol == null) {
        break missingId;
      }

      id = R.id.et_row;
      EditText etRow = rootView.findViewById(id);
      if (etRow == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_density;
      LinearLayout llDensity = rootView.findViewById(id);
      if (llDensity == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.view_edit;
      RelativeLayout viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a tree whose top is a RelativeLayout, such as
      // view_item_tab_2, throws ClassCastException here.
      return new ViewItemTabBinding((LinearLayout) rootView, edittext, etCol, etRow, ivExplain,
          ivSelect, llDensity, radioGroup, rbNo, rbYes, textview, viewEdit);
    }
    // Turns the id into its resource name so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
