/*
 * On each click, stores the voice switch's current checked state in the RidingApplication
 * singleton, so the setting follows the switch.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第一个开关选中状态监听
 */
class SettingVoiceSwitchListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingVoiceSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    RidingApplication.getInstance().setVoiceEnabled(activity.voiceSwitch.isChecked());
  }
}
