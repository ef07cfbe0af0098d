/*
 * Binds the store-detail layout to typed view fields. inflate turns R.layout.activity_store_detail
 * into a view tree, and bind looks up each required child by id, wraps the included public_menu
 * view in its own PublicMenuBinding, and passes everything to the private constructor. Callers get
 * an object whose fields hold the found views and whose getRoot returns the top RelativeLayout.
 * Instances come only from inflate or bind, so every one has had all its views found; a failed
 * lookup throws instead of leaving a field null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.cjj.MaterialRefreshLayout;

/**
 * Holds references only: nothing here sets text, listeners, adapters or data on any view, so
 * callers fill the views after they get the binding.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed through getRoot; bind casts the passed view
   * to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView line11;

  @NonNull
  public final TextView line22;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llTabpager;

  /**
   * Holds the nested binding built from the view with id public_menu, not that view itself; bind
   * creates it with PublicMenuBinding.bind.
   */
  @NonNull
  public final PublicMenuBinding publicMenu;

  @NonNull
  public final RecyclerView recyclerViewTuijian;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYongyao;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopBar;

  @NonNull
  public final LinearLayout viewTuijian;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores its
   * arguments and runs no checks of its own.
   */
  private ActivityStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView image, @NonNull ImageView ivCall,
      @NonNull ImageView ivHead, @NonNull TextView line11, @NonNull TextView line22,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMenu2, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llTabpager, @NonNull PublicMenuBinding publicMenu,
      @NonNull RecyclerView recyclerViewTuijian, @NonNull MaterialRefreshLayout refresh,
      @NonNull ImageView rlBack, @NonNull MyScrollView scrollView, @NonNull TextView text11,
      @NonNull TextView text22, @NonNull TextView tvAddress, @NonNull TextView tvCall,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvYongyao, @NonNull View viewHeight, @NonNull View viewLine,
      @NonNull View viewTop, @NonNull View viewTopBar, @NonNull LinearLayout viewTuijian) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.image = image;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.line11 = line11;
    this.line22 = line22;
    this.llBottom = llBottom;
    this.llMenu2 = llMenu2;
    this.llReply = llReply;
    this.llTabpager = llTabpager;
    this.publicMenu = publicMenu;
    this.recyclerViewTuijian = recyclerViewTuijian;
    this.refresh = refresh;
    this.rlBack = rlBack;
    this.scrollView = scrollView;
    this.text11 = text11;
    this.text22 = text22;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvYongyao = tvYongyao;
    this.viewHeight = viewHeight;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
    this.viewTopBar = viewTopBar;
    this.viewTuijian = viewTuijian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no layout params from a parent; the
   * caller attaches it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent it returns when attaching; parent, when given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; rootView itself must be a RelativeLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed.
    // Lookups run in the order listed, so only the first failure is reported: if both cl_top and
    // image are absent, the message names only cl_top.
    missingId: {
      id = R.id.cl_top;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id; the result is assigned to a ConstraintLayout, so a view of another class under this id
      // throws ClassCastException.
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line11;
      TextView line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line22;
      TextView line22 = rootView.findViewById(id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_tabpager;
      LinearLayout llTabpager = rootView.findViewById(id);
      if (llTabpager == null) {
        break missingId;
      }

      id = R.id.public_menu;
      View publicMenu = rootView.findViewById(id);
      if (publicMenu == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root view is found, before the remaining
      // lookups run; the constructor receives this nested binding, not the raw view.
      PublicMenuBinding binding_publicMenu = PublicMenuBinding.bind(publicMenu);

      id = R.id.recycler_view_tuijian;
      RecyclerView recyclerViewTuijian = rootView.findViewById(id);
      if (recyclerViewTuijian == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The local is typed MyScrollView, so the view with id scrollView must be that class or a
      // subclass.
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = rootView.findViewById(id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_yongyao;
      TextView tvYongyao = rootView.findViewById(id);
      if (tvYongyao == null) {
        break missingId;
      }

      id = R.id.view_height;
      View viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.view_tuijian;
      LinearLayout viewTuijian = rootView.findViewById(id);
      if (viewTuijian == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityStoreDetailBinding((RelativeLayout) rootView, clTop, image, ivCall, ivHead,
          line11, line22, llBottom, llMenu2, llReply, llTabpager, binding_publicMenu,
          recyclerViewTuijian, refresh, rlBack, scrollView, text11, text22, tvAddress, tvCall,
          tvDistance, tvName, tvScore, tvYongyao, viewHeight, viewLine, viewTop, viewTopBar,
          viewTuijian);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, for example
    // com.android.farming:id/cl_top, so the message reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with the view's name, rather than leaving a null
    // field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
