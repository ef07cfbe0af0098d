/*
 * Binds the view_select_dialog_recyclerview layout: a LinearLayout root with a close image, a
 * search EditText, a RecyclerView and several containers and labels. The inflate overloads produce
 * the root view and hand it to bind. bind checks each required child in turn and either throws
 * naming the first missing one or builds the immutable binding. Nothing here sets listeners or
 * content; callers use the public fields for that.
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

/**
 * Instances are built only inside bind, because the constructor is private, so every public field
 * is non-null.
 */
public final class ViewSelectDialogRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  private ViewSelectDialogRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull EditText etKey, @NonNull LinearLayout llNothing,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlOther, @NonNull TextView text, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etKey = etKey;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlOther = rlOther;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the method always gets the inflated root back; attaching, when
    // requested, is done explicitly.
    View root = inflater.inflate(R.layout.view_select_dialog_recyclerview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so the value of id at a break identifies the view
    // that was absent. For instance, if only tv_title is missing, the first seven lookups pass and
    // id ends as R.id.tv_title.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewSelectDialogRecyclerviewBinding((LinearLayout) rootView, btnClose, etKey,
          llNothing, llSearch, recyclerView, rlOther, text, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
