// Stands in for the MaterialRefreshLayout library's listener: told when the user asks to refresh or load more.
package com.cjj;

public abstract class MaterialRefreshListener {

    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
