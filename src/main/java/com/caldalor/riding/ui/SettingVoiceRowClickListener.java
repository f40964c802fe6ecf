/*
 * On a tap of the voice row, flips that switch in the activity, then stores the state read back
 * from the switch as the voice setting.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第一行点击监听
 */
class SettingVoiceRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingVoiceRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.voiceSwitch.setChecked(!activity.voiceSwitch.isChecked());
    RidingApplication.getInstance().setVoiceEnabled(activity.voiceSwitch.isChecked());
  }
}
