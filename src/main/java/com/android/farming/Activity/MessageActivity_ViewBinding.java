/*
 * Fills MessageActivity's badge, row and divider fields from the layout by id, and clears them on
 * unbind. lineRepot is taken as a plain View with no cast, while the other fields are checked
 * against their declared types. Because unbind nulls target, a second call throws
 * IllegalStateException.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bageRepot = Utils.findRequiredViewAsType(source, R.id.bage_repot, "field 'bageRepot'", BadgeView.class);
    target.rlRepot = Utils.findRequiredViewAsType(source, R.id.rl_repot, "field 'rlRepot'", RelativeLayout.class);
    // No type check is done here, so the field receives whatever view the layout holds under this
    // id.
    target.lineRepot = Utils.findRequiredView(source, R.id.line_repot, "field 'lineRepot'");
    target.bageReply = Utils.findRequiredViewAsType(source, R.id.bage_reply, "field 'bageReply'", BadgeView.class);
    target.bageSuport = Utils.findRequiredViewAsType(source, R.id.bage_suport, "field 'bageSuport'", BadgeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bageRepot = null;
    target.rlRepot = null;
    target.lineRepot = null;
    target.bageReply = null;
    target.bageSuport = null;

    this.target = null;
  }
}
