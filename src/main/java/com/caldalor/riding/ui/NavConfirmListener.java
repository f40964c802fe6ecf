/*
 * Ties a confirm dialog to the navigation activity; onConfirm takes no action.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.ui.fragment.ConfirmDialogCallback;

class NavConfirmListener implements ConfirmDialogCallback {
  final NavActivity activity;

  NavConfirmListener(NavActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
  }
}
