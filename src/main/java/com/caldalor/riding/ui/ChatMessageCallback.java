/*
 * Message callback for ChatActivity that hides the progress indicator in every outcome: success
 * and receipt do only that, while failure first prints the stack trace and toasts the exception
 * message.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageCallback;
import com.caldalor.riding.util.AppUtils;

class ChatMessageCallback implements MessageCallback {
    final ChatActivity activity;

    ChatMessageCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(Feed message) {
        this.activity.showProgress(false);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        AppUtils.showToast(e.getMessage());
        this.activity.showProgress(false);
    }

    @Override
    public void onReceived(Feed message) {
        this.activity.showProgress(false);
    }
}
