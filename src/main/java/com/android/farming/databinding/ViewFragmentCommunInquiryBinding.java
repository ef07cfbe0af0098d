/*
 * Binds the view_fragment_commun_inquiry layout, which has a RelativeLayout root and thirteen
 * required children. They include an add image, a BadgeView, a CardView, a bare View, two
 * RelativeLayouts, a LinearLayout, a ProgressBar, two RecyclerViews, a MaterialRefreshLayout, a
 * TextView and a to-top image. inflate creates the tree and passes it to bind. bind resolves the
 * ids one by one and builds the binding only after all thirteen are found. Callers then reach each
 * view through a final, non-null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentCommunInquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCom;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView toTop;

  private ViewFragmentCommunInquiryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCom, @NonNull BadgeView bageView, @NonNull CardView cardView,
      @NonNull View line, @NonNull RelativeLayout llMenu, @NonNull LinearLayout llMessage,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTitle,
      @NonNull MaterialRefreshLayout refresh, @NonNull TextView text, @NonNull ImageView toTop) {
    this.rootView = rootView;
    this.addCom = addCom;
    this.bageView = bageView;
    this.cardView = cardView;
    this.line = line;
    this.llMenu = llMenu;
    this.llMessage = llMessage;
    this.loading = loading;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refresh = refresh;
    this.text = text;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentCommunInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentCommunInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is added to it below when attachToParent is
    // true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_commun_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentCommunInquiryBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen checks run from add_com to to_top in field order, and the first failure ends
    // binding. If card_view and text were both absent, the exception would name card_view, and
    // text would never be looked up.
    missingId: {
      ImageView addCom = rootView.findViewById(R.id.add_com);
      if (addCom == null) {
        id = R.id.add_com;
        break missingId;
      }

      // The lookup is cast to the app's BadgeView at assignment, so a view of a different class
      // under bage_view throws a ClassCastException instead of being reported as missing.
      BadgeView bageView = rootView.findViewById(R.id.bage_view);
      if (bageView == null) {
        id = R.id.bage_view;
        break missingId;
      }

      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }

      // Typed as plain View, so any widget with id line is accepted; only its absence fails the
      // bind.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      RelativeLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        id = R.id.ll_menu;
        break missingId;
      }

      LinearLayout llMessage = rootView.findViewById(R.id.ll_message);
      if (llMessage == null) {
        id = R.id.ll_message;
        break missingId;
      }

      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // Two separate RecyclerViews are bound, so each id must exist on its own. Finding
      // recycler_view does not satisfy this check.
      RecyclerView recyclerViewTitle = rootView.findViewById(R.id.recycler_view_title);
      if (recyclerViewTitle == null) {
        id = R.id.recycler_view_title;
        break missingId;
      }

      MaterialRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      ImageView toTop = rootView.findViewById(R.id.to_top);
      if (toTop == null) {
        id = R.id.to_top;
        break missingId;
      }

      // Arguments are passed in the constructor's order. Swapping two of the same type, such as
      // the two RecyclerViews, would still compile but would bind the wrong views.
      return new ViewFragmentCommunInquiryBinding((RelativeLayout) rootView, addCom, bageView,
          cardView, line, llMenu, llMessage, loading, progress, recyclerView, recyclerViewTitle,
          refresh, text, toTop);
    }
    // Converting the numeric id to its resource name makes the exception say which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
