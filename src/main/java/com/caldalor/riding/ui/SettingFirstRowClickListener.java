package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第一行点击监听
 */
class SettingFirstRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingFirstRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.firstSwitch.setChecked(!activity.firstSwitch.isChecked());
    RidingApplication.getInstance().setVoiceEnabled(activity.firstSwitch.isChecked());
  }
}
