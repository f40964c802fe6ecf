package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

/**
 * Callbacks for a record row tap and a tap on its action button.
 */
public interface OnRecordActionListener {

  void onRecordClick(RecordInfo fileInfo);

  /**
   * button is the row's action icon, the view that was tapped.
   */
  void onRecordButtonClick(RecordInfo record, View button);

}
