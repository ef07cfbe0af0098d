/*
 * Wraps one inflated view_item_tab_length layout, holding its LinearLayout root plus an EditText
 * and a TextView found inside it. Callers either inflate, which builds the hierarchy and then
 * hands it to bind, or call bind directly on a view they already have. Both paths end in the
 * private constructor, so an instance exists only once every required view has been found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewItemTabLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView textview;

  private ViewItemTabLengthBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTabLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are created for it, but attachToRoot is
    // false here. The attach is done separately just below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_tab_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabLengthBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block leaves id holding the ID that failed, so the throw after
    // the block reports it. For example, if edittext is found but textview is not, id is
    // R.id.textview at the break.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException on
      // this cast.
      return new ViewItemTabLengthBinding((LinearLayout) rootView, edittext, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
