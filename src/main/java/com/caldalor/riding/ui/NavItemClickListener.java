/*
 * Handles a choice in the navigation screen's options popup for one file entry, mapping the popup
 * position to rename, upload or delete of that entry's track.
 */
package com.caldalor.riding.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldalor.riding.bean.FileInfo;

class NavItemClickListener implements AdapterView.OnItemClickListener {
  final NavActivity activity;
  final FileInfo item;

  NavItemClickListener(NavActivity activity, FileInfo item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The popup closes before the action starts; positions other than 0 to 2 only close it.
    activity.optionsPopup.dismiss();
    switch (position) {
      case 0:
        activity.renameRecord(item.trackId);
        break;
      case 1:
        activity.uploadRecord(item.trackId);
        break;
      case 2:
        activity.deleteRecord(item.trackId);
        break;
    }
  }
}
