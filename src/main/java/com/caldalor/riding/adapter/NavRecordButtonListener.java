/*
 * Click handler for a record row's action view. It passes the bound FileInfo and the holder's
 * actionView to onNavRecordButtonClick, so the receiver gets the view that was tapped. With no
 * listener it does nothing.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

class NavRecordButtonListener implements View.OnClickListener {

  final NavRecordAdapter adapter;
  final FileInfo record;
  final NavRecordViewHolder holder;

  NavRecordButtonListener(NavRecordAdapter adapter, FileInfo record, NavRecordViewHolder holder) {
    this.adapter = adapter;
    this.record = record;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onNavRecordButtonClick(record,holder.actionView);
    }
  }
}
