package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.ChatItem;

/**
 * an interface which provides click actions
 */
public interface OnBannerClickListener {
  /**
   * on banner click listener
   * @param banner: banner message
   */
  void onBannerClick(ChatItem banner);
}
