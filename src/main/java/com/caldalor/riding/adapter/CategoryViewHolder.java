package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHoler
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {

  public ImageView thumbView;
  public TextView titleView;
  public TextView subtitleView;

  public ImageView actionView;

  /**
   * The ids must exist in view_item_category; a missing id leaves the field null and binding then
   * throws.
   */
  CategoryViewHolder(View itemView) {
    super(itemView);
    thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
    titleView = (TextView) itemView.findViewById(R.id.tv_title);
    subtitleView = (TextView) itemView.findViewById(R.id.tv_description);
    actionView = (ImageView) itemView.findViewById(R.id.iv_action);

  }
}
