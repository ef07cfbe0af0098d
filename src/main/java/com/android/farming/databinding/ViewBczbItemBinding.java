/*
 * Wraps the view_bczb_item layout, rooted at a RelativeLayout, with six required children: an
 * EditText, a plain View, a nested RelativeLayout and three TextViews. Callers obtain an instance
 * through inflate or bind. bind searches the root's hierarchy for each id and builds the binding
 * only after all six are found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewBczbItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final View lineRight;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvWidth;

  private ViewBczbItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull View lineRight, @NonNull RelativeLayout rlText, @NonNull TextView text,
      @NonNull TextView title, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.edit = edit;
    this.lineRight = lineRight;
    this.rlText = rlText;
    this.text = text;
    this.title = title;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the view in whose hierarchy all six fields were
    // found.
    return rootView;
  }

  @NonNull
  public static ViewBczbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBczbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind needs for its
    // RelativeLayout cast. If parent is given, it only shapes that root's layout params.
    View root = inflater.inflate(R.layout.view_bczb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBczbItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The six lookups run in the order edit, line_right, rl_text, text, title, tv_width. For
    // example, if only title is absent, the first four succeed, id becomes R.id.title, and the
    // break skips tv_width entirely.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(R.id.line_right);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(R.id.rl_text);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(R.id.tv_width);
      if (tvWidth == null) {
        break missingId;
      }

      return new ViewBczbItemBinding((RelativeLayout) rootView, edit, lineRight, rlText, text,
          title, tvWidth);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
