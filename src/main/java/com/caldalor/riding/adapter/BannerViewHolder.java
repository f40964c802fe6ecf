package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHoler
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {

  public ImageView thumbView;
  public TextView titleView;
  public TextView subtitleView;

  /**
   * Views are looked up once here so binding does not repeat findViewById for each row.
   */
  BannerViewHolder(View itemView) {
    super(itemView);
    thumbView = (ImageView) itemView.findViewById(R.id.iv_avatar);
    titleView = (TextView) itemView.findViewById(R.id.tv_name);
    subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
  }
}
