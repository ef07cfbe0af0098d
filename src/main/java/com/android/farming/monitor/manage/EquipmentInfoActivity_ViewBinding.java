/*
 * Binds the views of an EquipmentInfoActivity layout into the activity's fields and wires its two
 * sort labels to the activity's onViewClicked handler. The constructor looks up each required id
 * under the given source view, and ButterKnife throws at bind time if an id is missing or the view
 * has the wrong type. unbind clears every bound field, detaches the two click listeners and drops
 * the target. Because the cleared target is how a repeat call is detected, unbind may run only
 * once per binding.
 */
package com.android.farming.monitor.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class EquipmentInfoActivity_ViewBinding<T extends EquipmentInfoActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and the null check at the start of unbind
   * relies on that to reject a second call.
   */
  protected T target;

  /**
   * Kept apart from target.tvDateSort because unbind nulls the target's fields first and still
   * needs this reference to remove the click listener afterwards.
   */
  private View tvDateSortView;

  private View tvCountSortView;

  @UiThread
  public EquipmentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvNetname = Utils.findRequiredViewAsType(source, R.id.tv_netname, "field 'tvNetname'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvDataCount2 = Utils.findRequiredViewAsType(source, R.id.tv_data_count2, "field 'tvDataCount2'", TextView.class);
    target.llDataCount2 = Utils.findRequiredViewAsType(source, R.id.ll_data_count2, "field 'llDataCount2'", LinearLayout.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'llInfo2'", LinearLayout.class);
    target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'tvDataCount'", TextView.class);
    target.llDataCount = Utils.findRequiredViewAsType(source, R.id.ll_data_count, "field 'llDataCount'", LinearLayout.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPestName = Utils.findRequiredViewAsType(source, R.id.tv_pest_name, "field 'tvPestName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvImglist = Utils.findRequiredViewAsType(source, R.id.tv_imglist, "field 'tvImglist'", TextView.class);
    target.ivImglist = Utils.findRequiredViewAsType(source, R.id.iv_imglist, "field 'ivImglist'", ImageView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.exListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'exListView'", ExpandableListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // This view is both stored in a field and given a listener, so it is found and cast in two
    // steps. The description names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_date_sort, "field 'tvDateSort' and method 'onViewClicked'");
    target.tvDateSort = Utils.castView(view, R.id.tv_date_sort, "field 'tvDateSort'", TextView.class);
    tvDateSortView = view;
    // A debouncing listener collapses rapid repeat taps before they reach the activity, so one tap
    // does not trigger two sorts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both sort labels call the same handler, so the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_sort, "field 'tvCountSort' and method 'onViewClicked'");
    target.tvCountSort = Utils.castView(view, R.id.tv_count_sort, "field 'tvCountSort'", TextView.class);
    tvCountSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails loudly here rather than dereferencing the already-cleared view
    // references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.tvNo = null;
    target.tvCount = null;
    target.tvUser = null;
    target.tvNetname = null;
    target.llInfo = null;
    target.tvDataCount2 = null;
    target.llDataCount2 = null;
    target.llInfo2 = null;
    target.tvDataCount = null;
    target.llDataCount = null;
    target.tvCount2 = null;
    target.tvName = null;
    target.tvPestName = null;
    target.title = null;
    target.recyclerView = null;
    target.tvImglist = null;
    target.ivImglist = null;
    target.tvStatue = null;
    target.exListView = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.tvDateSort = null;
    target.tvCountSort = null;
    target.llSort = null;

    // The anonymous listener captures the target, so removing it keeps the view from holding the
    // activity after unbind.
    tvDateSortView.setOnClickListener(null);
    tvDateSortView = null;
    tvCountSortView.setOnClickListener(null);
    tvCountSortView = null;

    // Clearing the target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
