/*
 * Binds the item_insect_sure layout: a RelativeLayout root containing an image, a bottom divider,
 * a content container and nine TextViews. The inflate overloads inflate the layout, optionally
 * attach it, and delegate to bind. bind performs twelve id lookups in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. Fields are final and
 * set once in the private constructor, so each binding stays tied to the single view tree it was
 * created from.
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

public final class ItemInsectSureBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; it is typed RelativeLayout because bind casts to that
   * type when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so the lookup accepts any widget with the line_bottom id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDarea;

  @NonNull
  public final TextView tvDareaReal;

  @NonNull
  public final TextView tvDareaReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvParea;

  @NonNull
  public final TextView tvTvPareaReal;

  @NonNull
  public final TextView tvTvPareaReport;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only bind calls this constructor, and only after confirming that every argument is non-null.
   */
  private ItemInsectSureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View lineBottom, @NonNull LinearLayout llContent, @NonNull TextView tvDarea,
      @NonNull TextView tvDareaReal, @NonNull TextView tvDareaReport, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvTvParea, @NonNull TextView tvTvPareaReal,
      @NonNull TextView tvTvPareaReport, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.image = image;
    this.lineBottom = lineBottom;
    this.llContent = llContent;
    this.tvDarea = tvDarea;
    this.tvDareaReal = tvDareaReal;
    this.tvDareaReport = tvDareaReport;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTvParea = tvTvParea;
    this.tvTvPareaReal = tvTvPareaReal;
    this.tvTvPareaReport = tvTvPareaReport;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsectSureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container generates layout params, and attachToParent false keeps the
    // null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsectSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so bind always receives the
    // inflated layout root.
    View root = inflater.inflate(R.layout.item_insect_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsectSureBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the labeled block is left by break it still holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Each of the six tv_darea and tv_tv_parea ids that follow is checked separately, so
      // removing any one of them from the layout makes bind throw.
      id = R.id.tv_darea;
      TextView tvDarea = rootView.findViewById(id);
      if (tvDarea == null) {
        break missingId;
      }

      id = R.id.tv_darea_real;
      TextView tvDareaReal = rootView.findViewById(id);
      if (tvDareaReal == null) {
        break missingId;
      }

      id = R.id.tv_darea_report;
      TextView tvDareaReport = rootView.findViewById(id);
      if (tvDareaReport == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_parea;
      TextView tvTvParea = rootView.findViewById(id);
      if (tvTvParea == null) {
        break missingId;
      }

      id = R.id.tv_tv_parea_real;
      TextView tvTvPareaReal = rootView.findViewById(id);
      if (tvTvPareaReal == null) {
        break missingId;
      }

      id = R.id.tv_tv_parea_report;
      TextView tvTvPareaReport = rootView.findViewById(id);
      if (tvTvPareaReport == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root cast to RelativeLayout
      // happens here.
      return new ItemInsectSureBinding((RelativeLayout) rootView, image, lineBottom, llContent,
          tvDarea, tvDareaReal, tvDareaReport, tvDate, tvTitle, tvTvParea, tvTvPareaReal,
          tvTvPareaReport, tvUpdate);
    }
    // getResourceName turns the int id into a readable name, so the exception message points at
    // the layout element that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
