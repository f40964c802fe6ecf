package com.caldalor.riding.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the image-button slide-out and holds the animating flag for as long as it runs.
 */
class FeedbackImageHideListener implements Animation.AnimationListener{

    final FeedbackTextWatcher watcher;

    FeedbackImageHideListener(FeedbackTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at the start and cleared at the end, so the flag is true for the whole slide-out.
        watcher.activity.animating.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden only at the end so the slide-out stays visible while it runs.
        watcher.activity.pickImageButton.setVisibility(View.INVISIBLE);
        watcher.activity.animating.set(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
