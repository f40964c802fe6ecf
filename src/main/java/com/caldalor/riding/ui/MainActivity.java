/*
 * Hosts the app's sections under a toolbar and navigation drawer. On its first creation in a
 * process, it either sends a signed-out user to login or opens the chat session. It rebinds the
 * ride logger when a track is unfinished. Drawer choices arrive through selectItem. Ride start and
 * naming arrive through the track listener methods, which insert the track row and start and bind
 * GPSLogger, or broadcast the stop and unbind.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.service.GPSLogger;
import com.caldalor.riding.ui.fragment.ConversationListFragment;
import com.caldalor.riding.ui.fragment.FindFragment;
import com.caldalor.riding.ui.fragment.MeFragment;
import com.caldalor.riding.ui.fragment.NavigationListener;
import com.caldalor.riding.ui.fragment.RidingMapFragment;
import com.caldalor.riding.ui.fragment.TrackStateListener;

/**
 * 主页面: the drawer picks the section shown in the content frame or opens a screen; rides are
 * recorded by the bound GPSLogger service.
 */
public class MainActivity extends BaseActivity implements NavigationListener, TrackStateListener {

  Toolbar toolbar;
  CharSequence title;
  CharSequence drawerTitle;
  /**
   * Cleared together with bound in unbindTracking.
   */
  GPSLogger trackService;
  private DrawerLayout drawerLayout;
  private MainDrawerToggle drawerToggle;
  private final TrackingServiceConnection connection = new TrackingServiceConnection(this);
  /**
   * True only while a successful bindService has not been undone, so unbindService is never called
   * without a binding.
   */
  private boolean bound;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    title = getTitle();
    drawerTitle = getString(R.string.app_name);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
    drawerLayout.setDrawerListener(drawerToggle);

    // 每次启动只提示一次登录
    RidingApplication app = RidingApplication.getInstance();
    // The flag lives on the application object, so another MainActivity in the same process does
    // not prompt again.
    if (!app.isLoginChecked()) {
      app.setLoginChecked(true);
      // A skipped login leaves the user signed out with no prompt; a signed-in user gets the chat
      // session opened.
      if (AVUser.getCurrentUser() == null && !app.isSkipLogin()) {
        startLoginActivity();
      } else if (AVUser.getCurrentUser() != null) {
        ChatHelper.openSession();
      }
    }
    // 有未结束的轨迹时继续记录
    if (app.getTrackId() != -1) {
      bindTracking();
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Run after restore so the drawer indicator matches whether the drawer was left open.
    drawerToggle.syncState();
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toggle takes the home button to open or close the drawer before any other handling.
    return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    unbindTracking();
    super.onDestroy();
  }

  private void showSection(Fragment fragment, int titleRes) {
    // replace drops whichever section was in the frame.
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    title = getString(titleRes);
    toolbar.setTitle(title);
  }

  @Override public void selectItem(int itemId) {
    drawerLayout.closeDrawers();
    switch (itemId) {
      case 1:
        startActivity(new Intent(this, SettingActivity.class));
        break;
      case 2:
        startActivity(new Intent(this, OfflineMapActivity.class));
        break;
      case 3:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      case 4:
        startActivity(new Intent(this, FeedbackActivity.class));
        break;
      case 5:
      // Three drawer ids all lead to the same section.
      case 9:
      case 10:
        showSection(new MeFragment(), R.string.title_me);
        break;
      case 6:
        showSection(new ConversationListFragment(), R.string.title_message);
        break;
      case 7:
        showSection(new FindFragment(), R.string.title_find);
        break;
      case 8:
        showSection(new RidingMapFragment(), R.string.title_riding);
        break;
      case 11:
        startLoginActivity();
        break;
      case 12:
        new AlertDialog.Builder(this).setTitle(R.string.dialog_logout_title)
            .setMessage(R.string.dialog_logout_message)
            .setPositiveButton(R.string.ok, new LogoutConfirmListener(new LogoutAction(this)))
            .setNegativeButton(R.string.cancel, null).show();
        break;
    }
  }

  @Override public void onTrackStarted() {
    // A new active track row, stamped with the current time, is stored before the logger is bound.
    new TrackValues().setActive(1).setStartDate(System.currentTimeMillis()).insert(getContentResolver());
    bindTracking();
  }

  @Override public void onTrackNamed(String name) {
    // Only receivers registered with LocalBroadcastManager in this process get the stop request;
    // the name travels in the track_name extra.
    Intent intent = new Intent("com.caldalor.riding.intent.STOP_TRACKING");
    intent.putExtra("track_name", name);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    unbindTracking();
  }

  private void bindTracking() {
    Intent intent = new Intent(this, GPSLogger.class);
    // Starting as well as binding keeps the service running after unbinding, until it is stopped.
    startService(intent);
    // bindService returns false when the bind fails, and then no unbind is attempted later.
    bound = bindService(intent, connection, BIND_AUTO_CREATE);
  }

  private void unbindTracking() {
    if (bound) {
      unbindService(connection);
      bound = false;
      trackService = null;
    }
  }
}
