package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards index 9 for a tap on the name view.
 */
class NavigationItem9ClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationItem9ClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(9);
    }
}
