package com.caldalor.riding.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the send-button slide-out and holds the activity's animating flag for as long as it runs.
 */
class FeedbackSendHideListener implements Animation.AnimationListener{

    final FeedbackTextWatcher watcher;

    FeedbackSendHideListener(FeedbackTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Blocks any new button swap from starting mid-animation.
        watcher.activity.animating.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        watcher.activity.animating.set(false);
        // The view stays visible during the animation, so it is hidden only after the animation
        // ends.
        watcher.activity.sendButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
