/*
 * Opens the system content picker, restricted to image MIME types, from the feedback screen.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.view.View;

/**
 * Picks an image to send; FeedbackActivity.onActivityResult takes it under request code 1.
 */
class PickImageClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    PickImageClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started through the activity so that the activity, not this listener, receives the
        // result.
        activity.startActivityForResult(intent, 1);
    }
}
