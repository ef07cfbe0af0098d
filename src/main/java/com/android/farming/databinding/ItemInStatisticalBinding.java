/*
 * Binds item_in_statistical, a LinearLayout root with three TextViews held in the fields Dishes,
 * Price and UploadTime, named as their layout IDs. bind resolves them in that order and throws a
 * NullPointerException naming the first one not found. Otherwise it returns a binding holding all
 * three.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemInStatisticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Dishes;

  @NonNull
  public final TextView Price;

  @NonNull
  public final TextView UploadTime;

  /**
   * Takes views already null-checked by bind; the private constructor keeps bind as the only way
   * to create an instance.
   */
  private ItemInStatisticalBinding(@NonNull LinearLayout rootView, @NonNull TextView Dishes,
      @NonNull TextView Price, @NonNull TextView UploadTime) {
    this.rootView = rootView;
    this.Dishes = Dishes;
    this.Price = Price;
    this.UploadTime = UploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not parent. Attaching, if
    // requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_in_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInStatisticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Dishes is checked first, then Price, then UploadTime, and only the first absent ID ends up
    // in the message.
    missingId: {
      id = R.id.Dishes;
      TextView Dishes = rootView.findViewById(id);
      if (Dishes == null) {
        break missingId;
      }

      id = R.id.Price;
      TextView Price = rootView.findViewById(id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.UploadTime;
      TextView UploadTime = rootView.findViewById(id);
      if (UploadTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ItemInStatisticalBinding((LinearLayout) rootView, Dishes, Price, UploadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
