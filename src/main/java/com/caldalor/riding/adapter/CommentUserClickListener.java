package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FriendShip;

/**
 * Forwards a tap on a friend request row to the adapter's listener as its requester, if set.
 */
class CommentUserClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final FriendShip friendShip;

    CommentUserClickListener(CommentAdapter adapter, FriendShip friendShip) {
        this.adapter = adapter;
        this.friendShip = friendShip;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            // Passes the request's sender; a listener set or cleared after binding is honoured.
            adapter.listener.onFriendClick(friendShip.getRequestUser());
        }
    }
}
