/*
 * Loads one page of chat messages between the activity's current user and its chat user, saves the
 * page through MessageStore and prefetches the users it refers to, then passes it to the activity.
 * doWork does the fetching and storing, and onComplete stops any pull-to-refresh and either shows
 * the page or reports failure.
 */
package com.caldalor.riding.ui;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.caldalor.riding.R;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.util.AppUtils;
import com.caldalor.riding.util.BaseProgressTask;
import com.caldalor.riding.util.SignUtil;

import java.util.List;

class ChatLoadTask extends BaseProgressTask {
    List<Feed> messages;
    /**
     * The default is always replaced by the constructor's initialLoad, which is handed to
     * showMessages unchanged.
     */
    boolean reload = true;
    final ChatActivity activity;

    ChatLoadTask(ChatActivity chatActivity, Context context, boolean displayProgress, boolean initialLoad) {
        super(context, displayProgress);
        this.activity = chatActivity;
        this.reload = initialLoad;
    }

    @Override
    protected void doWork() throws AVException {
        // The conversation key is the signed pair of both user ids; the offset and page size are
        // read from the activity when doWork runs, not when the task is built.
        this.messages = MessageStore.fetchMessages(this.activity.queryStart, SignUtil.sign(ChatHelper.getUserId(this.activity.currentUser), ChatHelper.getUserId(this.activity.chatUser)), this.activity.queryLimit);
        MessageStore.saveMessages(this.messages);
        ChatHelper.prefetchUsers(this.messages);
    }

    @Override
    protected void onComplete(Exception e) {
        // The refresh spinner is stopped before the error check, so it stops on success and on
        // failure alike.
        if (this.activity.refreshListView.getPullRefreshing()) {
            this.activity.refreshListView.stopRefresh();
        }
        if (e == null) {
            this.activity.showMessages(this.messages, this.reload);
            return;
        }
        // On error the list is left untouched and a toast is shown.
        AppUtils.showToast(R.string.failedToGetData);
    }
}
