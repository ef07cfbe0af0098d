/*
 * Binds the activity_check_photo layout, rooted in a LinearLayout, to a holder with a record text
 * view, a menu RelativeLayout and a ViewPager. inflate builds the tree and delegates to bind. bind
 * finds the three children in order and constructs the holder only when all exist. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityCheckPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final RelativeLayout viewMenu;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCheckPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecord,
      @NonNull RelativeLayout viewMenu, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.viewMenu = viewMenu;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root; the addView below
    // attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported: if tv_record and view_menu are both
      // absent, the error names tv_record.
      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_menu;
      RelativeLayout viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityCheckPhotoBinding((LinearLayout) rootView, tvRecord, viewMenu, viewpager);
    }
    // Converts the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
