/*
 * Holds typed references to the views of the activity_integral_currency layout: text views for
 * several amounts, two menu rows, a BadgeView, a progress bar and two included tab lists wrapped
 * in their own bindings. inflate creates the hierarchy and hands it to bind. bind finds each id in
 * turn, wraps each include as soon as it is found, and throws on the first id that is absent, so a
 * constructed instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ActivityIntegralCurrencyBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as RelativeLayout because bind casts the supplied root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's BadgeView widget, so the view under bage_view must be of that class or
   * the implicit cast in bind fails.
   */
  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final TextView btnWithdrawal;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCanuse;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTodaymoney;

  @NonNull
  public final TextView tvUsed;

  /**
   * These are nested bindings rather than raw views; the views inside each included layout are
   * reached through these objects and not through this class.
   */
  @NonNull
  public final ViewTabList1Binding viewTabList1;

  @NonNull
  public final ViewTabList2Binding viewTabList2;

  @NonNull
  public final TextView width1;

  @NonNull
  public final TextView width2;

  /**
   * Private. bind is the sole caller and passes its locals in exactly this parameter order.
   */
  private ActivityIntegralCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView bageView, @NonNull TextView btnWithdrawal, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LinearLayout llAll, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout rlMenu1, @NonNull RelativeLayout rlMenu2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull RelativeLayout titleView, @NonNull TextView tvAll,
      @NonNull TextView tvCanuse, @NonNull TextView tvMoney, @NonNull TextView tvTodaymoney,
      @NonNull TextView tvUsed, @NonNull ViewTabList1Binding viewTabList1,
      @NonNull ViewTabList2Binding viewTabList2, @NonNull TextView width1, @NonNull TextView width2) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.btnWithdrawal = btnWithdrawal;
    this.line1 = line1;
    this.line2 = line2;
    this.llAll = llAll;
    this.loadingProgress = loadingProgress;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.text1 = text1;
    this.text2 = text2;
    this.titleView = titleView;
    this.tvAll = tvAll;
    this.tvCanuse = tvCanuse;
    this.tvMoney = tvMoney;
    this.tvTodaymoney = tvTodaymoney;
    this.tvUsed = tvUsed;
    this.viewTabList1 = viewTabList1;
    this.viewTabList2 = viewTabList2;
    this.width1 = width1;
    this.width2 = width2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout parameters until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Inflating with false returns the new root
    // itself, which bind needs, and the optional addView afterwards attaches it. Passing true with
    // a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.activity_integral_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both tv_money and width2 missing, the
      // exception names tv_money.
      id = R.id.bage_view;
      // The result of findViewById is cast to the local's declared type, so a view found under
      // this id but of another class throws ClassCastException rather than taking the missing-view
      // path.
      BadgeView bageView = rootView.findViewById(id);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      TextView btnWithdrawal = rootView.findViewById(id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rl_menu1;
      RelativeLayout rlMenu1 = rootView.findViewById(id);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_menu2;
      RelativeLayout rlMenu2 = rootView.findViewById(id);
      if (rlMenu2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_canuse;
      TextView tvCanuse = rootView.findViewById(id);
      if (tvCanuse == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_todaymoney;
      TextView tvTodaymoney = rootView.findViewById(id);
      if (tvTodaymoney == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.view_tab_list1;
      View viewTabList1 = rootView.findViewById(id);
      if (viewTabList1 == null) {
        break missingId;
      }
      // The first include is wrapped before the second is looked up. If view_tab_list2 is absent,
      // this nested bind has already run and its result is discarded when the exception is thrown.
      ViewTabList1Binding binding_viewTabList1 = ViewTabList1Binding.bind(viewTabList1);

      id = R.id.view_tab_list2;
      View viewTabList2 = rootView.findViewById(id);
      if (viewTabList2 == null) {
        break missingId;
      }
      ViewTabList2Binding binding_viewTabList2 = ViewTabList2Binding.bind(viewTabList2);

      id = R.id.width1;
      TextView width1 = rootView.findViewById(id);
      if (width1 == null) {
        break missingId;
      }

      id = R.id.width2;
      TextView width2 = rootView.findViewById(id);
      if (width2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast still fails if the root
      // passed to bind is another kind of view.
      return new ActivityIntegralCurrencyBinding((RelativeLayout) rootView, bageView, btnWithdrawal,
          line1, line2, llAll, loadingProgress, rlMenu1, rlMenu2, text1, text2, titleView, tvAll,
          tvCanuse, tvMoney, tvTodaymoney, tvUsed, binding_viewTabList1, binding_viewTabList2,
          width1, width2);
    }
    // Runs only on failure and turns the stored int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
