/*
 * Holds typed references to the six child views of the view_item_tab_input layout under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind finds
 * each child in order and builds the binding only when all exist, otherwise it throws with the
 * missing view's name. getRoot returns the top view for the caller to place.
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

public final class ViewItemTabInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Plain View type, so any widget class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textview;

  private ViewItemTabInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView ivDown, @NonNull ImageView ivSearch, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.ivDown = ivDown;
    this.ivSearch = ivSearch;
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
  public static ViewItemTabInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the layout params of the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_item_tab_input, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow this order; with iv_search and textview both absent, iv_search is reported.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new ViewItemTabInputBinding((RelativeLayout) rootView, edittext, ivDown, ivSearch,
          line, llContent, textview);
    }
    // Resolves the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
