/*
 * Handles a tap on the drawer's login label, choosing item 12 when a user was captured at creation
 * and item 11 otherwise.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

import com.caldalor.riding.bean.RiderUser;

class LoginClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;
    /**
     * Captured when the listener is built; updateUserInfo builds a new one on every redraw so this
     * stays current.
     */
    final RiderUser user;

    LoginClickListener(NavigationDrawerFragment navigationDrawerFragment, RiderUser riderUser) {
        this.fragment = navigationDrawerFragment;
        this.user = riderUser;
    }

    @Override
    public void onClick(View view) {
        if (this.user != null) {
            this.fragment.listener.selectItem(12);
        } else {
            this.fragment.listener.selectItem(11);
        }
    }
}
