/*
 * Loads the next page of search results when EndlessScrollListener asks for more. The page number
 * it passes is stored on the activity before the search runs.
 */
package com.caldalor.riding.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.caldalor.riding.util.EndlessScrollListener;

class FriendSearchScrollListener extends EndlessScrollListener {

    final FriendSearchActivity activity;

    FriendSearchScrollListener(FriendSearchActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page) {
        activity.page = current_page;
        activity.search();
    }
}
