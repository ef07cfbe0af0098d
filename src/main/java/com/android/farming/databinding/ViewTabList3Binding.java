/*
 * Binds R.layout.view_tab_list3, a RelativeLayout root with a RecyclerView, a ProgressBar, a
 * no-data LinearLayout with its TextView, and a further LinearLayout, webview_content3. inflate
 * builds the tree and bind resolves each child by id in a fixed order, throwing on the first one
 * missing. viewList3 is the root itself, so it and getRoot() return the same object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * tab列表
 */
public final class ViewTabList3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNodata3;

  @NonNull
  public final ProgressBar loadingProgress3;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView tvNodata3;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout viewList3;

  @NonNull
  public final LinearLayout webviewContent3;

  private ViewTabList3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNodata3,
      @NonNull ProgressBar loadingProgress3, @NonNull RecyclerView recyclerView3,
      @NonNull TextView tvNodata3, @NonNull RelativeLayout viewList3,
      @NonNull LinearLayout webviewContent3) {
    this.rootView = rootView;
    this.llNodata3 = llNodata3;
    this.loadingProgress3 = loadingProgress3;
    this.recyclerView3 = recyclerView3;
    this.tvNodata3 = tvNodata3;
    this.viewList3 = viewList3;
    this.webviewContent3 = webviewContent3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation. The root is added by addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_tab_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabList3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_nodata3, loading_progress3, recycler_view3, tv_nodata3, then
    // webview_content3, with id updated before each. When several views are missing, only the
    // first in this order is reported, so reordering the steps changes the message.
    missingId: {
      id = R.id.ll_nodata3;
      LinearLayout llNodata3 = rootView.findViewById(id);
      if (llNodata3 == null) {
        break missingId;
      }

      id = R.id.loading_progress3;
      ProgressBar loadingProgress3 = rootView.findViewById(id);
      if (loadingProgress3 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.tv_nodata3;
      TextView tvNodata3 = rootView.findViewById(id);
      if (tvNodata3 == null) {
        break missingId;
      }

      // This assignment sits between two lookups but performs none, so it cannot cause a break. It
      // fails only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewList3 = (RelativeLayout) rootView;

      // webview_content3 is searched last. For example, a layout holding the first four children
      // but lacking this one passes every earlier check and then throws naming webview_content3.
      id = R.id.webview_content3;
      LinearLayout webviewContent3 = rootView.findViewById(id);
      if (webviewContent3 == null) {
        break missingId;
      }

      return new ViewTabList3Binding((RelativeLayout) rootView, llNodata3, loadingProgress3,
          recyclerView3, tvNodata3, viewList3, webviewContent3);
    }
    // getResourceName expands the id into a package:type/entry string for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
