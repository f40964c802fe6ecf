package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

/**
 * Forwards a click on the action icon, with that icon view, to the adapter's listener.
 */
class ThemeButtonListener implements View.OnClickListener {

  final ThemeAdapter adapter;
  final RecordInfo theme;
  final ThemeViewHolder holder;

  ThemeButtonListener(ThemeAdapter adapter, RecordInfo category, ThemeViewHolder holder) {
    this.adapter = adapter;
    this.theme = category;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onThemeButtonClick(theme,holder.actionView);
    }
  }
}
