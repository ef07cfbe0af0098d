/*
 * Binds R.layout.view_tab_list1, whose RelativeLayout root holds a RecyclerView, a ProgressBar,
 * and a LinearLayout with a TextView for the no-data state. inflate creates the tree, and bind
 * resolves the four children in a fixed order, throwing on the first missing one, so a returned
 * binding has every field set. viewList1 is the root itself rather than a separate child, so
 * viewList1 and getRoot() give the same object.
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
public final class ViewTabList1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNodata1;

  @NonNull
  public final ProgressBar loadingProgress1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView tvNodata1;

  /**
   * This is the same object as rootView: bind assigns it from the root instead of searching for
   * it, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout viewList1;

  private ViewTabList1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNodata1,
      @NonNull ProgressBar loadingProgress1, @NonNull RecyclerView recyclerView1,
      @NonNull TextView tvNodata1, @NonNull RelativeLayout viewList1) {
    this.rootView = rootView;
    this.llNodata1 = llNodata1;
    this.loadingProgress1 = loadingProgress1;
    this.recyclerView1 = recyclerView1;
    this.tvNodata1 = tvNodata1;
    this.viewList1 = viewList1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters even when not attaching. Attaching goes
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabList1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, if recycler_view1 is missing, the first two lookups have passed, the message
    // names recycler_view1, and tv_nodata1 is never searched.
    missingId: {
      id = R.id.ll_nodata1;
      LinearLayout llNodata1 = rootView.findViewById(id);
      if (llNodata1 == null) {
        break missingId;
      }

      id = R.id.loading_progress1;
      ProgressBar loadingProgress1 = rootView.findViewById(id);
      if (loadingProgress1 == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv_nodata1;
      TextView tvNodata1 = rootView.findViewById(id);
      if (tvNodata1 == null) {
        break missingId;
      }

      RelativeLayout viewList1 = (RelativeLayout) rootView;

      return new ViewTabList1Binding((RelativeLayout) rootView, llNodata1, loadingProgress1,
          recyclerView1, tvNodata1, viewList1);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
