package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第三行点击监听
 */
class SettingThirdRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingThirdRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.thirdSwitch.setChecked(!activity.thirdSwitch.isChecked());
    RidingApplication.getInstance().setWeixinShareEnabled(activity.thirdSwitch.isChecked());
  }
}
