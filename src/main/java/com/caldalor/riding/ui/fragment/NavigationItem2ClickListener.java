package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards index 2, the offline city download entry.
 */
class NavigationItem2ClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationItem2ClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(2);
    }
}
