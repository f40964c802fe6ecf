package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

/**
 * Forwards a click on a whole record row to the adapter's listener, if there is one.
 */
class RecordClickListener implements View.OnClickListener {

  final RecordAdapter adapter;
  /**
   * The RecordInfo bound when this listener was created.
   */
  final RecordInfo record;

  RecordClickListener(RecordAdapter adapter, RecordInfo record) {
    this.adapter = adapter;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onRecordClick(record);
    }
  }
}
