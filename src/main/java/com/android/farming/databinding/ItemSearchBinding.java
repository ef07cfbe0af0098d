/*
 * Gives typed access to the children of the item_search layout under a RelativeLayout root: an
 * ImageView, a plain View, two LinearLayouts and a TextView. The inflate methods inflate the
 * layout and call bind on its root. bind checks each id in order and throws NullPointerException
 * for the first one it cannot find. Only a fully resolved binding is ever constructed.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so the lookup for line accepts any kind of view with that id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  private ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llClear, @NonNull LinearLayout llContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llClear = llClear;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below rather than by the inflater; a true attachToParent with a
    // null parent cannot be honoured there.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id still set to the id being sought; e.g. iv_close and
    // line found but ll_clear missing makes the message name ll_clear.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All five children were found; the root is cast to RelativeLayout and throws
      // ClassCastException for any other type.
      return new ItemSearchBinding((RelativeLayout) rootView, ivClose, line, llClear, llContent,
          tvName);
    }
    // Uses the resource name instead of the raw integer, so the failure identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
