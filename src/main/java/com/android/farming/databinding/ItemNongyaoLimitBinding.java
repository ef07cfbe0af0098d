/*
 * Gives typed access to the views of one item_nongyao_limit card. inflate builds the layout and
 * passes its root to bind. bind takes the root as cardView, then resolves eight child views in
 * order and stops at the first one that is absent. name and value1 are the project's MyTextView
 * rather than a plain TextView, so the layout must declare those two ids with that class.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemNongyaoLimitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  /**
   * Typed as MyTextView; if the layout declared this id as a plain TextView, the assignment in
   * bind would fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyTextView name;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView type;

  @NonNull
  public final MyTextView value1;

  @NonNull
  public final TextView value2;

  private ItemNongyaoLimitBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull MyTextView name,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView type,
      @NonNull MyTextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.name = name;
    this.title1 = title1;
    this.title2 = title2;
    this.type = type;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNongyaoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNongyaoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root proper layout params and still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_nongyao_limit, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNongyaoLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a CardView always throws a
      // ClassCastException, whatever children it has. cardView is the root itself.
      CardView cardView = (CardView) rootView;

      id = R.id.ll_view1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value1;
      MyTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view; the constructor stores the root
      // twice, as rootView and as cardView.
      return new ItemNongyaoLimitBinding((CardView) rootView, cardView, llView1, llView2, name,
          title1, title2, type, value1, value2);
    }
    // For example, with R.id.title2 absent, the ll_view1, ll_view2, name and title1 checks pass,
    // id is left at R.id.title2, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
