/*
 * Marks the drawer's me entry as the only selected menu item and asks the host to show item 5.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class MenuMeClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    MenuMeClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectMenuItem(5, this.fragment.menuMe);
    }
}
