/*
 * Wraps the view tree of view_select_user_single. inflate builds it from the layout resource,
 * optionally adds it to a parent, and delegates to bind, which resolves the EditText,
 * RecyclerView, layouts and TextViews by ID before calling the private constructor. Every public
 * field is therefore non-null once a binding exists. Lookups run in a fixed order and stop at the
 * first missing view, which is reported in a NullPointerException.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectUserSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  private ViewSelectUserSingleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKey,
      @NonNull TextView line, @NonNull LinearLayout llNothing, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llType, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.line = line;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectUserSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectUserSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while keeping the returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_select_user_single, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectUserSingleBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, skipping construction and falling through to the
    // exception below. The order of the checks decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.et_key;
      // The cast to EditText relies on the layout declaring et_key on that view type; a mismatch
      // throws ClassCastException, not the missing-view error.
      EditText etKey = (EditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = (LinearLayout) rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This binding only locates the RecyclerView; nothing here sets an adapter or layout
      // manager.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = (TextView) rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout makes that root type a precondition of bind, checked
      // only after every child lookup has passed.
      return new ViewSelectUserSingleBinding((RelativeLayout) rootView, etKey, line, llNothing,
          llSearch, llType, recyclerView, rlTop, tvTitle, tvType1, tvType2, tvType3);
    }
    // id still holds the failed lookup; for example, a layout lacking tv_type2 but having all
    // earlier views yields a message naming tv_type2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
