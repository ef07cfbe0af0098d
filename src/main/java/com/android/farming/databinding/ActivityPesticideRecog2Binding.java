/*
 * Gives typed references to the views in the activity_pesticide_recog2 layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves every required ID under that root and hands the results to the private
 * constructor. The view_title include is wrapped in its own PublicTitleBinding instead of being
 * stored as a plain View. Fields never change after construction, and getRoot returns the same
 * RelativeLayout that bind received. If any ID is absent, no instance is built and a
 * NullPointerException names the missing resource.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

/**
 * Every view field is final and marked non-null because bind builds an instance only after each
 * lookup has returned a view.
 */
public final class ActivityPesticideRecog2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how the ViewBinding interface exposes
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background1;

  @NonNull
  public final EditText jiliang;

  @NonNull
  public final RelativeLayout kuangqu;

  @NonNull
  public final RelativeLayout kuangqu3;

  @NonNull
  public final EditText leixing;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llZuo;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View popView;

  @NonNull
  public final RecyclerView reYou;

  @NonNull
  public final RecyclerView reZuo;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final LinearLayout rlDate;

  @NonNull
  public final LinearLayout rlDateStart;

  @NonNull
  public final LinearLayout rlKuangqu;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TextView sss;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView tt;

  @NonNull
  public final LinearLayout ttt;

  @NonNull
  public final TextView tvChaxun;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final EditText tvDengjizheng;

  @NonNull
  public final EditText tvMingcheng;

  /**
   * This field holds a binding, not a View: bind passes the view found under view_title to
   * PublicTitleBinding.bind and stores the result here, so the views inside the title are reached
   * through this object.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * The constructor is private, so instances come only from bind after every reference has passed
   * its null check. The parameter order must match the argument order in bind's final call,
   * because several parameters share a type and a swap would still compile.
   */
  private ActivityPesticideRecog2Binding(@NonNull RelativeLayout rootView,
      @NonNull View background1, @NonNull EditText jiliang, @NonNull RelativeLayout kuangqu,
      @NonNull RelativeLayout kuangqu3, @NonNull EditText leixing, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llZuo, @NonNull ProgressBar loadingProgress, @NonNull View popView,
      @NonNull RecyclerView reYou, @NonNull RecyclerView reZuo,
      @NonNull MaterialRefreshLayout refresh, @NonNull LinearLayout rlDate,
      @NonNull LinearLayout rlDateStart, @NonNull LinearLayout rlKuangqu,
      @NonNull LinearLayout rlSearch, @NonNull TextView sss, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView tt,
      @NonNull LinearLayout ttt, @NonNull TextView tvChaxun, @NonNull TextView tvDate,
      @NonNull TextView tvDateEnd, @NonNull EditText tvDengjizheng, @NonNull EditText tvMingcheng,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.background1 = background1;
    this.jiliang = jiliang;
    this.kuangqu = kuangqu;
    this.kuangqu3 = kuangqu3;
    this.leixing = leixing;
    this.llTitle = llTitle;
    this.llZuo = llZuo;
    this.loadingProgress = loadingProgress;
    this.popView = popView;
    this.reYou = reYou;
    this.reZuo = reZuo;
    this.refresh = refresh;
    this.rlDate = rlDate;
    this.rlDateStart = rlDateStart;
    this.rlKuangqu = rlKuangqu;
    this.rlSearch = rlSearch;
    this.sss = sss;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.tt = tt;
    this.ttt = ttt;
    this.tvChaxun = tvChaxun;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDengjizheng = tvDengjizheng;
    this.tvMingcheng = tvMingcheng;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the outermost layout. The return type is narrowed from View to RelativeLayout, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_* attributes on the root therefore have no container to
   * resolve against, and the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityPesticideRecog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesticideRecog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build layout params for that root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_pesticide_recog2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so lookups see the finished view tree.
    return bind(root);
  }

  @NonNull
  public static ActivityPesticideRecog2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup. When a break leaves this labeled block, id therefore
    // still holds the ID that failed. Control can reach the code after the block only through a
    // break, because the block's last statement returns.
    missingId: {
      // Lookups run in alphabetical order of ID name, from background1 to view_title. If both
      // tv_date and sss were absent, sss would be the one reported, since it is checked first.
      id = R.id.background1;
      View background1 = rootView.findViewById(id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.jiliang;
      EditText jiliang = rootView.findViewById(id);
      if (jiliang == null) {
        break missingId;
      }

      id = R.id.kuangqu;
      RelativeLayout kuangqu = rootView.findViewById(id);
      if (kuangqu == null) {
        break missingId;
      }

      id = R.id.kuangqu3;
      RelativeLayout kuangqu3 = rootView.findViewById(id);
      if (kuangqu3 == null) {
        break missingId;
      }

      id = R.id.leixing;
      EditText leixing = rootView.findViewById(id);
      if (leixing == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_zuo;
      LinearLayout llZuo = rootView.findViewById(id);
      if (llZuo == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = rootView.findViewById(id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.re_you;
      RecyclerView reYou = rootView.findViewById(id);
      if (reYou == null) {
        break missingId;
      }

      id = R.id.re_zuo;
      RecyclerView reZuo = rootView.findViewById(id);
      if (reZuo == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_date;
      LinearLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_date_start;
      LinearLayout rlDateStart = rootView.findViewById(id);
      if (rlDateStart == null) {
        break missingId;
      }

      id = R.id.rl_kuangqu;
      LinearLayout rlKuangqu = rootView.findViewById(id);
      if (rlKuangqu == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.sss;
      TextView sss = rootView.findViewById(id);
      if (sss == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.ttt;
      LinearLayout ttt = rootView.findViewById(id);
      if (ttt == null) {
        break missingId;
      }

      id = R.id.tv_chaxun;
      TextView tvChaxun = rootView.findViewById(id);
      if (tvChaxun == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = rootView.findViewById(id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_dengjizheng;
      EditText tvDengjizheng = rootView.findViewById(id);
      if (tvDengjizheng == null) {
        break missingId;
      }

      id = R.id.tv_mingcheng;
      EditText tvMingcheng = rootView.findViewById(id);
      if (tvMingcheng == null) {
        break missingId;
      }

      // view_title is first found as a plain View, so a missing include is reported the same way
      // as any other missing ID. It is wrapped only after that check passes.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast requires the view passed to bind to be a RelativeLayout. Any other type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new ActivityPesticideRecog2Binding((RelativeLayout) rootView, background1, jiliang,
          kuangqu, kuangqu3, leixing, llTitle, llZuo, loadingProgress, popView, reYou, reZuo,
          refresh, rlDate, rlDateStart, rlKuangqu, rlSearch, sss, t1, t2, t3, t4, tt, ttt, tvChaxun,
          tvDate, tvDateEnd, tvDengjizheng, tvMingcheng, binding_viewTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. For example, a missing tv_date gives a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
