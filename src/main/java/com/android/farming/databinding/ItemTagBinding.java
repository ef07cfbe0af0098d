/*
 * Binds the item_tag layout, exposing a RelativeLayout root, a plain View named line, and the text
 * and tv_width text views. inflate creates the tree and passes it to bind, which resolves the
 * three children in order and throws NullPointerException naming the first one absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvWidth;

  private ItemTagBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView text, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.line = line;
    this.text = text;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is the separate addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and findViewById also matches the root
      // itself if it carries one of these ids.
      return new ItemTagBinding((RelativeLayout) rootView, line, text, tvWidth);
    }
    // With text missing, line resolves, id is left at text, and getResourceName gives the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
