package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

/**
 * Sends a click on a whole row to the adapter's listener with the FileInfo bound at that time.
 */
class CategoryClickListener implements View.OnClickListener {

  final CategoryAdapter adapter;
  final FileInfo category;

  CategoryClickListener(CategoryAdapter adapter, FileInfo category) {
    this.adapter = adapter;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      adapter.listener.onCategoryClick(category);
    }
  }
}
