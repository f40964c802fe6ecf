/*
 * On each click, stores the Tx share switch's current checked state in the RidingApplication
 * singleton, so the setting follows the switch.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第四个开关选中状态监听
 */
class SettingTxShareSwitchListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingTxShareSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    RidingApplication.getInstance().setTxShareEnabled(activity.txShareSwitch.isChecked());
  }
}
