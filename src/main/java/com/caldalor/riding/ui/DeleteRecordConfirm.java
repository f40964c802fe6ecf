/*
 * Runs when the user confirms deleting a ride. It removes the server copy if there is one, then
 * the local track row and its points.
 */
package com.caldalor.riding.ui;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.bean.Journey;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.ui.fragment.ConfirmDialogCallback;

class DeleteRecordConfirm implements ConfirmDialogCallback {
  final BaseRecordActivity activity;
  final long recordId;

  DeleteRecordConfirm(BaseRecordActivity activity, long recordId) {
    this.activity = activity;
    this.recordId = recordId;
  }

  @Override
  public void onConfirm() {
    TrackCursor cursor = new TrackQuery().whereId(new long[]{recordId}).queryAll(activity.getContentResolver());
    if (cursor.moveToFirst()) {
      String objectId = cursor.getObjectId();
      AVUser user = AVUser.getCurrentUser();
      // The remote delete is tried only when the row has a server object id and someone is signed
      // in; otherwise only local data is removed.
      if (!TextUtils.isEmpty(objectId) && user != null) {
        try {
          Journey journey = Journey.createWithoutData(Journey.class, objectId);
          // Runs in the background and is not awaited, so the local rows are removed whether or
          // not the server delete succeeds.
          journey.deleteInBackground();
        } catch (AVException e) {
          e.printStackTrace();
        }
      }
    }
    cursor.close();
    // Local removal runs even if no row was found; the points are matched by track id rather than
    // by their own ids.
    new TrackQuery().whereId(new long[]{recordId}).delete(activity.getContentResolver());
    new TrackPointQuery().whereTrackId(new long[]{recordId}).delete(activity.getContentResolver());
  }
}
