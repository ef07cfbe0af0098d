/*
 * Finds the views of AssessRankFragment's layout, stores them in the fragment's fields, and sends
 * clicks on tv_import and tv_nomal to the fragment's onViewClicked. The constructor does all the
 * binding at once. unbind reverses it by nulling the fields and removing the two listeners, and it
 * may run only once.
 */
package com.android.farming.monitor.manage.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * T lets the same binding serve subclasses of AssessRankFragment.
 */
public class AssessRankFragment_ViewBinding<T extends AssessRankFragment> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View tvImportView;
    private View tvNomalView;

    @UiThread
    public AssessRankFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
        target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
        tvImportView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // reset, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nomal, "field 'tvNomal' and method 'onViewClicked'");
        target.tvNomal = Utils.castView(view, R.id.tv_nomal, "field 'tvNomal'", TextView.class);
        tvNomalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are only assigned, not given listeners. Each is checked against its
        // declared type.
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.llRed = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'llRed'", LinearLayout.class);
        target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
        target.llBlack = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'llBlack'", LinearLayout.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvImport = null;
        target.tvNomal = null;
        target.llSort = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.loadingProgress = null;
        target.llRed = null;
        target.ivRed = null;
        target.llBlack = null;
        target.ivBlack = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        tvImportView.setOnClickListener(null);
        tvImportView = null;
        tvNomalView.setOnClickListener(null);
        tvNomalView = null;
        this.target = null;
    }
}
