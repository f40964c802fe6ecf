package com.caldalor.riding.ui;

import android.text.Editable;
import com.caldalor.riding.util.SimpleTextWatcher;

/**
 * Keeps the contact typed in the contact box on the feedback thread.
 */
class ContactTextWatcher extends SimpleTextWatcher {
    final FeedbackActivity activity;

    ContactTextWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so the thread always holds the box's full current text.
        activity.thread.setContact(s.toString());
    }
}
