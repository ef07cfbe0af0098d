/*
 * Binds a form row whose LinearLayout root carries a text field, two EditText fields, a reduce
 * image, a container, a yes/no radio group and a label. Inflation always ends in bind, which
 * resolves the nine children by id in declaration order. bind returns only a fully populated
 * binding and otherwise throws, naming the first absent id. Several ids are shared R.id fields
 * also used by ViewItemFarmerinBinding, but each lookup is limited to the given root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewItemTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText etCol;

  @NonNull
  public final EditText etRow;

  @NonNull
  public final ImageView ivReduce;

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

  private ViewItemTab1Binding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull EditText etCol, @NonNull EditText etRow, @NonNull ImageView ivReduce,
      @NonNull LinearLayout llDensity, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.etCol = etCol;
    this.etRow = etRow;
    this.ivReduce = ivReduce;
    this.llDensity = llDensity;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false leave the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view returned is the row root that bind casts.
    // Attaching separately requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTab1Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Every step sets id before its lookup, so the break below always reports the failing view.
    // For example, if edittext, et_col and et_row are found but iv_reduce is not, the message
    // names iv_reduce and ll_density onward are skipped.
    missingId: {
      id = R.id.edittext;
      EditText edittext = (EditText) rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.et_col;
      EditText etCol = (EditText) rootView.findViewById(id);
      if (etCol == null) {
        break missingId;
      }

      id = R.id.et_row;
      EditText etRow = (EditText) rootView.findViewById(id);
      if (etRow == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = (ImageView) rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_density;
      LinearLayout llDensity = (LinearLayout) rootView.findViewById(id);
      if (llDensity == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      // The two radio buttons are found from the root, not from radioGroup, so they resolve
      // wherever they sit in the tree.
      RadioButton rbNo = (RadioButton) rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = (RadioButton) rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = (TextView) rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // All nine lookups have succeeded by now. The root cast requires view_item_tab_1 to have a
      // LinearLayout root, matching getRoot's return type.
      return new ViewItemTab1Binding((LinearLayout) rootView, edittext, etCol, etRow, ivReduce,
          llDensity, radioGroup, rbNo, rbYes, textview);
    }
    // The numeric id is converted to its package:type/entry name for the message. A failed lookup
    // thus surfaces as a NullPointerException that names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
