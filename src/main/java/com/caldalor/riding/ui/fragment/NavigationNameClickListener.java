package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards a tap on the drawer's name label while logged in to the host activity as item 9.
 */
class NavigationNameClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationNameClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(9);
    }
}
