/*
 * Connects CheckPhotoFragment's annotated view fields and its onViewClicked handler to the views
 * under the fragment's root, and undoes this in unbind. The photo and the two arrows get both a
 * field and a click listener, and are also kept here so unbind can detach those listeners. The
 * counter, type label, content container and spinner only get fields. The fragment keeps this
 * Unbinder from createView.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class CheckPhotoFragment_ViewBinding<T extends CheckPhotoFragment> implements Unbinder {
  protected T target;

  private View photoViewClick;

  private View ivReduceClick;

  private View ivAddClick;

  /**
   * Every lookup is required. A missing id or a wrong view type throws with the field named, so
   * the fragment layout must contain all eight ids.
   */
  @UiThread
  public CheckPhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photo_view, "field 'photoView'", ImageView.class);
    photoViewClick = view;
    // The debouncing listener passes the clicked view on, so onViewClicked tells the photo and the
    // arrows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoLoad = Utils.findRequiredViewAsType(source, R.id.photo_load, "field 'photoLoad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    ivReduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  /**
   * A second unbind throws because target is already null. Clearing the fields and the listeners
   * removes the fragment's references to the views and the views' references back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.photoLoad = null;
    target.ivReduce = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.tvTabName = null;
    target.llContent = null;
    target.loadingProgress = null;

    photoViewClick.setOnClickListener(null);
    photoViewClick = null;
    ivReduceClick.setOnClickListener(null);
    ivReduceClick = null;
    ivAddClick.setOnClickListener(null);
    ivAddClick = null;
  }
}
