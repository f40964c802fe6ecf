package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Forwards a tap on the drawer's feedback entry to the host activity as item 4, without changing
 * menu selection.
 */
class NavigationFeedbackClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationFeedbackClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(4);
    }
}
