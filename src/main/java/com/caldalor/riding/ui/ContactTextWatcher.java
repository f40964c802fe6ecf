package com.caldalor.riding.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the contact typed in the contact box on the feedback thread.
 */
class ContactTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    ContactTextWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.thread.setContact(s.toString());
    }
}
