/*
 * Connects BczbActivity's annotated fields and click handler to its layout views: the constructor
 * looks up each required view by id and casts it, failing if one is missing or of the wrong type,
 * and unbind undoes all of that. Both clickable views call the same onViewClicked, which tells
 * them apart by id.
 */
package com.android.farming.monitor.manage.bczb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyEditText;
import com.android.farming.widget.VerticalScrollView;

public class BczbActivity_ViewBinding<T extends BczbActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View rlTypeClickView;

  private View ivToRoghtClickView;

  @UiThread
  public BczbActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeClickView = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before
    // passing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContentLeft = Utils.findRequiredViewAsType(source, R.id.ll_content_left, "field 'llContentLeft'", LinearLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_roght, "field 'ivToRoght' and method 'onViewClicked'");
    target.ivToRoght = Utils.castView(view, R.id.iv_to_roght, "field 'ivToRoght'", ImageView.class);
    ivToRoghtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields and listeners drops the references between the activity and its
    // views after unbinding.
    target.tvType = null;
    target.rlType = null;
    target.llContentLeft = null;
    target.loadingProgress = null;
    target.llTop = null;
    target.llContent = null;
    target.horizontalScrollView = null;
    target.scrollView = null;
    target.ivToRoght = null;

    rlTypeClickView.setOnClickListener(null);
    rlTypeClickView = null;
    ivToRoghtClickView.setOnClickListener(null);
    ivToRoghtClickView = null;

    this.target = null;
  }
}
