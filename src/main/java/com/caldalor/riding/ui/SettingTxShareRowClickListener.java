/*
 * On a tap of the Tx share row, flips that switch in the activity, then stores the state read back
 * from the switch as the Tx share setting.
 */
package com.caldalor.riding.ui;

import android.view.View;

import com.caldalor.riding.RidingApplication;

/**
 * 第四行点击监听
 */
class SettingTxShareRowClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingTxShareRowClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.txShareSwitch.setChecked(!activity.txShareSwitch.isChecked());
    RidingApplication.getInstance().setTxShareEnabled(activity.txShareSwitch.isChecked());
  }
}
