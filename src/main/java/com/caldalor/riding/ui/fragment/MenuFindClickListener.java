/*
 * Marks the drawer's find entry as the only selected menu item and asks the host to show item 7.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class MenuFindClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    MenuFindClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectMenuItem(7, this.fragment.menuFind);
    }
}
