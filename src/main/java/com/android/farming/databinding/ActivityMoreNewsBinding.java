/*
 * Binds the views of the activity_more_news layout to typed final fields: a ListView, a
 * RecyclerView, a MaterialRefreshLayout, several layouts and two nested bindings. The inflate
 * overloads build the tree and pass its root to bind. bind finds ten views in a fixed order, wraps
 * search_list in a SearchListBinding and view_title in a PublicTitleBinding, and builds the
 * instance only when every view exists. The first missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityMoreNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNodataNews;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewNewsitem;

  /**
   * From the com.cjj library; this class only holds it and registers no refresh listener.
   */
  @NonNull
  public final MaterialRefreshLayout refresh;

  /**
   * A nested binding for the search_list subtree, not the View itself.
   */
  @NonNull
  public final SearchListBinding searchList;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityMoreNewsBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llNodataNews,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout loading,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewNewsitem,
      @NonNull MaterialRefreshLayout refresh, @NonNull SearchListBinding searchList,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.llMenu = llMenu;
    this.llNodataNews = llNodataNews;
    this.llSearch = llSearch;
    this.loading = loading;
    this.progress = progress;
    this.recyclerViewNewsitem = recyclerViewNewsitem;
    this.refresh = refresh;
    this.searchList = searchList;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.activity_more_news, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving the block early keeps id at the failed lookup; the return inside is reached only
    // after all ten views are found.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_nodata_news;
      LinearLayout llNodataNews = rootView.findViewById(R.id.ll_nodata_news);
      if (llNodataNews == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view_newsitem;
      RecyclerView recyclerViewNewsitem = rootView.findViewById(R.id.recycler_view_newsitem);
      if (recyclerViewNewsitem == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_list;
      View searchList = rootView.findViewById(R.id.search_list);
      if (searchList == null) {
        break missingId;
      }
      // Called only after the null check above, so SearchListBinding.bind gets a found view; it
      // runs before view_title is looked up.
      SearchListBinding binding_searchList = SearchListBinding.bind(searchList);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // Last lookup; its binding is built before the outer instance, so both nested bindings exist
      // when the constructor runs.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ActivityMoreNewsBinding((RelativeLayout) rootView, listView, llMenu, llNodataNews,
          llSearch, loading, progress, recyclerViewNewsitem, refresh, binding_searchList,
          binding_viewTitle);
    }
    // Example: if everything up to refresh is found but search_list is absent, id is
    // R.id.search_list. The message names it, and view_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
