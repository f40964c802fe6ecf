/*
 * Shows four settings read from the RidingApplication singleton, each as a SwitchCompat inside a
 * row. Every switch and every row gets its own listener built with the activity; a row listener
 * reaches its switch through the package-private fields, flips it and writes the new state back to
 * RidingApplication. The switches start checked as the stored values say, so the screen opens in
 * step with what is saved.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;

/**
 * 设置: voice prompts and the three share targets, one row with a switch each; a tap on the row or
 * on the switch saves the switch.
 */
public class SettingActivity extends BaseActivity {
  SwitchCompat voiceSwitch;
  SwitchCompat sinaShareSwitch;
  SwitchCompat weixinShareSwitch;
  SwitchCompat txShareSwitch;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    setupToolbar();

    // One instance supplies all four starting values.
    RidingApplication app = RidingApplication.getInstance();
    voiceSwitch = (SwitchCompat) findViewById(R.id.setting_voice);
    voiceSwitch.setChecked(app.isVoiceEnabled());
    // A click on the switch goes to SettingVoiceSwitchListener and a click elsewhere in the row to
    // SettingVoiceRowClickListener; the other three settings get the same pair.
    voiceSwitch.setOnClickListener(new SettingVoiceSwitchListener(this));
    findViewById(R.id.voice_layout).setOnClickListener(new SettingVoiceRowClickListener(this));
    sinaShareSwitch = (SwitchCompat) findViewById(R.id.setting_share_sina);
    sinaShareSwitch.setChecked(app.isSinaShareEnabled());
    sinaShareSwitch.setOnClickListener(new SettingSinaShareSwitchListener(this));
    findViewById(R.id.share_sina_layout).setOnClickListener(new SettingSinaShareRowClickListener(this));
    weixinShareSwitch = (SwitchCompat) findViewById(R.id.setting_share_weixin);
    weixinShareSwitch.setChecked(app.isWeixinShareEnabled());
    weixinShareSwitch.setOnClickListener(new SettingWeixinShareSwitchListener(this));
    findViewById(R.id.share_weixin_layout).setOnClickListener(new SettingWeixinShareRowClickListener(this));
    txShareSwitch = (SwitchCompat) findViewById(R.id.setting_share_tx);
    txShareSwitch.setChecked(app.isTxShareEnabled());
    txShareSwitch.setOnClickListener(new SettingTxShareSwitchListener(this));
    findViewById(R.id.share_tx_layout).setOnClickListener(new SettingTxShareRowClickListener(this));
  }
}
