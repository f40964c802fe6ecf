/*
 * On each click, stores the Sina share switch's current checked state in the RidingApplication
 * singleton, so the setting follows the switch.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第二个开关选中状态监听
 */
class SettingSinaShareSwitchListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingSinaShareSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    RidingApplication.getInstance().setSinaShareEnabled(activity.sinaShareSwitch.isChecked());
  }
}
