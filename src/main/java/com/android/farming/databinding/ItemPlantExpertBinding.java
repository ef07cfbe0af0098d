/*
 * Wraps the item_plant_expert layout, a RelativeLayout root with two TextView children, line and
 * tv_plant. Inflation always passes through bind, which locates both children and builds the
 * holder or throws naming the first ID it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemPlantExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view with ID line must be a TextView in the layout for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvPlant;

  private ItemPlantExpertBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.line = line;
    this.tvPlant = tvPlant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plant_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantExpertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // line is searched before tv_plant; if both are absent the message reports line only.
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes bind got the layout's own root, not some other
      // view.
      return new ItemPlantExpertBinding((RelativeLayout) rootView, line, tvPlant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
