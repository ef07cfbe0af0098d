/*
 * Binds the complaint screen's views to its activity. The constructor looks up each required view
 * in the given root, casts it into the matching target field, and routes clicks on the chat-count
 * text, the submit button and the chat-count icon to the activity's onViewClicked(View). unbind()
 * undoes all of this once, nulling the fields and removing the listeners.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

/**
 * Keeps the target and the three clicked views so that unbind() can detach exactly the listeners
 * registered here.
 */
public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  private View txtChatNumClickTarget;

  private View btnSubmitClickTarget;

  private View ivChatNumClickTarget;

  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the layout lacks that
    // id, so the layout must keep every id used here.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_num, "field 'txtChatNum' and method 'onViewClicked'");
    target.txtChatNum = Utils.castView(view, R.id.txt_chat_num, "field 'txtChatNum'", TextView.class);
    txtChatNumClickTarget = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // dispatched. The clicked view is passed on so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", RelativeLayout.class);
    // The icon has only a click binding and no field, so unbind() clears its listener but has no
    // target field to null.
    view = Utils.findRequiredView(source, R.id.iv_chat_num, "method 'onViewClicked'");
    ivChatNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.txtChatNum = null;
    target.gridView = null;
    target.etDescription = null;
    target.btnSubmit = null;
    target.viewContent = null;
    target.tvResult = null;
    target.loadingProgress = null;
    target.viewResult = null;

    // Removing the listeners releases the anonymous handlers, which capture the activity through
    // the final target parameter.
    txtChatNumClickTarget.setOnClickListener(null);
    txtChatNumClickTarget = null;
    btnSubmitClickTarget.setOnClickListener(null);
    btnSubmitClickTarget = null;
    ivChatNumClickTarget.setOnClickListener(null);
    ivChatNumClickTarget = null;
  }
}
