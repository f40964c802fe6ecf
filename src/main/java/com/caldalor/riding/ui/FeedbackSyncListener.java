/*
 * Redraws the feedback list after the thread fetches or sends comments. Both callbacks log and
 * notify the adapter without looking at the exception, so on a failed sync the list is simply
 * redrawn with the data it already holds.
 */
package com.caldalor.riding.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.LogUtil;
import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackThread;

import java.util.List;

class FeedbackSyncListener implements FeedbackThread.SyncCallback {
    final FeedbackActivity activity;

    FeedbackSyncListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onCommentsFetch(List<Comment> comments, AVException e) {
        LogUtil.avlog.d("fetch new comments");
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsSend(List<Comment> comments, AVException e) {
        LogUtil.avlog.d("send new comments");
        this.activity.adapter.notifyDataSetChanged();
    }
}
