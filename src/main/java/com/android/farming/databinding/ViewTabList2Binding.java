/*
 * Binds R.layout.view_tab_list2: a RelativeLayout root containing a RecyclerView, a ProgressBar,
 * and a no-data LinearLayout with its TextView. Both inflate overloads delegate to bind. bind
 * finds the four children in turn and throws NullPointerException on the first one it cannot find.
 * viewList2 holds the root itself, so it is identical to what getRoot returns.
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
public final class ViewTabList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNodata2;

  @NonNull
  public final ProgressBar loadingProgress2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvNodata2;

  /**
   * The root RelativeLayout again, assigned by cast in bind rather than found by id, so it always
   * equals rootView.
   */
  @NonNull
  public final RelativeLayout viewList2;

  private ViewTabList2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNodata2,
      @NonNull ProgressBar loadingProgress2, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvNodata2, @NonNull RelativeLayout viewList2) {
    this.rootView = rootView;
    this.llNodata2 = llNodata2;
    this.loadingProgress2 = loadingProgress2;
    this.recyclerView2 = recyclerView2;
    this.tvNodata2 = tvNodata2;
    this.viewList2 = viewList2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // addView then attaches it only on request, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.view_tab_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabList2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // is missing. With ll_nodata2 and loading_progress2 found but recycler_view2 absent, the
    // exception names recycler_view2.
    missingId: {
      id = R.id.ll_nodata2;
      LinearLayout llNodata2 = rootView.findViewById(id);
      if (llNodata2 == null) {
        break missingId;
      }

      id = R.id.loading_progress2;
      ProgressBar loadingProgress2 = rootView.findViewById(id);
      if (loadingProgress2 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_nodata2;
      TextView tvNodata2 = rootView.findViewById(id);
      if (tvNodata2 == null) {
        break missingId;
      }

      // No lookup is done for viewList2, so this step cannot trigger the missing-view path; it
      // fails only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewList2 = (RelativeLayout) rootView;

      return new ViewTabList2Binding((RelativeLayout) rootView, llNodata2, loadingProgress2,
          recyclerView2, tvNodata2, viewList2);
    }
    // The numeric id is resolved to its resource name so the exception message reads as a layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
