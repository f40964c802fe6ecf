/*
 * Uploads one locally stored track as a Journey in the background: doInBackground reads the row by
 * recordId, saves its KML as a file, then the Journey, then adds its time and distance to the
 * user's totals. onPreExecute shows a progress dialog, and onPostExecute hands the resulting
 * object id to handleUploadResult, which writes it back into the local row and posts
 * RecordUploadedEvent, or toasts a failure.
 */
package com.caldalor.riding.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.caldalor.riding.bean.Journey;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.RecordUploadedEvent;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.util.AppUtils;

/**
 * 上传记录详情任务 - Asynctask
 */
class UploadRecordTask extends AsyncTask<Void, Long, String> {
  final BaseRecordActivity activity;
  private final RiderUser user;
  private final long recordId;
  /**
   * Built from the context argument, not from activity, and shown only from onPreExecute until
   * handleUploadResult.
   */
  private final ProgressDialog progressDialog;

  public UploadRecordTask(BaseRecordActivity activity, Context context, RiderUser user,
      long recordId) {
    this.activity = activity;
    this.user = user;
    this.recordId = recordId;
    progressDialog = new ProgressDialog(context);

  }

  @Override protected String doInBackground(Void... params) {
    Journey journey = new Journey();
    TrackCursor cursor = new TrackQuery().whereId(new long[]{recordId}).queryAll(activity.getContentResolver());
    // If no row matches, nothing is uploaded and the id of the fresh, unsaved Journey is returned.
    if (cursor.moveToFirst()) {
      journey.setName(cursor.getName());
      journey.setRestTime(cursor.getRestTime());
      long totalTime = cursor.getTotalTime();
      journey.setTotalTime(totalTime);
      journey.setStartDate(cursor.getStartDate());
      journey.setEndDate(cursor.getEndDate());
      journey.setUser(user);
      Double latitude = cursor.getLocationLatitude();
      Double longitude = cursor.getLocationLongitude();

      // Location is optional and is set only when both coordinates are non-null.
      if (latitude != null && longitude != null) {
        AVGeoPoint point = new AVGeoPoint(latitude, longitude);
        journey.setLocation(point);
      }
      journey.setCalories(cursor.getCalories());
      double distance = cursor.getDistance();
      journey.setDistance(distance);

      journey.setMapType(1);
      journey.setMaxAltitude(cursor.getMaxAltitude());
      journey.setMinAltitude(cursor.getMinAltitude());

      journey.setMaxSpeed(cursor.getMaxSpeed());
      journey.setAvgSpeed(cursor.getAvgSpeed());

      String kml = cursor.getKml();
      try {
        // The KML file is saved first so the Journey can reference it, and the user totals change
        // only after the Journey has saved.
        AVFile kmlFile = AVFile.withAbsoluteLocalPath("routes.kml", kml);
        kmlFile.save();
        journey.setKml(kmlFile);
        journey.save();
        user.setFetchWhenSave(true);
        // Running totals: stored time 3600 plus a totalTime of 1800 gives 5400; distance is summed
        // the same way.
        user.setTime(totalTime + user.getTime());
        user.setDistance(distance + user.getDistance());
        user.save();
      } catch (Exception e) {
        // A failure in any of the three saves returns null, which handleUploadResult reports as a
        // failed upload; saves that already succeeded are not undone.
        cursor.close();
        return null;
      }
    }
    cursor.close();
    return journey.getObjectId();
  }

  protected void handleUploadResult(String result) {
    super.onPostExecute(result);
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    // isEmpty covers both the null from a failed save and an empty id.
    if (!TextUtils.isEmpty(result)) {
      TrackValues values = new TrackValues();
      values.setObjectId(result);
      values.update(activity.getContentResolver(), new TrackQuery().whereId(new long[]{recordId}));
      AppUtils.showToast(activity, "上传成功");
      de.greenrobot.event.EventBus.getDefault().post(new RecordUploadedEvent());
    } else {
      AppUtils.showToast(activity, "上传失败,请稍后再试");
    }
  }

  @Override protected void onPostExecute(String result) {
    handleUploadResult(result);
  }

  @Override protected void onPreExecute() {
    progressDialog.setMessage("正在上传骑行记录，请稍候...");
    progressDialog.show();
  }
}
