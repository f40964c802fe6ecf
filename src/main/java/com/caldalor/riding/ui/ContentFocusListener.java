package com.caldalor.riding.ui;

import android.view.View;

/**
 * Moves the list to its end when the text box gains focus, so the latest comments stay in view.
 */
class ContentFocusListener implements View.OnFocusChangeListener {
    final FeedbackActivity activity;

    ContentFocusListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Acts only when focus is gained; losing focus leaves the list where it is.
        if (hasFocus) {
            activity.listView.setSelection(activity.listView.getAdapter().getCount());
        }
    }
}
