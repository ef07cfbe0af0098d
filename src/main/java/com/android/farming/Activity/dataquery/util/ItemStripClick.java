/*
 * Handles a tap on the item strip. It scrolls QueryUtil's recycler view to the tapped item and,
 * when the position is new, stores it in QueryUtil and runs its search.
 */
package com.android.farming.Activity.dataquery.util;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.interfaces.ItemClick;

/**
 * Click handler for the item strip; it scrolls on every tap but searches only when the selection
 * changes.
 */
class ItemStripClick implements ItemClick {
    final QueryUtil queryUtil;

    ItemStripClick(QueryUtil queryUtil) {
        this.queryUtil = queryUtil;
    }


    @Override
    public void onItemClick(int position) {
        // The scroll runs before the duplicate check, so tapping the current item still re-centres
        // it.
        queryUtil.centerLayoutManager2.smoothScrollToPosition(queryUtil.recyclerViewItem, new RecyclerView.State(), position);
        // Re-tapping the selected item starts no new search.
        if (queryUtil.selectIndexItem == position) return;
        queryUtil.selectIndexItem = position;
        // The selected type is read from itemList at the tapped position, so that position must be
        // a valid index into itemList.
        queryUtil.selectTypeItem = queryUtil.itemList.get(position);
        queryUtil.search();
    }
}
