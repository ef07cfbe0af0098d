/*
 * Binds the view_guide_topleft layout, rooted in a LinearLayout, to its Button btn and TextView
 * title. inflate turns the layout into a view tree and forwards the root to bind, which fetches
 * btn and then title from that root. bind either throws at the first ID it cannot find or builds
 * the binding, whose fields and getRoot the caller uses from then on.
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

public final class ViewGuideTopleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public fields are final and set once by the constructor, so they always refer to the
   * views found at bind time, even if the tree changes later.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView title;

  private ViewGuideTopleftBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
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
  public static ViewGuideTopleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideTopleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout root that bind needs; attaching is done
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_topleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTopleftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still holding the ID just searched. For
    // example, a layout without title passes the btn check, fails the second lookup, and reports
    // R.id.title.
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

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ViewGuideTopleftBinding((LinearLayout) rootView, btn, title);
    }
    // Turns id into a readable resource name for the exception; only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
