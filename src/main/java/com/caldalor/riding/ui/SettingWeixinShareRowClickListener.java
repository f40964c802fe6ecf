/*
 * On a tap of the Weixin share row, flips that switch in the activity, then stores the state read
 * back from the switch as the Weixin share setting.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第三行点击监听
 */
class SettingWeixinShareRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingWeixinShareRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.weixinShareSwitch.setChecked(!activity.weixinShareSwitch.isChecked());
    RidingApplication.getInstance().setWeixinShareEnabled(activity.weixinShareSwitch.isChecked());
  }
}
