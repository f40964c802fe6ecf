package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

/**
 * Forwards a click on a whole theme row to the adapter's listener, if there is one.
 */
class ThemeClickListener implements View.OnClickListener {

  final ThemeAdapter adapter;
  final RecordInfo theme;

  ThemeClickListener(ThemeAdapter adapter, RecordInfo category) {
    this.adapter = adapter;
    this.theme = category;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onThemeClick(theme);
    }
  }
}
