/*
 * Holds typed references to the views of the view_item_tab_2 layout, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind resolves
 * all twelve child ids and calls the private constructor only after every one is found, so a
 * binding is either complete or never created. The views stay owned by the inflated tree, and
 * getRoot hands back its top view for placing in a container.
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

public final class ViewItemTab2Binding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot exposes it with that narrower type instead
   * of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout llDensity;

  @NonNull
  public final LinearLayout llView;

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

  private ViewItemTab2Binding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull EditText etCol, @NonNull EditText etRow, @NonNull ImageView ivExplain,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDensity, @NonNull LinearLayout llView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView textview, @NonNull RelativeLayout viewEdit) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.etCol = etCol;
    this.etRow = etRow;
    this.ivExplain = ivExplain;
    this.ivSelect = ivSelect;
    this.llDensity = llDensity;
    this.llView = llView;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textview = textview;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root element are dropped; use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent;
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.view_item_tab_2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTab2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are looked up in this fixed order, so when several are missing only the first is
    // reported, e.g. a tree lacking et_col and iv_select names et_col.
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

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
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

      // The cast requires the bound view to be this layout's RelativeLayout root; any other root
      // type throws ClassCastException here even when all ids were found.
      return new ViewItemTab2Binding((RelativeLayout) rootView, edittext, etCol, etRow, ivExplain,
          ivSelect, llDensity, llView, radioGroup, rbNo, rbYes, textview, viewEdit);
    }
    // getResourceName turns the numeric id into its package-qualified name ending in id/ and the
    // entry, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
