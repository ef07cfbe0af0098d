/*
 * Binds the widgets of the equipment detail screen from a root view into the target activity's
 * fields. It wires the two sort views, tv_date_sort and tv_count_sort, to the activity's
 * onViewClicked. Binding must follow layout inflation. unbind undoes it once, clearing every field
 * and both listeners. The two view fields are the only state kept apart from the target, and they
 * are held so that the listeners can be detached.
 */
package com.android.farming.monitor.manage.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.CustomerExpandableListView;

/**
 * T lets a subclass of EquipmentInfoActivity be bound with this class. target also serves as the
 * bound/unbound flag that unbind checks.
 */
public class EquipmentInfoActivity_ViewBinding<T extends EquipmentInfoActivity> implements Unbinder {
    protected T target;
    private View view2131297523;
    private View view2131297504;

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
        target.exListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'exListView'", CustomerExpandableListView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        // The date and count sort views are fetched untyped first. That way one instance serves
        // the TextView field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.tv_date_sort, "field 'tvDateSort' and method 'onViewClicked'");
        target.tvDateSort = Utils.castView(view, R.id.tv_date_sort, "field 'tvDateSort'", TextView.class);
        view2131297523 = view;
        // Both sort views share onViewClicked, which has to branch on the view it receives.
        // Debouncing discards a repeat tap that comes before the first has been handled, so a
        // quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_sort, "field 'tvCountSort' and method 'onViewClicked'");
        target.tvCountSort = Utils.castView(view, R.id.tv_count_sort, "field 'tvCountSort'", TextView.class);
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llNet = Utils.findRequiredViewAsType(source, R.id.ll_net, "field 'llNet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this block, touching any of these fields in the activity throws a
        // NullPointerException, so the activity must not use its views after unbinding.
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
        target.llUser = null;
        target.llNet = null;

        // The listeners capture target, so detaching them keeps the sort views from holding on to
        // the activity.
        view2131297523.setOnClickListener(null);
        view2131297523 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;

        // Set last, so the guard at the top rejects a repeated unbind.
        this.target = null;
    }
}
