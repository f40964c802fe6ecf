/*
 * Row click handler holding the adapter and the user bound to that row. On click it passes the
 * user to onUserClick when the adapter's listener is set.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RiderUser;

class UserClickListener implements View.OnClickListener {

    final UserAdapter adapter;
    final RiderUser user;

    UserClickListener(UserAdapter adapter, RiderUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onUserClick(user);
        }
    }
}
