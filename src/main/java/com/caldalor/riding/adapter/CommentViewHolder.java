package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * A friend request row: the requester's avatar and name, the message, the accept button and a
 * badge.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView messageView;
    /**
     * Kept as plain Views because only visibility and clicks are needed.
     */
    public View actionView;
    public View badgeView;

    /**
     * Ids must exist in fragment_friend_new_item.
     */
    CommentViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.me_username);
        messageView = (TextView) itemView.findViewById(R.id.message);
        // The accept and badge views use the status_agree and status_waiting ids; renaming either
        // in the layout leaves the field null.
        actionView = itemView.findViewById(R.id.status_agree);
        badgeView = itemView.findViewById(R.id.status_waiting);
    }
}
