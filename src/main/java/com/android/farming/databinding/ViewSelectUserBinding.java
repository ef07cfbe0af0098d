/*
 * Gives typed access to the views of the view_select_user layout. The inflate overloads build the
 * tree from that layout and pass its root to bind, which resolves each child by ID and hands them,
 * with the root, to the private constructor. A binding exists only if every lookup succeeded, so
 * each public field can be used without null checks. A missing child instead ends in a
 * NullPointerException naming the first absent ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectUserBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the binding hands back exactly the RelativeLayout
   * that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Private so that bind is the only way in, and bind passes nothing it has not already
   * null-checked.
   */
  private ViewSelectUserBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKey,
      @NonNull ImageView ivSelect, @NonNull TextView line, @NonNull LinearLayout llNothing,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSure, @NonNull LinearLayout llType, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.llSelect = llSelect;
    this.llSure = llSure;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvSelect = tvSelect;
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
  public static ViewSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, and the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent is still passed so the root's layout params match its type, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectUserBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the one that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so the return inside
    // runs only when all views were found.
    missingId: {
      id = R.id.et_key;
      // The cast assumes this ID sits on an EditText in the layout; a view of another type with
      // the same ID throws ClassCastException instead of the missing-view error.
      EditText etKey = (EditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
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

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = (LinearLayout) rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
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

      // The root itself is cast to RelativeLayout, so a root of another type fails here even after
      // all children resolved.
      return new ViewSelectUserBinding((RelativeLayout) rootView, etKey, ivSelect, line, llNothing,
          llSearch, llSelect, llSure, llType, recyclerView, rlTop, tvSelect, tvTitle, tvType1,
          tvType2, tvType3);
    }
    // Example: if et_key and iv_select resolve but line does not, id still holds R.id.line and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
