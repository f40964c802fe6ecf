/*
 * Common base for the app's AppCompat screens: onCreate forces an overflow menu, the toolbar Up
 * button finishes the activity, and pause and resume are reported to two analytics agents.
 * Subclasses share one progress dialog field through showProgressDialog, showProgressMessage and
 * dismissProgress, which onDestroy also calls. Login helpers are offered too, and the login
 * dialog's listener routes back to startLoginActivity.
 */
package com.caldalor.riding.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import com.avos.avoscloud.AVAnalytics;
import com.caldalor.riding.R;
import com.caldalor.riding.ui.fragment.LoginDialogFragment;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
  /**
   * Holds only the most recently shown dialog; each show call replaces it, so dismissProgress
   * reaches only that latest one.
   */
  protected ProgressDialog progressDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    forceOverflowMenu();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The Up button (android.R.id.home) closes this screen rather than navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    AVAnalytics.onPause(this);
    com.umeng.analytics.MobclickAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    AVAnalytics.onResume(this);
    com.umeng.analytics.MobclickAgent.onResume(this);
  }

  @Override protected void onDestroy() {
    // Dismissed before super so a dialog still showing is not left attached to a destroyed
    // activity's window.
    dismissProgress();
    super.onDestroy();
  }

  protected void showProgressDialog(int resId) {
    String message = getString(resId);
    showProgressMessage(message);
  }

  protected void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  protected void showProgressMessage(String message) {
    // Skipped while the activity is finishing; progressDialog then keeps whatever it held before.
    if (!isFinishing()) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage(message);
      progressDialog.show();
    }
  }

  protected void setupToolbar() {
    // Call after setContentView with a layout that contains R.id.toolbar, otherwise findViewById
    // returns null here.
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    toolbar.getBackground().setAlpha(255);
  }

  void startLoginActivity() {
    startActivity(new Intent(this, LoginActivity.class));
  }

  /**
   * 显示登录对话框
   */
  void showLoginDialog() {
    LoginDialogFragment dialog = LoginDialogFragment.newInstance();
    dialog.show(getSupportFragmentManager(), "login_dialog");
    dialog.setLoginPromptListener(new LoginDialogListener(this));
  }

  /**
   * 强制创建右上角的overflow菜单.
   */
  private void forceOverflowMenu() {
    try {
      ViewConfiguration config = ViewConfiguration.get(this);
      // Sets the hidden field sHasPermanentMenuKey to false by reflection; any failure, such as
      // the field not existing, is swallowed and the default menu behaviour stays.
      Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
      if (menuKeyField != null) {
        menuKeyField.setAccessible(true);
        menuKeyField.setBoolean(config, false);
      }
    } catch (Exception e) {
      // ignored
    }
  }
}
