/*
 * Holds the avatar image and nickname text view of a user row. The nickname view is found under
 * the me_username id, and a missing id leaves its field null.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHoler
 */
public final class UserViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;

    /**
     * Ids must exist in fragment_friend_item.
     */
    UserViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.me_username);
    }
}
