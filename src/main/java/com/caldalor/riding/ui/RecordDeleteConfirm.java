package com.caldalor.riding.ui;

import com.caldalor.riding.bean.RecordInfo;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.ui.fragment.ConfirmDialogCallback;

class RecordDeleteConfirm implements ConfirmDialogCallback {
  final RecordActivity activity;
  final RecordInfo record;

  RecordDeleteConfirm(RecordActivity activity, RecordInfo item) {
    this.activity = activity;
    this.record = item;
  }

  /**
   * The track row and its points are both deleted by the same track id; the server copy is
   * left as is.
   */
  @Override
  public void onConfirm() {
    new TrackQuery().whereId(new long[]{record.trackId}).delete(activity.getContentResolver());
    new TrackPointQuery().whereTrackId(new long[]{record.trackId}).delete(activity.getContentResolver());
  }
}
