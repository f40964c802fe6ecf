package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第四行点击监听
 */
class SettingFourthRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingFourthRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.fourthSwitch.setChecked(!activity.fourthSwitch.isChecked());
    RidingApplication.getInstance().setTxShareEnabled(activity.fourthSwitch.isChecked());
  }
}
