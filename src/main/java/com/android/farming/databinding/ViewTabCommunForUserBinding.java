/*
 * Wraps the view_tab_commun_for_user layout, whose RelativeLayout root has as descendants a
 * MaterialRefreshLayout, a RecyclerView, a ProgressBar, a LinearLayout and a TextView, each
 * exposed as a final field. Callers either inflate through one of the two overloads or bind an
 * existing view, and both routes end in bind. bind resolves the five ids in order and throws a
 * NullPointerException carrying the resource name of the first one absent. Instances share no
 * state, and each call builds a fresh holder.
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
import com.cjj.MaterialRefreshLayout;

public final class ViewTabCommunForUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNodataCom;

  @NonNull
  public final ProgressBar loadingProgressCom;

  @NonNull
  public final RecyclerView recyclerViewCom;

  /**
   * Declared with the library's MaterialRefreshLayout type, so the element with id refresh_com
   * must be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRefreshLayout refreshCom;

  @NonNull
  public final TextView tvNodataCom;

  private ViewTabCommunForUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNodataCom, @NonNull ProgressBar loadingProgressCom,
      @NonNull RecyclerView recyclerViewCom, @NonNull MaterialRefreshLayout refreshCom,
      @NonNull TextView tvNodataCom) {
    this.rootView = rootView;
    this.llNodataCom = llNodataCom;
    this.loadingProgressCom = loadingProgressCom;
    this.recyclerViewCom = recyclerViewCom;
    this.refreshCom = refreshCom;
    this.tvNodataCom = tvNodataCom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabCommunForUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabCommunForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not parent, is what bind receives. parent is used only
    // for layout params here and is attached below when requested.
    View root = inflater.inflate(R.layout.view_tab_commun_for_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabCommunForUserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the chain of lookups is left with break as soon as one misses, which skips
    // the constructor call.
    missingId: {
      id = R.id.ll_nodata_com;
      LinearLayout llNodataCom = rootView.findViewById(id);
      if (llNodataCom == null) {
        break missingId;
      }

      id = R.id.loading_progress_com;
      ProgressBar loadingProgressCom = rootView.findViewById(id);
      if (loadingProgressCom == null) {
        break missingId;
      }

      id = R.id.recycler_view_com;
      RecyclerView recyclerViewCom = rootView.findViewById(id);
      if (recyclerViewCom == null) {
        break missingId;
      }

      id = R.id.refresh_com;
      MaterialRefreshLayout refreshCom = rootView.findViewById(id);
      if (refreshCom == null) {
        break missingId;
      }

      id = R.id.tv_nodata_com;
      TextView tvNodataCom = rootView.findViewById(id);
      if (tvNodataCom == null) {
        break missingId;
      }

      // The view handed to bind must itself be a RelativeLayout for this cast to succeed.
      return new ViewTabCommunForUserBinding((RelativeLayout) rootView, llNodataCom,
          loadingProgressCom, recyclerViewCom, refreshCom, tvNodataCom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the name from getResourceName. For a missing
    // refresh_com, for example, it ends with a name of the form package:id/refresh_com.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
