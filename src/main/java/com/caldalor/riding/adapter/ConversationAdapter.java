/*
 * Binds each ChatItem in the given list to a row inflated from fragment_message_item, showing the
 * rider's avatar through the shared ImageLoader, the nickname, the last message's notification
 * text and an unread badge. Each bind attaches a new ConversationClickListener that holds the item
 * and reads this adapter's listener field when the row is clicked. The list is held as given, so
 * changes to it show only after the caller notifies the adapter.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.ChatItem;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

/**
 * Adapter for the conversations: each row shows the rider, the last message and the unread count.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    /**
     * Held by reference: getItemCount and onBindViewHolder read it directly, so its size and order
     * are whatever the caller last left in it.
     */
    private List<ChatItem> items;

    /**
     * Package-private so the click listeners in this package can read it at click time; when it is
     * null, clicks are dropped.
     */
    OnConversationClickListener listener;

    public ConversationAdapter(List<ChatItem> items, OnConversationClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_message_item, parent, false);
        return new ConversationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        ChatItem item = items.get(position);
        // Every item must carry a user and a message, because both are dereferenced with no null
        // check.
        RiderUser user = item.getUser();
        ImageLoader.getInstance().displayImage(user.getProfileUrl(), holder.thumbView);
        holder.titleView.setText(user.getNickname());
        holder.subtitleView.setText(item.getMessage().getNotificationContent());
        // The count shows only while there are unread messages.
        holder.countView.setText(String.valueOf(item.getUnreadCount()));
        holder.countView.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // A new listener on each bind, so a recycled holder always reports the item now bound to
        // it and not an earlier one.
        holder.itemView.setOnClickListener(new ConversationClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
