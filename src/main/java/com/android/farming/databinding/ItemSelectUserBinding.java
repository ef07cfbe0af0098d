/*
 * Binds the item_select_user layout, whose RelativeLayout root holds an ImageView field named
 * radiobutton and a text view. inflate builds the tree and delegates to bind. bind looks up
 * radiobutton and then text, and throws a NullPointerException naming the first one missing.
 * getRoot returns the root view passed to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectUserBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView radiobutton;

  public final TextView text;

  private ItemSelectUserBinding(RelativeLayout rootView, ImageView radiobutton, TextView text) {
    this.rootView = rootView;
    this.radiobutton = radiobutton;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the caller must place the returned root in a hierarchy.
   */
  public static ItemSelectUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root for bind; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectUserBinding bind(View rootView) {
    // id tracks the current lookup; if radiobutton is found but text is not, the break leaves id
    // at R.id.text and the message names text.
    int id;
    missingId: {
      id = R.id.radiobutton;
      ImageView radiobutton = rootView.findViewById(id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and throws ClassCastException for any other view
      // type.
      return new ItemSelectUserBinding((RelativeLayout) rootView, radiobutton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
