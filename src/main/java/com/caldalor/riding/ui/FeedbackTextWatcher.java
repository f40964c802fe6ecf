/*
 * Swaps the feedback screen's send button and pick-image button as the input text changes. Each
 * swap runs a slide-and-fade out on the leaving button and a slide-and-fade in on the arriving
 * one, and listener classes set the final visibility when those animations end. A swap starts only
 * when the activity's animating flag is clear and the arriving button is INVISIBLE. Only the hide
 * listeners set that flag, from the start to the end of the leaving animation, so keystrokes
 * during a swap or while the right button already shows start nothing. For example, typing "a"
 * into an empty field takes the second branch once, and a second letter changes nothing.
 */
package com.caldalor.riding.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.avos.avoscloud.AVUtils;

class FeedbackTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // blank input shows the image button, any text shows the send button
        if (AVUtils.isBlankString(s.toString()) && !activity.animating.get() && activity.pickImageButton.getVisibility() == View.INVISIBLE) {

            // Slides the send button 100 px down while fading it to 20%; FeedbackSendHideListener
            // hides it when this ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 100);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(activity, android.R.interpolator.decelerate_cubic);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300);
            animationSet.setRepeatMode(Animation.REVERSE);

            animationSet.setAnimationListener(new FeedbackSendHideListener(this));
            activity.sendButton.startAnimation(animationSet);

            // Made visible before its slide-in starts so the animation is drawn. The leaving send
            // button stays visible until its hide listener runs, so both buttons show during the
            // swap.
            activity.pickImageButton.setVisibility(View.VISIBLE);

            // The image button enters from 50 px above its place, fading from 20% to full opacity
            // over 250 ms, which is shorter than the 300 ms exit.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, -50, 0);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.2f, 1.0f);
            AnimationSet animationSet1 = new AnimationSet(true);
            animationSet1.setInterpolator(activity, android.R.interpolator.accelerate_decelerate);
            animationSet1.addAnimation(translateAnimation1);
            animationSet1.addAnimation(alphaAnimation1);
            animationSet1.setDuration(250);
            animationSet1.setRepeatMode(Animation.REVERSE);

            animationSet1.setAnimationListener(new FeedbackImageShowListener(this));
            activity.pickImageButton.startAnimation(animationSet1);

        } else if (!AVUtils.isBlankString(s.toString()) && !activity.animating.get() && activity.sendButton.getVisibility() == View.INVISIBLE) {

            // Slides the image button 100 px up while fading; FeedbackImageHideListener hides it
            // when this ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(activity, android.R.interpolator.decelerate_cubic);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300);
            animationSet.setRepeatMode(Animation.REVERSE);

            animationSet.setAnimationListener(new FeedbackImageHideListener(this));
            activity.pickImageButton.startAnimation(animationSet);

            // Mirror of the blank branch: the send button is shown first so its entry is drawn,
            // while the image button is still sliding out.
            activity.sendButton.setVisibility(View.VISIBLE);

            // The send button enters from 50 px below its place, while the image button leaves
            // upward.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 50, 0);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.2f, 1.0f);
            AnimationSet animationSet1 = new AnimationSet(true);
            animationSet1.setInterpolator(activity, android.R.interpolator.accelerate_decelerate);
            animationSet1.addAnimation(translateAnimation1);
            animationSet1.addAnimation(alphaAnimation1);
            animationSet1.setDuration(250);
            animationSet1.setRepeatMode(Animation.REVERSE);

            animationSet1.setAnimationListener(new FeedbackSendShowListener(this));
            activity.sendButton.startAnimation(animationSet1);

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
