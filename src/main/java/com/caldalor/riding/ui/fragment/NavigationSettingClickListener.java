package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards a tap on the drawer's setting entry to the host activity as item 1, without changing
 * menu selection.
 */
class NavigationSettingClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationSettingClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(1);
    }
}
