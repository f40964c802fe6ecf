/*
 * Runs a search on every keystroke rather than on submit. Submitting only clears the search
 * field's focus.
 */
package com.caldalor.riding.ui;

import android.support.v7.widget.SearchView;

class FriendSearchQueryListener implements SearchView.OnQueryTextListener {

    final FriendSearchActivity activity;

    final SearchView searchView;

    FriendSearchQueryListener(FriendSearchActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.keyword = newText;
        // A changed keyword starts over at page 1, and the scroll listener is reset so that its
        // page count starts over too.
        activity.page = 1;
        activity.scrollListener.reset();
        activity.search();
        return true;
    }
}
