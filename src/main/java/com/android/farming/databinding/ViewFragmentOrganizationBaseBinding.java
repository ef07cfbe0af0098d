/*
 * Binds the view_fragment_organization_base layout: two ImageViews, two RelativeLayouts, a
 * LinearLayout and a ScrollView, all required. The inflate overloads create the layout and pass
 * its root to bind. bind finds each child by id and builds the object only when all six exist.
 * Otherwise it throws a NullPointerException naming the first missing id. getRoot returns the root
 * RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFragmentOrganizationBaseBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout ivDelete1;

  @NonNull
  public final RelativeLayout ivDelete2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  private ViewFragmentOrganizationBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull RelativeLayout ivDelete1,
      @NonNull RelativeLayout ivDelete2, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentOrganizationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentOrganizationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches the view; attachment, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_fragment_organization_base, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in the order image1, image2, iv_delete1, iv_delete2,
   * ll_content, scrollView. If iv_delete1 is the first absent id, id is left at R.id.iv_delete1
   * and only that one is reported.
   */
  @NonNull
  public static ViewFragmentOrganizationBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      RelativeLayout ivDelete1 = rootView.findViewById(id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      RelativeLayout ivDelete2 = rootView.findViewById(id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out. The root must be a RelativeLayout or
      // the cast throws.
      return new ViewFragmentOrganizationBaseBinding((RelativeLayout) rootView, image1, image2,
          ivDelete1, ivDelete2, llContent, scrollView);
    }
    // getResourceName gives the readable name of the id stored at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
