/*
 * Wraps the item_poi_list layout, a RelativeLayout root with a LinearLayout, an ImageView and two
 * TextViews. The inflate methods create the view tree and bind checks each required child by ID,
 * returning a holder whose fields are all set or throwing for the first child it cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemPoiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Held as an ImageView; the view with ID radiobutton must be an ImageView or a subclass of it
   * for bind's lookup to succeed.
   */
  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final TextView tvSnippet;

  @NonNull
  public final TextView tvTitle;

  private ItemPoiListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ImageView radiobutton, @NonNull TextView tvSnippet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.radiobutton = radiobutton;
    this.tvSnippet = tvSnippet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent only for layout params and added through addView when
    // attachToParent is true; that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_poi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      ImageView radiobutton = rootView.findViewById(id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.tv_snippet;
      TextView tvSnippet = rootView.findViewById(id);
      if (tvSnippet == null) {
        break missingId;
      }

      // tv_title is checked last, so a missing tv_title is reported only if the three views before
      // it were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPoiListBinding((RelativeLayout) rootView, llContent, radiobutton, tvSnippet,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
