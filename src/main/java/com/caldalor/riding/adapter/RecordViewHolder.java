/*
 * Caches the status icon, name, date and "more" views of a record row. RecordAdapter puts a
 * RecordInfo's title in the name view and its content in the date view, and attaches the action
 * listener to the more view.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHoler
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {

  public ImageView thumbView;
  public TextView titleView;
  public TextView subtitleView;

  public ImageView actionView;

  /**
   * The ids match activity_record_item, which RecordAdapter inflates.
   */
  RecordViewHolder(View itemView) {
    super(itemView);
    thumbView = (ImageView) itemView.findViewById(R.id.status);
    titleView = (TextView) itemView.findViewById(R.id.name);
    subtitleView = (TextView) itemView.findViewById(R.id.date);
    actionView = (ImageView) itemView.findViewById(R.id.more);

  }
}
