/*
 * On a tap of the Sina share row, flips that switch in the activity, then stores the state read
 * back from the switch as the Sina share setting.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第二行点击监听
 */
class SettingSinaShareRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingSinaShareRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.sinaShareSwitch.setChecked(!activity.sinaShareSwitch.isChecked());
    RidingApplication.getInstance().setSinaShareEnabled(activity.sinaShareSwitch.isChecked());
  }
}
