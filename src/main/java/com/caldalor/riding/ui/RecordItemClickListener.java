/*
 * Maps a choice in the record screen's options popup to rename, upload or delete for the one
 * record this listener was built for.
 */
package com.caldalor.riding.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldalor.riding.bean.RecordInfo;

// 点击重命名、上传、删除
class RecordItemClickListener implements AdapterView.OnItemClickListener {
  final RecordActivity activity;
  final RecordInfo record;

  RecordItemClickListener(RecordActivity activity, RecordInfo item) {
    this.activity = activity;
    this.record = item;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Dismissed first; any position outside 0 to 2 just closes the popup.
    activity.optionsPopup.dismiss();
    switch (position) {
      case 0: // 重命名
        activity.renameRecord(record.trackId);
        break;
      case 1: // 上传
        activity.uploadRecord(record.trackId);
        break;
      case 2: // 删除
        activity.deleteRecord(record.trackId);
        break;
    }
  }
}
