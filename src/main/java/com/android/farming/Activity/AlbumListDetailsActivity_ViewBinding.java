/*
 * Binds sixteen views of the album list-details layout to the target activity and forwards clicks
 * on nine of them to its onClick. The root must hold the full layout, because each lookup throws
 * on a missing id or a mismatched class and binding stops at that view. unbind clears the
 * activity's fields, then detaches the nine listeners, then the target, and it throws if called
 * again.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class AlbumListDetailsActivity_ViewBinding<T extends AlbumListDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until the last step of unbind.
   */
  protected T target;

  /**
   * These nine View fields mirror the clickable views so their listeners can be cleared. The views
   * without a listener need no such field.
   */
  private View imageAddView;

  private View imageReturnView;

  private View tvQuxiaoView;

  private View llBianjiView;

  private View llGuanliView;

  private View llXiazaiView;

  private View llZhuanyiView;

  private View llShanchuView;

  private View cardViewBianjiView;

  @UiThread
  public AlbumListDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text appears only in the exception message when the lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Clickable views are first fetched untyped into view. The same reference is then cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onClick'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    // The debouncing listener ignores a tap that follows too closely on another. onClick receives
    // the tapped view and must distinguish the nine sources by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onClick'");
    target.imageReturn = Utils.castView(view, R.id.image_return, "field 'imageReturn'", ImageView.class);
    imageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bianji, "field 'llBianji' and method 'onClick'");
    target.llBianji = Utils.castView(view, R.id.ll_bianji, "field 'llBianji'", LinearLayout.class);
    llBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanli, "field 'llGuanli' and method 'onClick'");
    target.llGuanli = Utils.castView(view, R.id.ll_guanli, "field 'llGuanli'", LinearLayout.class);
    llGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiazai, "field 'llXiazai' and method 'onClick'");
    target.llXiazai = Utils.castView(view, R.id.ll_xiazai, "field 'llXiazai'", LinearLayout.class);
    llXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuanyi, "field 'llZhuanyi' and method 'onClick'");
    target.llZhuanyi = Utils.castView(view, R.id.ll_zhuanyi, "field 'llZhuanyi'", LinearLayout.class);
    llZhuanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shanchu, "field 'llShanchu' and method 'onClick'");
    target.llShanchu = Utils.castView(view, R.id.ll_shanchu, "field 'llShanchu'", LinearLayout.class);
    llShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_bianji, "field 'cardViewBianji' and method 'onClick'");
    // cardViewBianji must be a CardView in the layout, otherwise the cast here throws.
    target.cardViewBianji = Utils.castView(view, R.id.card_view_bianji, "field 'cardViewBianji'", CardView.class);
    cardViewBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llGuanl must be a CardView and llsGuanl a RelativeLayout. Neither gets a listener, so
    // neither needs a stored View field.
    target.llGuanl = Utils.findRequiredViewAsType(source, R.id.ll_guanl, "field 'llGuanl'", CardView.class);
    target.llsGuanl = Utils.findRequiredViewAsType(source, R.id.lls_guanl, "field 'llsGuanl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws here instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All sixteen activity fields are nulled so the activity drops its hold on the views.
    target.tvName = null;
    target.tvType = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.imageAdd = null;
    target.refresh = null;
    target.imageReturn = null;
    target.tvQuxiao = null;
    target.llBianji = null;
    target.llGuanli = null;
    target.llXiazai = null;
    target.llZhuanyi = null;
    target.llShanchu = null;
    target.cardViewBianji = null;
    target.llGuanl = null;
    target.llsGuanl = null;

    // Clearing each listener breaks the reference from that view back to target, which the
    // anonymous listener holds.
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    imageReturnView.setOnClickListener(null);
    imageReturnView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    llBianjiView.setOnClickListener(null);
    llBianjiView = null;
    llGuanliView.setOnClickListener(null);
    llGuanliView = null;
    llXiazaiView.setOnClickListener(null);
    llXiazaiView = null;
    llZhuanyiView.setOnClickListener(null);
    llZhuanyiView = null;
    llShanchuView.setOnClickListener(null);
    llShanchuView = null;
    cardViewBianjiView.setOnClickListener(null);
    cardViewBianjiView = null;

    // Setting target to null last arms the guard for any later call.
    this.target = null;
  }
}
