/*
 * Click handler for a record row's action view. It hands the bound RecordInfo and the holder's
 * actionView to onRecordButtonClick, checking for a listener only when the click happens.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

class RecordButtonListener implements View.OnClickListener {

  final RecordAdapter adapter;
  final RecordInfo record;
  final RecordViewHolder holder;

  RecordButtonListener(RecordAdapter adapter, RecordInfo record, RecordViewHolder holder) {
    this.adapter = adapter;
    this.record = record;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onRecordButtonClick(record,holder.actionView);
    }
  }
}
