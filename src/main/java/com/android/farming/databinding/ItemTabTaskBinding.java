/*
 * Gives direct references to the eleven child views of the item_tab_task layout, all under a
 * LinearLayout root: a CardView, an ImageView, a plain View, a nested LinearLayout and seven text
 * views. Callers obtain an instance from inflate, which inflates the layout and passes the root to
 * bind, or from bind on an existing view. bind resolves all eleven in a fixed order and only then
 * calls the private constructor, so a binding never exists with a missing child.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTabTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardState;

  @NonNull
  public final ImageView ivGo;

  /**
   * Typed as plain View, so any view class carrying the line id satisfies this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDateInfo;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvSurveyDate;

  private ItemTabTaskBinding(@NonNull LinearLayout rootView, @NonNull CardView cardState,
      @NonNull ImageView ivGo, @NonNull View line, @NonNull LinearLayout llDateInfo,
      @NonNull TextView tvCycle, @NonNull TextView tvCycleDay, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSurvey,
      @NonNull TextView tvSurveyDate) {
    this.rootView = rootView;
    this.cardState = cardState;
    this.ivGo = ivGo;
    this.line = line;
    this.llDateInfo = llDateInfo;
    this.tvCycle = tvCycle;
    this.tvCycleDay = tvCycleDay;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSurvey = tvSurvey;
    this.tvSurveyDate = tvSurveyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView so bind sees the
    // same root in both cases, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_tab_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTaskBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.card_state;
      // Each assignment casts the found view to the declared type, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      CardView cardState = rootView.findViewById(id);
      if (cardState == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_date_info;
      LinearLayout llDateInfo = rootView.findViewById(id);
      if (llDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_day;
      TextView tvCycleDay = rootView.findViewById(id);
      if (tvCycleDay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = rootView.findViewById(id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_survey_date;
      TextView tvSurveyDate = rootView.findViewById(id);
      if (tvSurveyDate == null) {
        // With every view present except tv_survey_date, ten lookups succeed, id ends at
        // tv_survey_date, and the message names that id.
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new ItemTabTaskBinding((LinearLayout) rootView, cardState, ivGo, line, llDateInfo,
          tvCycle, tvCycleDay, tvDate, tvName, tvRemark, tvSurvey, tvSurveyDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
