package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.FileInfo;

/**
 * Sends a click on the row's action icon, together with that icon view, so the listener can anchor
 * something to it.
 */
class CategoryButtonListener implements View.OnClickListener {

  final CategoryAdapter adapter;
  final FileInfo category;
  final CategoryViewHolder holder;

  CategoryButtonListener(CategoryAdapter adapter, FileInfo category, CategoryViewHolder holder) {
    this.adapter = adapter;
    this.category = category;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if(adapter.listener != null){
      // The view passed on is the holder's actionView, which is the same view that received this
      // click.
      adapter.listener.onCategoryButtonClick(category,holder.actionView);
    }
  }
}
