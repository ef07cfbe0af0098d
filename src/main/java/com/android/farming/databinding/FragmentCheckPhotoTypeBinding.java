/*
 * Binds the fragment_check_photo_type layout: inflate creates the tree and bind resolves twelve
 * views by id, including three EditTexts and three RecyclerViews, into final fields, with getRoot
 * returning the top view. bind is the single point where views are checked, so each inflate
 * overload and any caller holding an already inflated view go through the same lookups and the
 * same NullPointerException on the first absent id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentCheckPhotoTypeBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, matching the cast bind applies to the view it is
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etNetid;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RecyclerView rlViewRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references without checks of its own; bind is the only caller and passes only views
   * it found.
   */
  private FragmentCheckPhotoTypeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEnd,
      @NonNull EditText etNetid, @NonNull EditText etStart, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llSearchView, @NonNull LinearLayout llSelect,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewRight, @NonNull RecyclerView rlViewRight,
      @NonNull TextView tvCenter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etNetid = etNetid;
    this.etStart = etStart;
    this.ivSelect = ivSelect;
    this.llSearchView = llSearchView;
    this.llSelect = llSelect;
    this.loadingProgress = loadingProgress;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.rlViewRight = rlViewRight;
    this.tvCenter = tvCenter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching, the usual choice when the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root gets layout parameters fitting that
    // container, but attachToRoot stays false so the method keeps hold of the inflated root.
    View root = inflater.inflate(R.layout.fragment_check_photo_type, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhotoTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches rootView and its descendants and returns the first match, so if an id
    // occurred twice in the tree the field would hold whichever view is reached first.
    missingId: {
      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_search_view;
      LinearLayout llSearchView = rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      // This id is looked up separately from recycler_view_right, so both must be present for bind
      // to succeed.
      id = R.id.rl_view_right;
      RecyclerView rlViewRight = rootView.findViewById(id);
      if (rlViewRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentCheckPhotoTypeBinding((RelativeLayout) rootView, etEnd, etNetid, etStart,
          ivSelect, llSearchView, llSelect, loadingProgress, recyclerViewLeft, recyclerViewRight,
          rlViewRight, tvCenter, tvSearch);
    }
    // Reached only through a break, at which point id holds the last id that was assigned, the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
