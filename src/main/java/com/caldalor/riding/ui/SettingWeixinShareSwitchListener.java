/*
 * On each click, stores the Weixin share switch's current checked state in the RidingApplication
 * singleton, so the setting follows the switch.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第三个开关选中状态监听
 */
class SettingWeixinShareSwitchListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingWeixinShareSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    RidingApplication.getInstance().setWeixinShareEnabled(activity.weixinShareSwitch.isChecked());
  }
}
