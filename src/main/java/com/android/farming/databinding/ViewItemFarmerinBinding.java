/*
 * Binds a farmer-input item layout with a RelativeLayout root, giving typed access to a text
 * field, a search image, a container, a radio group with yes and no buttons, and a label.
 * Inflation flows into bind, which resolves the seven children in a fixed order and throws, naming
 * the first absent id, if any is missing. The ids edittext, radio_group, rb_no, rb_yes and
 * textview are the same R.id fields that ViewItemTab1Binding uses. Because each lookup is confined
 * to the given root, the two bindings never pick up each other's views.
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

public final class ViewItemFarmerinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView imgSousuo;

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

  private ViewItemFarmerinBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView imgSousuo, @NonNull LinearLayout llView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.imgSousuo = imgSousuo;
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
  public static ViewItemFarmerinBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and attachToParent false; the caller
    // attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFarmerinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the item root, and bind can
    // cast it. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_farmerin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFarmerinBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The lookup order runs from edittext through textview, and each step records its id first.
    // For example, a layout lacking rb_no but containing edittext, img_sousuo, ll_view and
    // radio_group fails with rb_no named, and rb_yes is not checked.
    missingId: {
      id = R.id.edittext;
      EditText edittext = (EditText) rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.img_sousuo;
      ImageView imgSousuo = (ImageView) rootView.findViewById(id);
      if (imgSousuo == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = (LinearLayout) rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      // rbNo and rbYes are looked up from the root rather than from radioGroup, so they are found
      // wherever they sit under the root.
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

      // This is reached only after every lookup succeeds. The cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ViewItemFarmerinBinding((RelativeLayout) rootView, edittext, imgSousuo, llView,
          radioGroup, rbNo, rbYes, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
