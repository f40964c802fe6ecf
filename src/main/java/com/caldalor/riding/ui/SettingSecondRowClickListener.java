package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第二行点击监听
 */
class SettingSecondRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingSecondRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.secondSwitch.setChecked(!activity.secondSwitch.isChecked());
    RidingApplication.getInstance().setSinaShareEnabled(activity.secondSwitch.isChecked());
  }
}
