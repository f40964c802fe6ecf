package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.RiderUser;

/**
 * Called when a friend request row is accepted or its requester is tapped.
 */
public interface CommentListener {

    /**
     * position is the row index captured when the row was bound.
     */
    void onAcceptRequest(FriendShip friendShip, int position);

    /**
     * Receives the request's sender, not the receiving user.
     */
    void onFriendClick(RiderUser user);

}
