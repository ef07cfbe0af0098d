/*
 * Binds the view_guide_bottomleft layout, rooted in a LinearLayout, to its Button with ID btn and
 * its TextView with ID title. inflate builds the tree from that layout and passes the root to
 * bind. bind looks up btn and then title, throws naming the first one not found, and otherwise
 * creates the binding that callers read through its fields and getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewGuideBottomleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the generic ID btn, which the other guide layouts here also use; findViewById
   * searches only the given root's tree, so the bindings do not pick up each other's views.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView title;

  private ViewGuideBottomleftBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBottomleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBottomleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that root is the layout's own root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_bottomleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBottomleftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn is missing, title is never looked up and id still holds R.id.btn for the message; if
    // only title is missing, id holds R.id.title.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewGuideBottomleftBinding((LinearLayout) rootView, btn, title);
    }
    // Reached only after a break, with id set to the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
