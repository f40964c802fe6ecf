/*
 * Drawer toggle that switches the main activity's toolbar title between its normal title and its
 * drawer title as the drawer closes or opens.
 */
package com.caldalor.riding.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

// drawer开关回调
class MainDrawerToggle extends ActionBarDrawerToggle {
  final MainActivity activity;

  MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
      int closeDrawerContentDescRes) {
    super(hostActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.activity = activity;
  }

  // drawer关闭回调
  @Override
  public void onDrawerClosed(View view) {
    activity.toolbar.setTitle(activity.title);
    // Makes the activity rebuild its options menu, so menu items can differ between the open and
    // closed drawer states.
    activity.supportInvalidateOptionsMenu();
  }

  // drawer打开回调
  @Override
  public void onDrawerOpened(View drawerView) {
    activity.toolbar.setTitle(activity.drawerTitle);
    activity.supportInvalidateOptionsMenu();
  }
}
