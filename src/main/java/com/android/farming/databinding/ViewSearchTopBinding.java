/*
 * Wraps the view_search_top layout: a LinearLayout root holding a search Button, a clear ImageView
 * and an EditText for the key, exposed as final fields. inflate builds the view tree and passes it
 * to bind, which checks the three ids in order and either returns a complete binding or throws
 * naming the first id it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSearchTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText tvKey;

  private ViewSearchTopBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull ImageView ivClear, @NonNull EditText tvKey) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivClear = ivClear;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no parent layout params;
    // with a parent and attachToParent true, the root is added to it only after inflation.
    View root = inflater.inflate(R.layout.view_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_search;
      // The lookup's result is assigned to Button, so a view with this id of an unrelated type
      // fails with a ClassCastException rather than the missing-view message.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_key;
      EditText tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new ViewSearchTopBinding((LinearLayout) rootView, btnSearch, ivClear, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
