/*
 * Forwards a tap on the drawer's avatar image to the host activity as item 10, without changing
 * menu selection.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class NavigationAvatarClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationAvatarClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(10);
    }
}
