package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FriendShip;

/**
 * Forwards a tap on a row's accept button to the adapter's listener, if set.
 */
class CommentItemClickListener implements View.OnClickListener {

    /**
     * The adapter is kept so its listener is read at click time, not when the row was bound.
     */
    final CommentAdapter adapter;
    final FriendShip friendShip;
    /**
     * The position captured at bind time, not the holder's current position.
     */
    final int position;

    CommentItemClickListener(CommentAdapter adapter, FriendShip friendShip, int position) {
        this.adapter = adapter;
        this.friendShip = friendShip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onAcceptRequest(friendShip, position);
        }
    }
}
