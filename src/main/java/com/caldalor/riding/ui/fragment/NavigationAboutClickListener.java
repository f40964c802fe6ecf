/*
 * Forwards a tap on the drawer's about entry to the host activity as item 3, without changing menu
 * selection.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class NavigationAboutClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    NavigationAboutClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.selectItem(3);
    }
}
