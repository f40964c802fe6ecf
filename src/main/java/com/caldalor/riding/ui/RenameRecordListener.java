/*
 * Saves text from the rename dialog as the new name of one local track row.
 */
package com.caldalor.riding.ui;

import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.ui.fragment.TextInputListener;

class RenameRecordListener implements TextInputListener {
  final BaseRecordActivity activity;
  final long recordId;

  RenameRecordListener(BaseRecordActivity activity, long recordId) {
    this.activity = activity;
    this.recordId = recordId;
  }

  @Override
  public void onTextInput(String text) {
    TrackValues values = new TrackValues();
    values.setName(text);
    // The update is limited to the row with this id; only the local provider row changes, not any
    // server copy.
    values.update(activity.getContentResolver(), new TrackQuery().whereId(new long[]{recordId}));
  }
}
