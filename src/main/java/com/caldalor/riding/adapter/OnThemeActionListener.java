package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.RecordInfo;

/**
 * Callbacks for a theme row tap and a tap on its action button.
 */
public interface OnThemeActionListener {

  void onThemeClick(RecordInfo fileInfo);

  void onThemeButtonClick(RecordInfo category, View button);

}
