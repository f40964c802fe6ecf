/*
 * Whole-row click handler that passes its bound FileInfo to onNavRecordClick. It reads the
 * listener at click time and does nothing when it is null.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

class NavRecordClickListener implements View.OnClickListener {

  final NavRecordAdapter adapter;
  final FileInfo record;

  NavRecordClickListener(NavRecordAdapter adapter, FileInfo record) {
    this.adapter = adapter;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onNavRecordClick(record);
    }
  }
}
