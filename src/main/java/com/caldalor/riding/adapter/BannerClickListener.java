package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.ChatItem;

/**
 * Forwards a click on a banner to the owning adapter's listener, reading the listener at click
 * time so a later change is honoured.
 */
class BannerClickListener implements View.OnClickListener {

  final BannerAdapter owner;
  final ChatItem banner;

  BannerClickListener(BannerAdapter owner, ChatItem bannerMessage) {
    this.owner = owner;
    this.banner = bannerMessage;
  }

  @Override
  public void onClick(View v) {
    // A null listener makes the click a no-op.
    if (owner.listener != null) {
      owner.listener.onBannerClick(banner);
    }
  }
}
