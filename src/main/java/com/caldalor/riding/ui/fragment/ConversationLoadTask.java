/*
 * Fetches the conversation list for ConversationListFragment and, when done, shows either the list
 * with a new adapter or the empty view.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Context;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.caldalor.riding.adapter.ConversationAdapter;
import com.caldalor.riding.bean.ChatItem;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.util.BaseProgressTask;

import java.util.List;

class ConversationLoadTask extends BaseProgressTask {
    private List<ChatItem> conversations;
    final ConversationListFragment fragment;

    ConversationLoadTask(ConversationListFragment conversationListFragment, Context context, boolean displayProgress) {
        super(context, displayProgress);
        this.fragment = conversationListFragment;
    }

    @Override
    protected void doWork() throws AVException {
        this.conversations = ChatHelper.loadConversations();
    }

    @Override
    protected void onComplete(Exception e) {
        // Null covers a failed doWork that never assigned the list; the exception itself is not
        // checked, so errors and empty results both show the empty view.
        if (this.conversations == null || this.conversations.isEmpty()) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
            this.fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.fragment.emptyView.setVisibility(View.GONE);
        this.fragment.recyclerView.setVisibility(View.VISIBLE);
        this.fragment.recyclerView.setAdapter(new ConversationAdapter(this.conversations, this.fragment));
    }
}
