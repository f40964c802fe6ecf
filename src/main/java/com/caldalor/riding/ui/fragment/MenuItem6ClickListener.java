package com.caldalor.riding.ui.fragment;

import android.view.View;

/**
 * Selects exclusive drawer item 6 and highlights its view.
 */
class MenuItem6ClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    MenuItem6ClickListener(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectMenuItem(6, this.fragment.menuItem6);
    }
}
