/*
 * Finishes the image button's slide-in started by FeedbackTextWatcher by making the button visible
 * at its end. Unlike the hide listeners, it leaves the animating flag untouched.
 */
package com.caldalor.riding.ui;

import android.view.View;
import android.view.animation.Animation;

class FeedbackImageShowListener implements Animation.AnimationListener{

    final FeedbackTextWatcher watcher;

    FeedbackImageShowListener(FeedbackTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        watcher.activity.pickImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
