/*
 * Binds the disease detail layout, whose root is a ScrollView holding a MyGridView, a close
 * ImageView, three LinearLayouts and a title TextView. inflate builds the tree and passes its root
 * to bind. bind checks six children by id, then takes the root itself as the seventh reference,
 * and returns them all in one holder or throws naming the first child missing. The holder keeps
 * only references.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ViewDiseaseDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final ScrollView viewPop;

  /**
   * Private and reached only from bind. rootView and viewPop receive the same object there, so the
   * two fields always refer to one ScrollView.
   */
  private ViewDiseaseDetailBinding(@NonNull ScrollView rootView, @NonNull MyGridView gridView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAnalysis, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llContent, @NonNull TextView tvDisTitle,
      @NonNull ScrollView viewPop) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.llAnalysis = llAnalysis;
    this.llCall = llCall;
    this.llContent = llContent;
    this.tvDisTitle = tvDisTitle;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params. Attaching is done below, so a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiseaseDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Children are checked in the order grid_view, iv_close, ll_analysis, ll_call, ll_content,
    // tv_dis_title. A break leaves id holding the earliest missing one.
    missingId: {
      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout llAnalysis = rootView.findViewById(id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = rootView.findViewById(id);
      if (tvDisTitle == null) {
        break missingId;
      }

      // viewPop is the root itself rather than a child found by id, so it has no null check and
      // cannot trigger the missing-view exception. A root that is not a ScrollView throws
      // ClassCastException here instead.
      ScrollView viewPop = (ScrollView) rootView;

      return new ViewDiseaseDetailBinding((ScrollView) rootView, gridView, ivClose, llAnalysis,
          llCall, llContent, tvDisTitle, viewPop);
    }
    // Only a break reaches this point, and it turns the stored id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
