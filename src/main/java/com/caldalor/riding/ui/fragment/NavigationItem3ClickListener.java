package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards index 3, the customer service entry.
 */
class NavigationItem3ClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationItem3ClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(3);
    }
}
