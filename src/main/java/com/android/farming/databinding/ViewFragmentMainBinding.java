/*
 * Wraps an inflated view_fragment_main layout with a RelativeLayout root and exposes thirty-six
 * required children as typed public fields. Control runs from either inflate method, which
 * inflates the layout and passes its root to bind, into the private constructor; bind can also be
 * called directly on a root that is already inflated. bind looks the ids up one by one in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so any instance that
 * exists has every field set. Two entries, ll_menu1 and main_top, are stored as nested binding
 * objects built from the found views rather than as the views themselves.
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
import com.android.farming.widget.NoScrollViewPager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ViewFragmentMainBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind and handed out only by getRoot; every public
   * field is looked up from this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View barLine;

  @NonNull
  public final ConstraintLayout bgBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView ivCommun;

  @NonNull
  public final ImageView ivLearns;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivPesticideSale;

  @NonNull
  public final LinearLayout llCommun;

  @NonNull
  public final LinearLayout llContentCommun;

  @NonNull
  public final LinearLayout llContentNews;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llLearns;

  /**
   * Holds the ItemMianMenuBinding built from the view at ll_menu1, not the view itself.
   */
  @NonNull
  public final ItemMianMenuBinding llMenu1;

  @NonNull
  public final LinearLayout llSaoyisao2;

  @NonNull
  public final LinearLayout llSearch2;

  @NonNull
  public final LinearLayout llSearchTop;

  @NonNull
  public final LinearLayout llSpot;

  /**
   * Likewise a nested binding, a ViewMianTopBinding built from the view found at main_top.
   */
  @NonNull
  public final ViewMianTopBinding mainTop;

  @NonNull
  public final ConstraintLayout pesticideSaleView;

  @NonNull
  public final RecyclerView recyclerViewLearn;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final RecyclerView recyclerViewNewsitem;

  /**
   * Typed as the project's MyScrollView, so the element with id scrollView must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textQuan;

  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvAppNumTitle;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final ImageView videoCover;

  /**
   * Video player from the com.xiao.nicevideoplayer library; as with the other custom types, a
   * layout element of a different class fails at its lookup in bind.
   */
  @NonNull
  public final NiceVideoPlayer videoplayer;

  @NonNull
  public final LinearLayout viewAppNum;

  @NonNull
  public final ConstraintLayout viewHost;

  /**
   * NoScrollViewPager is another project widget class; this binding only keeps the reference.
   */
  @NonNull
  public final NoScrollViewPager viewImgPager;

  @NonNull
  public final View viewTopBar2;

  @NonNull
  public final RelativeLayout viewVideo;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check. Many
   * parameters share a type: ten are LinearLayout, six ImageView, four ConstraintLayout and four
   * RecyclerView. A swapped pair in bind's call would still compile and store views under the
   * wrong names, so this order and that call must be kept in step.
   */
  private ViewFragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull View barLine,
      @NonNull ConstraintLayout bgBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView fullScreen, @NonNull ImageView ivCommun, @NonNull ImageView ivLearns,
      @NonNull ImageView ivNews, @NonNull ImageView ivPesticideSale, @NonNull LinearLayout llCommun,
      @NonNull LinearLayout llContentCommun, @NonNull LinearLayout llContentNews,
      @NonNull LinearLayout llFull, @NonNull LinearLayout llLearns,
      @NonNull ItemMianMenuBinding llMenu1, @NonNull LinearLayout llSaoyisao2,
      @NonNull LinearLayout llSearch2, @NonNull LinearLayout llSearchTop,
      @NonNull LinearLayout llSpot, @NonNull ViewMianTopBinding mainTop,
      @NonNull ConstraintLayout pesticideSaleView, @NonNull RecyclerView recyclerViewLearn,
      @NonNull RecyclerView recyclerViewMenu, @NonNull RecyclerView recyclerViewNews,
      @NonNull RecyclerView recyclerViewNewsitem, @NonNull MyScrollView scrollView,
      @NonNull TextView textQuan, @NonNull TextView tvAppNum, @NonNull TextView tvAppNumTitle,
      @NonNull TextView tvWatermark, @NonNull ImageView videoCover,
      @NonNull NiceVideoPlayer videoplayer, @NonNull LinearLayout viewAppNum,
      @NonNull ConstraintLayout viewHost, @NonNull NoScrollViewPager viewImgPager,
      @NonNull View viewTopBar2, @NonNull RelativeLayout viewVideo) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.bgBottom = bgBottom;
    this.clTop = clTop;
    this.fullScreen = fullScreen;
    this.ivCommun = ivCommun;
    this.ivLearns = ivLearns;
    this.ivNews = ivNews;
    this.ivPesticideSale = ivPesticideSale;
    this.llCommun = llCommun;
    this.llContentCommun = llContentCommun;
    this.llContentNews = llContentNews;
    this.llFull = llFull;
    this.llLearns = llLearns;
    this.llMenu1 = llMenu1;
    this.llSaoyisao2 = llSaoyisao2;
    this.llSearch2 = llSearch2;
    this.llSearchTop = llSearchTop;
    this.llSpot = llSpot;
    this.mainTop = mainTop;
    this.pesticideSaleView = pesticideSaleView;
    this.recyclerViewLearn = recyclerViewLearn;
    this.recyclerViewMenu = recyclerViewMenu;
    this.recyclerViewNews = recyclerViewNews;
    this.recyclerViewNewsitem = recyclerViewNewsitem;
    this.scrollView = scrollView;
    this.textQuan = textQuan;
    this.tvAppNum = tvAppNum;
    this.tvAppNumTitle = tvAppNumTitle;
    this.tvWatermark = tvWatermark;
    this.videoCover = videoCover;
    this.videoplayer = videoplayer;
    this.viewAppNum = viewAppNum;
    this.viewHost = viewHost;
    this.viewImgPager = viewImgPager;
    this.viewTopBar2 = viewTopBar2;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent, when given, only supplies layout
    // params here. The explicit addView below does the attaching, so bind still receives the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_fragment_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view;
    // with bar_line and bg_bottom present but cl_top absent, the block breaks on its third lookup
    // and cl_top's name is reported, even if later views are missing too.
    missingId: {
      id = R.id.bar_line;
      View barLine = rootView.findViewById(id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      ConstraintLayout bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.iv_commun;
      ImageView ivCommun = rootView.findViewById(id);
      if (ivCommun == null) {
        break missingId;
      }

      id = R.id.iv_learns;
      ImageView ivLearns = rootView.findViewById(id);
      if (ivLearns == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_pesticide_sale;
      ImageView ivPesticideSale = rootView.findViewById(id);
      if (ivPesticideSale == null) {
        break missingId;
      }

      id = R.id.ll_commun;
      LinearLayout llCommun = rootView.findViewById(id);
      if (llCommun == null) {
        break missingId;
      }

      id = R.id.ll_content_commun;
      LinearLayout llContentCommun = rootView.findViewById(id);
      if (llContentCommun == null) {
        break missingId;
      }

      id = R.id.ll_content_news;
      LinearLayout llContentNews = rootView.findViewById(id);
      if (llContentNews == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayout llFull = rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_learns;
      LinearLayout llLearns = rootView.findViewById(id);
      if (llLearns == null) {
        break missingId;
      }

      id = R.id.ll_menu1;
      View llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }
      // Included layout: the view at ll_menu1 is null-checked like the others, then wrapped by
      // ItemMianMenuBinding.bind, and the resulting binding rather than the view goes to the
      // constructor.
      ItemMianMenuBinding binding_llMenu1 = ItemMianMenuBinding.bind(llMenu1);

      id = R.id.ll_saoyisao2;
      LinearLayout llSaoyisao2 = rootView.findViewById(id);
      if (llSaoyisao2 == null) {
        break missingId;
      }

      id = R.id.ll_search2;
      LinearLayout llSearch2 = rootView.findViewById(id);
      if (llSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_search_top;
      LinearLayout llSearchTop = rootView.findViewById(id);
      if (llSearchTop == null) {
        break missingId;
      }

      id = R.id.ll_spot;
      LinearLayout llSpot = rootView.findViewById(id);
      if (llSpot == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = rootView.findViewById(id);
      if (mainTop == null) {
        break missingId;
      }
      // Same pattern for main_top. These nested bindings are built partway through the sequence,
      // so if a later id such as pesticide_sale_view is missing, the binding built here is dropped
      // when the block breaks.
      ViewMianTopBinding binding_mainTop = ViewMianTopBinding.bind(mainTop);

      id = R.id.pesticide_sale_view;
      ConstraintLayout pesticideSaleView = rootView.findViewById(id);
      if (pesticideSaleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_learn;
      RecyclerView recyclerViewLearn = rootView.findViewById(id);
      if (recyclerViewLearn == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = rootView.findViewById(id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view_news;
      RecyclerView recyclerViewNews = rootView.findViewById(id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      id = R.id.recycler_view_newsitem;
      RecyclerView recyclerViewNewsitem = rootView.findViewById(id);
      if (recyclerViewNewsitem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_quan;
      TextView textQuan = rootView.findViewById(id);
      if (textQuan == null) {
        break missingId;
      }

      id = R.id.tv_app_num;
      TextView tvAppNum = rootView.findViewById(id);
      if (tvAppNum == null) {
        break missingId;
      }

      id = R.id.tv_app_num_title;
      TextView tvAppNumTitle = rootView.findViewById(id);
      if (tvAppNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = rootView.findViewById(id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      NiceVideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.view_app_num;
      LinearLayout viewAppNum = rootView.findViewById(id);
      if (viewAppNum == null) {
        break missingId;
      }

      id = R.id.view_host;
      ConstraintLayout viewHost = rootView.findViewById(id);
      if (viewHost == null) {
        break missingId;
      }

      id = R.id.view_img_pager;
      NoScrollViewPager viewImgPager = rootView.findViewById(id);
      if (viewImgPager == null) {
        break missingId;
      }

      id = R.id.view_top_bar2;
      View viewTopBar2 = rootView.findViewById(id);
      if (viewTopBar2 == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with binding_llMenu1 and
      // binding_mainTop filling the two slots typed as nested bindings. The cast requires the
      // layout root to be a RelativeLayout.
      return new ViewFragmentMainBinding((RelativeLayout) rootView, barLine, bgBottom, clTop,
          fullScreen, ivCommun, ivLearns, ivNews, ivPesticideSale, llCommun, llContentCommun,
          llContentNews, llFull, llLearns, binding_llMenu1, llSaoyisao2, llSearch2, llSearchTop,
          llSpot, binding_mainTop, pesticideSaleView, recyclerViewLearn, recyclerViewMenu,
          recyclerViewNews, recyclerViewNewsitem, scrollView, textQuan, tvAppNum, tvAppNumTitle,
          tvWatermark, videoCover, videoplayer, viewAppNum, viewHost, viewImgPager, viewTopBar2,
          viewVideo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
