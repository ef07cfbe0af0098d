/*
 * Holds typed references to the views of the view_item_tab5 layout, including two radio buttons of
 * the app's RadioButtonByCustom type and a plain View named line. The inflate overloads build the
 * tree and pass its root to bind. bind looks up each child in order and creates the binding only
 * when all eight are found. getRoot returns the RelativeLayout at the top for the caller to place.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.entity.RadioButtonByCustom;

public final class ViewItemTab5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView iconAdd;

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as the custom class, so the view with id rb_no must be that class or a subclass.
   */
  @NonNull
  public final RadioButtonByCustom rbNo;

  @NonNull
  public final RadioButtonByCustom rbYes;

  @NonNull
  public final TextView textview;

  private ViewItemTab5Binding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView iconAdd, @NonNull View line, @NonNull LinearLayout llView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButtonByCustom rbNo,
      @NonNull RadioButtonByCustom rbYes, @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.iconAdd = iconAdd;
    this.line = line;
    this.llView = llView;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTab5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTab5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is always the layout root, which bind expects.
    View root = inflater.inflate(R.layout.view_item_tab5, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTab5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the listed order; with icon_add and line both absent, icon_add is reported.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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
      // findViewById infers the target type from this variable, so a plain RadioButton under rb_no
      // throws ClassCastException here rather than taking the missing-view path.
      RadioButtonByCustom rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButtonByCustom rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout, or this cast throws.
      return new ViewItemTab5Binding((RelativeLayout) rootView, edittext, iconAdd, line, llView,
          radioGroup, rbNo, rbYes, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
