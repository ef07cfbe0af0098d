/*
 * Binds UserHomePageActivity's annotated views. The constructor looks up four views by id in
 * source and assigns them to the target's fields, and unbind clears those fields and drops the
 * target. The ids and types here must stay in step with the @BindView fields in the activity.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.PersonalViewpager;

public class UserHomePageActivity_ViewBinding<T extends UserHomePageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserHomePageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PersonalViewpager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.ivV = null;
        target.tvName = null;
        target.viewpager = null;

        this.target = null;
    }
}
