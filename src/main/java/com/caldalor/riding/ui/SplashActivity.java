package com.caldalor.riding.ui;

import android.os.Bundle;
import android.os.Handler;

import com.caldalor.riding.R;

/**
 * 启动页: shows the app's name for a moment, then the main screen.
 */
public class SplashActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Handler() binds to the main looper here, and the runnable runs once after 1500 ms.
    new Handler().postDelayed(new SplashNavigateRunnable(this), 1500);
  }
}
