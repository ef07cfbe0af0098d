// Stands in for the MaterialRefreshLayout library: a plain container without animations. A downward pull while
// its content is at the top asks the listener to refresh; an upward pull at the bottom asks it to load more
// (when load-more is on). It asks again only after finishRefresh / finishRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {

    private static final int PULL_DP = 64;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || listener == null || refreshing || loadingMore) {
            return false;
        }
        float pull = ev.getY() - downY;
        float distance = PULL_DP * getResources().getDisplayMetrics().density;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (pull > distance && (content == null || !content.canScrollVertically(-1))) {
            refreshing = true;
            listener.onRefresh(this);
            return true;
        }
        if (pull < -distance && loadMore && (content == null || !content.canScrollVertically(1))) {
            loadingMore = true;
            listener.onRefreshLoadMore(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
