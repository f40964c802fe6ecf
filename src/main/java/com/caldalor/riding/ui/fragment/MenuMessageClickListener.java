/*
 * Marks the drawer's message entry as the only selected menu item and asks the host to show item
 * 6.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class MenuMessageClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    MenuMessageClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectMenuItem(6, this.fragment.menuMessage);
    }
}
