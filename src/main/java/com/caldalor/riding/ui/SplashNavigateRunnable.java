/*
 * Runnable that opens MainActivity and then finishes SplashActivity, so Back from the main screen
 * does not return to the splash.
 */
package com.caldalor.riding.ui;

import android.content.Intent;

/**
 * 跳转任务
 */
class SplashNavigateRunnable implements Runnable {
  final SplashActivity activity;

  SplashNavigateRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.startActivity(new Intent(activity, MainActivity.class));
    activity.finish();
  }
}
