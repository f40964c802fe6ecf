/*
 * Marks the drawer's riding entry as the only selected menu item and asks the host to show item 8.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class MenuRidingClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    MenuRidingClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectMenuItem(8, this.fragment.menuRiding);
    }
}
