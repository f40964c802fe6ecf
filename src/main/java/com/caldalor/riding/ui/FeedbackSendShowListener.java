/*
 * Finishes the send button's slide-in started by FeedbackTextWatcher by making it visible at the
 * end. The animating flag is left to the hide listeners.
 */
package com.caldalor.riding.ui;

import android.view.View;
import android.view.animation.Animation;

class FeedbackSendShowListener implements Animation.AnimationListener{

    final FeedbackTextWatcher watcher;

    FeedbackSendShowListener(FeedbackTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        watcher.activity.sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
