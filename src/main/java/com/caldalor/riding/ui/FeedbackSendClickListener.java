/*
 * Sends the text typed on the feedback screen by adding it to the activity's feedback thread,
 * refreshing and scrolling the list, starting a sync with the activity's callback, and clearing
 * the input.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.avos.avoscloud.AVUtils;
import com.avos.avoscloud.feedback.Comment;

class FeedbackSendClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSendClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        String content = this.activity.contentEdit.getText().toString();
        // Empty or whitespace-only input is ignored, so nothing is added, synced or cleared.
        if (!AVUtils.isBlankString(content)) {
            this.activity.thread.add(new Comment(content));
            this.activity.adapter.notifyDataSetChanged();
            // Jumps and then smooth-scrolls to the end so the new comment is in view.
            this.activity.listView.setSelection(this.activity.listView.getAdapter().getCount());
            this.activity.listView.smoothScrollToPosition(this.activity.listView.getAdapter().getCount());
            this.activity.thread.sync(this.activity.syncCallback);
            this.activity.contentEdit.setText("");
        }
    }
}
