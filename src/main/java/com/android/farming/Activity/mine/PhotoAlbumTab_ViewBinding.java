/*
 * ButterKnife binding for PhotoAlbumTab that assigns six required views from source to its fields
 * and clears them again in unbind. No listeners are attached, so unbinding only nulls the fields
 * and the target. A second call throws IllegalStateException.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PhotoAlbumTab_ViewBinding<T extends PhotoAlbumTab> implements Unbinder {
    protected T target;

    @UiThread
    public PhotoAlbumTab_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // tvWidth is bound as a plain View with no type check, unlike the other fields.
        target.tvWidth = Utils.findRequiredView(source, R.id.tv_width, "field 'tvWidth'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.loadingProgress = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.tvDate = null;
        target.tvWidth = null;

        this.target = null;
    }
}
