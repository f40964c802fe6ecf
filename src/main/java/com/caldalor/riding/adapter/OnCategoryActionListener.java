package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

/**
 * Callbacks for a category row: a tap on the row and a tap on its action button.
 */
public interface OnCategoryActionListener {

  void onCategoryClick(FileInfo fileInfo);

  void onCategoryButtonClick(FileInfo category, View button);

}
