/*
 * Text-input callback for renaming on the navigation screen; the entered text is not used.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.ui.fragment.TextInputListener;

class NavRenameListener implements TextInputListener {
  final NavActivity activity;

  NavRenameListener(NavActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextInput(String text) {
  }
}
