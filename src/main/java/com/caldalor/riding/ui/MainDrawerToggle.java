package com.caldalor.riding.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

// drawer开关回调
class MainDrawerToggle extends ActionBarDrawerToggle {
  final MainActivity activity;

  MainDrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerLayout, int i, int i2) {
    super(activity1, drawerLayout, i, i2);
    this.activity = activity;
  }

  // drawer关闭回调
  @Override
  public void onDrawerClosed(View view) {
    activity.toolbar.setTitle(activity.title);
    activity.supportInvalidateOptionsMenu();
  }

  // drawer打开回调
  @Override
  public void onDrawerOpened(View drawerView) {
    activity.toolbar.setTitle(activity.drawerTitle);
    activity.supportInvalidateOptionsMenu();
  }
}
