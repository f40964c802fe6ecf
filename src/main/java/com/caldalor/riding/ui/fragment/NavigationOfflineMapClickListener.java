package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards a tap on the drawer's offline map entry to the host activity as item 2, without
 * changing menu selection.
 */
class NavigationOfflineMapClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationOfflineMapClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(2);
    }
}
