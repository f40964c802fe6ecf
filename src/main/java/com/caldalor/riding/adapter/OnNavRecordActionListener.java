package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

/**
 * Callbacks for a record row: a tap on the row and a tap on its action button.
 */
public interface OnNavRecordActionListener {

  void onNavRecordClick(FileInfo fileInfo);

  /**
   * button is the row's action icon, for anchoring UI to it.
   */
  void onNavRecordButtonClick(FileInfo record, View button);

}
