package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards a tap on the name label, set only while logged out, to the host activity as item 11.
 */
class NavigationLoginClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationLoginClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(11);
    }
}
