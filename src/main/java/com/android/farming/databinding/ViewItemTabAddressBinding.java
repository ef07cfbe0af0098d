/*
 * Holds typed references to the six child views of the view_item_tab_address layout under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the children in order and builds the binding only if none is missing, otherwise it
 * throws with the missing view's resource name. getRoot returns the top view for the caller to
 * place.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewItemTabAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivDown;

  /**
   * Typed as plain View, so the view under this id may be of any widget class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textview;

  private ViewItemTabAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView ivAddLocation, @NonNull ImageView ivDown, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.ivAddLocation = ivAddLocation;
    this.ivDown = ivDown;
    this.line = line;
    this.llContent = llContent;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTabAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_item_tab_address, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the error text: if iv_down and ll_content are both absent, iv_down is
    // named.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = rootView.findViewById(id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; a different root type throws even
      // when all children exist.
      return new ViewItemTabAddressBinding((RelativeLayout) rootView, edittext, ivAddLocation,
          ivDown, line, llContent, textview);
    }
    // Resolves the numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
