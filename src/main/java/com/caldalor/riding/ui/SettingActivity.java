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
  SwitchCompat firstSwitch;
  SwitchCompat secondSwitch;
  SwitchCompat thirdSwitch;
  SwitchCompat fourthSwitch;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    setupToolbar();

    RidingApplication app = RidingApplication.getInstance();
    firstSwitch = (SwitchCompat) findViewById(R.id.setting_voice);
    firstSwitch.setChecked(app.isVoiceEnabled());
    firstSwitch.setOnClickListener(new SettingFirstSwitchListener(this));
    findViewById(R.id.voice_layout).setOnClickListener(new SettingFirstRowClickListener(this));
    secondSwitch = (SwitchCompat) findViewById(R.id.setting_share_sina);
    secondSwitch.setChecked(app.isSinaShareEnabled());
    secondSwitch.setOnClickListener(new SettingSecondSwitchListener(this));
    findViewById(R.id.share_sina_layout).setOnClickListener(new SettingSecondRowClickListener(this));
    thirdSwitch = (SwitchCompat) findViewById(R.id.setting_share_weixin);
    thirdSwitch.setChecked(app.isWeixinShareEnabled());
    thirdSwitch.setOnClickListener(new SettingThirdSwitchListener(this));
    findViewById(R.id.share_weixin_layout).setOnClickListener(new SettingThirdRowClickListener(this));
    fourthSwitch = (SwitchCompat) findViewById(R.id.setting_share_tx);
    fourthSwitch.setChecked(app.isTxShareEnabled());
    fourthSwitch.setOnClickListener(new SettingFourthSwitchListener(this));
    findViewById(R.id.share_tx_layout).setOnClickListener(new SettingFourthRowClickListener(this));
  }
}
