/*
 * Map screenshot listener that writes the captured bitmap to the filePath given at construction,
 * by calling ImageUtil.saveJpeg with 100 as its last argument.
 */
package com.caldalor.riding.ui;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.caldalor.riding.util.ImageUtil;

/**
 * 保存截图监听
 */
class ScreenShotSaveListener implements AMap.OnMapScreenShotListener {
  final RecordDetailActivity activity;
  final String filePath;

  ScreenShotSaveListener(RecordDetailActivity activity, String filePath) {
    this.activity = activity;
    this.filePath = filePath;
  }

  @Override public void onMapScreenShot(Bitmap bitmap) {
    ImageUtil.saveJpeg(bitmap, filePath, 100);
  }
}
