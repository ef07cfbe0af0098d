/*
 * Binds the views of the activity_multiple_collect layout to typed final fields: buttons, text
 * views, layouts, a ScrollView, a ProgressBar, a custom LoadingView, a plain View under line, and
 * three nested bindings. Either inflate overload builds the tree and hands its root to bind. bind
 * finds nineteen views in a fixed order and turns view_multiple_collect, view_multiple_collect1
 * and view_title into ViewMultipleCollectBinding, ViewMultipleCollect1Binding and
 * PublicTitleBinding objects. The private constructor runs only after every lookup succeeds;
 * otherwise the first missing view ends binding with a NullPointerException naming its id, so a
 * built instance never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.loadingdrawable.LoadingView;

public final class ActivityMultipleCollectBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed RelativeLayout because bind casts the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView despite the btn prefix, so the layout must hold an ImageView, or a subclass of
   * it, under btn_atlas.
   */
  @NonNull
  public final ImageView btnAtlas;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  /**
   * The project's own LoadingView widget; this class only stores the reference.
   */
  @NonNull
  public final LoadingView ivLoading;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContentPublic;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * The two nested bindings for view_multiple_collect and view_multiple_collect1 are separate
   * objects with separate types, each bound to its own subtree.
   */
  @NonNull
  public final ViewMultipleCollectBinding viewMultipleCollect;

  @NonNull
  public final ViewMultipleCollect1Binding viewMultipleCollect1;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityMultipleCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAtlas, @NonNull Button btnLocation, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull LoadingView ivLoading, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContentPublic,
      @NonNull LinearLayout llType, @NonNull ProgressBar loadingProgress,
      @NonNull ScrollView scrollView, @NonNull TextView tvLoading, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull RelativeLayout viewContent,
      @NonNull LinearLayout viewLoading, @NonNull ViewMultipleCollectBinding viewMultipleCollect,
      @NonNull ViewMultipleCollect1Binding viewMultipleCollect1,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnAtlas = btnAtlas;
    this.btnLocation = btnLocation;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.ivLoading = ivLoading;
    this.line = line;
    this.llBottom = llBottom;
    this.llContentPublic = llContentPublic;
    this.llType = llType;
    this.loadingProgress = loadingProgress;
    this.scrollView = scrollView;
    this.tvLoading = tvLoading;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
    this.viewMultipleCollect = viewMultipleCollect;
    this.viewMultipleCollect1 = viewMultipleCollect1;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout parameters from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. With true it would return
    // parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_multiple_collect, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that was not found, and the code after this block turns it
    // into the error; the return inside needs all nineteen lookups to pass.
    missingId: {
      id = R.id.btn_atlas;
      ImageView btnAtlas = rootView.findViewById(R.id.btn_atlas);
      if (btnAtlas == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = rootView.findViewById(R.id.btn_location);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LoadingView ivLoading = rootView.findViewById(R.id.iv_loading);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the local is typed View, this lookup fails only on absence, never on view class.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content_public;
      LinearLayout llContentPublic = rootView.findViewById(R.id.ll_content_public);
      if (llContentPublic == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(R.id.tv_type1);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(R.id.tv_type2);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LinearLayout viewLoading = rootView.findViewById(R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_multiple_collect;
      View viewMultipleCollect = rootView.findViewById(R.id.view_multiple_collect);
      if (viewMultipleCollect == null) {
        break missingId;
      }
      // Reached only after the null check, so ViewMultipleCollectBinding.bind gets a found view
      // and runs before the next lookup.
      ViewMultipleCollectBinding binding_viewMultipleCollect = ViewMultipleCollectBinding.bind(viewMultipleCollect);

      id = R.id.view_multiple_collect1;
      View viewMultipleCollect1 = rootView.findViewById(R.id.view_multiple_collect1);
      if (viewMultipleCollect1 == null) {
        break missingId;
      }
      // Same order for the second subtree: checked for null, then bound before view_title is
      // looked up.
      ViewMultipleCollect1Binding binding_viewMultipleCollect1 = ViewMultipleCollect1Binding.bind(viewMultipleCollect1);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // Last nested binding; all three exist before the outer constructor is called.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new ActivityMultipleCollectBinding((RelativeLayout) rootView, btnAtlas, btnLocation,
          btnSave, btnSubmit, ivLoading, line, llBottom, llContentPublic, llType, loadingProgress,
          scrollView, tvLoading, tvType1, tvType2, viewContent, viewLoading,
          binding_viewMultipleCollect, binding_viewMultipleCollect1, binding_viewTitle);
    }
    // Example: if btn_atlas through iv_loading are found but line is absent, id holds R.id.line.
    // The message names it, and the thirteen lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
