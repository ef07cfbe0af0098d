/*
 * Gives typed access to the seventeen id-bearing views of the activity_integral layout under a
 * RelativeLayout root, among them a progress bar, a RecyclerView, a MyScrollView and the today and
 * total text views. Callers go through inflate or bind. bind looks up every id in a fixed order
 * and passes them to the private constructor only when all of them are present, so every public
 * field is non-null for the life of the object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;

public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack1;

  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final LinearLayout rlStoreIntegral;

  @NonNull
  public final LinearLayout rlTitle2;

  @NonNull
  public final MyScrollView scrollview;

  @NonNull
  public final RelativeLayout titleTop;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final RelativeLayout viewCard;

  @NonNull
  public final View viewTopBar;

  @NonNull
  public final View viewTopBar2;

  /**
   * Only bind calls this, after every lookup has succeeded, so the parameter order here must match
   * the order in which bind passes its locals.
   */
  private ActivityIntegralBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMoney,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBack1, @NonNull LinearLayout rlDetail,
      @NonNull LinearLayout rlStoreIntegral, @NonNull LinearLayout rlTitle2,
      @NonNull MyScrollView scrollview, @NonNull RelativeLayout titleTop, @NonNull TextView tvToday,
      @NonNull TextView tvTotal, @NonNull LinearLayout view, @NonNull RelativeLayout viewCard,
      @NonNull View viewTopBar, @NonNull View viewTopBar2) {
    this.rootView = rootView;
    this.line = line;
    this.llInfo = llInfo;
    this.llMoney = llMoney;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.rlBack1 = rlBack1;
    this.rlDetail = rlDetail;
    this.rlStoreIntegral = rlStoreIntegral;
    this.rlTitle2 = rlTitle2;
    this.scrollview = scrollview;
    this.titleTop = titleTop;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
    this.view = view;
    this.viewCard = viewCard;
    this.viewTopBar = viewTopBar;
    this.viewTopBar2 = viewTopBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only lends layout parameters, and the
    // inflated root comes back rather than the parent. When attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order and stop at the first gap. For example, if both rl_detail
      // and tv_today are absent, the exception names rl_detail because it is checked earlier.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      // findViewById searches rootView and all its descendants. Its result is cast to the declared
      // local type, so a view with the right id but a different class throws ClassCastException
      // instead of reaching the null check.
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back1;
      RelativeLayout rlBack1 = rootView.findViewById(id);
      if (rlBack1 == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      LinearLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_store_integral;
      LinearLayout rlStoreIntegral = rootView.findViewById(id);
      if (rlStoreIntegral == null) {
        break missingId;
      }

      id = R.id.rl_title_2;
      LinearLayout rlTitle2 = rootView.findViewById(id);
      if (rlTitle2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      MyScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title_top;
      RelativeLayout titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_card;
      RelativeLayout viewCard = rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar2;
      View viewTopBar2 = rootView.findViewById(id);
      if (viewTopBar2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a root of another
      // type, even when every id was found.
      return new ActivityIntegralBinding((RelativeLayout) rootView, line, llInfo, llMoney,
          loadingProgress, recyclerView, rlBack1, rlDetail, rlStoreIntegral, rlTitle2, scrollview,
          titleTop, tvToday, tvTotal, view, viewCard, viewTopBar, viewTopBar2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
