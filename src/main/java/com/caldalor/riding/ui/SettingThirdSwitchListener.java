package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第三个开关选中状态监听
 */
class SettingThirdSwitchListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingThirdSwitchListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    RidingApplication.getInstance().setWeixinShareEnabled(activity.thirdSwitch.isChecked());
  }
}
