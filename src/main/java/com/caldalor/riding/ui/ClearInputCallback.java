/*
 * Runs the inherited message handling first, then empties the chat input box when a message is
 * received.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.bean.Feed;

class ClearInputCallback extends ChatMessageCallback {
    ClearInputCallback(ChatActivity chatActivity) {
        super(chatActivity);
    }

    @Override
    public void onReceived(Feed message) {
        super.onReceived(message);
        this.activity.inputEdit.setText("");
    }
}
