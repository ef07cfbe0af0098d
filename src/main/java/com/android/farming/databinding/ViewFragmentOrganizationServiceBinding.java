/*
 * Collects the five required child views of the view_fragment_organization_service layout: three
 * LinearLayouts, a ScrollView and a TextView. inflate creates the layout, may attach it, then
 * calls bind. bind resolves each child by id and either returns the built binding or throws. An
 * instance never holds a null view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFragmentOrganizationServiceBinding implements ViewBinding {
  /**
   * Private root; the same RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentBase;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private ViewFragmentOrganizationServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentBase, @NonNull ScrollView scrollView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.llContentBase = llContentBase;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentOrganizationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentOrganizationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, since the inflater is told not to attach; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.view_fragment_organization_service, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ll_add, ll_content, ll_content_base, scrollView and tv_title in order. The first null
   * ends the search, so if ll_content_base were missing, id would hold R.id.ll_content_base and
   * later ids would go unchecked.
   */
  @NonNull
  public static ViewFragmentOrganizationServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_base;
      LinearLayout llContentBase = rootView.findViewById(id);
      if (llContentBase == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException unless the root is a
      // RelativeLayout.
      return new ViewFragmentOrganizationServiceBinding((RelativeLayout) rootView, llAdd, llContent,
          llContentBase, scrollView, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
