/*
 * Binds the show_web_view_img layout, a RelativeLayout holding a back image and a WebView. inflate
 * builds the tree and calls bind, which confirms both children exist before building the instance
 * and otherwise throws with the missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ShowWebViewImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView despite the rl prefix; bind looks it up as ImageView under the ID rl_back.
   */
  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final WebView webview;

  private ShowWebViewImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rlBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowWebViewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowWebViewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; attachToParent true then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_web_view_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowWebViewImgBinding bind(@NonNull View rootView) {
    // rl_back is checked before webview, so with both absent the message names rl_back.
    int id;
    missingId: {
      id = R.id.rl_back;
      ImageView rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ShowWebViewImgBinding((RelativeLayout) rootView, rlBack, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
