/*
 * Binds nineteen views of the album-details layout to fields on the target activity and wires
 * eight of them to the activity's single onClick. Each lookup throws if its id is missing or the
 * view has the wrong class. If that happens, the constructor stops at that view, leaving earlier
 * fields set and later ones unset. unbind nulls every field, removes the eight listeners and
 * finally clears target, so it can succeed only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.android.farming.widget.LockableNestedScrollView;
import com.cjj.MaterialRefreshLayout;

public class AlbumDetailsActivity_ViewBinding<T extends AlbumDetailsActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind. It is null afterwards, which is how unbind
   * detects a repeat call.
   */
  protected T target;

  /**
   * One field per clickable view, eight in all, kept solely so unbind can remove the listeners set
   * here.
   */
  private View rlBackView;

  private View llBianjiwenView;

  private View llReplyView;

  private View ivShareView;

  private View ivScView;

  private View llSupportView;

  private View llChatView;

  private View rlHuifuView;

  @UiThread
  public AlbumDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View so the same reference can serve both the field and the
    // listener. castView then checks that it is a RelativeLayout and throws with the quoted
    // description if not.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each clickable view gets its own debouncing listener that forwards to target.onClick, so a
    // tap repeated too quickly is ignored. onClick must branch on the clicked view to know which
    // of the eight fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bianjiwen, "field 'llBianjiwen' and method 'onClick'");
    target.llBianjiwen = Utils.castView(view, R.id.ll_bianjiwen, "field 'llBianjiwen'", LinearLayout.class);
    llBianjiwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onClick'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    llReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onClick'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support, "field 'llSupport' and method 'onClick'");
    target.llSupport = Utils.castView(view, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    llSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler skip the temporary variable and are fetched and type-checked in
    // one call.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewReplay = Utils.findRequiredViewAsType(source, R.id.recycler_view_replay, "field 'recyclerViewReplay'", RecyclerView.class);
    // The bottom sheet must be the project's LockableNestedScrollView. Any other class under this
    // id fails the type check here.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LockableNestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    // refreshs must be a MaterialRefreshLayout from the com.cjj library. The binding only stores
    // it and attaches nothing.
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", MaterialRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.imageWenben = Utils.findRequiredViewAsType(source, R.id.image_wenben, "field 'imageWenben'", ImageView.class);
    target.pPhoto = Utils.findRequiredViewAsType(source, R.id.p_photo, "field 'pPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_huifu, "field 'rlHuifu' and method 'onClick'");
    target.rlHuifu = Utils.castView(view, R.id.rl_huifu, "field 'rlHuifu'", RelativeLayout.class);
    rlHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would fail with a NullPointerException on the first field
    // assignment instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the view tree be freed even while the activity object itself
    // is still referenced.
    target.rlBack = null;
    target.llBianjiwen = null;
    target.llReply = null;
    target.ivShare = null;
    target.ivSc = null;
    target.llSupport = null;
    target.cl = null;
    target.llChat = null;
    target.recyclerViewReplay = null;
    target.bottomSheet = null;
    target.container = null;
    target.ivSupport = null;
    target.tvSupport = null;
    target.refreshs = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.imageWenben = null;
    target.pPhoto = null;
    target.rlHuifu = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from these views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llBianjiwenView.setOnClickListener(null);
    llBianjiwenView = null;
    llReplyView.setOnClickListener(null);
    llReplyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    llSupportView.setOnClickListener(null);
    llSupportView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    rlHuifuView.setOnClickListener(null);
    rlHuifuView = null;

    // Cleared last, so the guard above reports only a completed unbind.
    this.target = null;
  }
}
