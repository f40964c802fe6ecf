/*
 * Closing the search view finishes the whole search screen. Returning true reports the close as
 * handled by this listener.
 */
package com.caldalor.riding.ui;

import android.support.v7.widget.SearchView;

class FriendSearchCloseListener implements SearchView.OnCloseListener {

    final FriendSearchActivity activity;

    FriendSearchCloseListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose()
    {
        activity.finish();

        return true;
    }
}
