/*
 * Binds the item_tab_webview layout, a LinearLayout root with two plain views, line_top and view,
 * the tv_title and tv_title2 text views, and a WebView. inflate creates the tree and passes it to
 * bind, which looks the five children up in order and builds the instance only when all are found;
 * a missing one ends in a NullPointerException naming its id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTabWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webview;

  private ItemTabWebviewBinding(@NonNull LinearLayout rootView, @NonNull View lineTop,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull View view,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.view = view;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root holding the WebView and its siblings is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_webview, parent, false);
    // attachToParent only controls this manual addView, since the inflate call above passes false;
    // a true value with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view under this id must be a WebView, or the assignment cast throws
      // ClassCastException.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ItemTabWebviewBinding((LinearLayout) rootView, lineTop, tvTitle, tvTitle2, view,
          webview);
    }
    // If tv_title2 is missing, line_top and tv_title resolve first, id is left at tv_title2, and
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
