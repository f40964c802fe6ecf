/*
 * Shows the local tracks through loader 0 and restarts it on each RecordUploadedEvent from the
 * EventBus. For a logged-in user, the server's Journey objects for that user are fetched and
 * handed to the find callback. syncRecords then inserts any journey not yet stored, matched by
 * objectId. Tapping a row opens the detail screen, and its button reuses the shared options popup.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.adapter.OnRecordActionListener;
import com.caldalor.riding.adapter.RecordAdapter;
import com.caldalor.riding.bean.Journey;
import com.caldalor.riding.bean.RecordInfo;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.RecordUploadedEvent;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 骑行记录: the local rides, each with a popup to rename, upload or delete it. The logged-in
 * user's rides on the server are synced in first.
 */
public class RecordActivity extends BaseRecordActivity
    implements OnRecordActionListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTrackList(R.layout.activity_record);
    // Registered here and unregistered in onDestroy, so events stop once the screen is gone.
    EventBus.getDefault().register(this);
    getSupportLoaderManager().initLoader(0, null, this);

    RiderUser user = AVUser.getCurrentUser(RiderUser.class);
    if (user != null) {
      AVObject.getQuery(Journey.class).whereEqualTo("user", user).findInBackground(new RecordsFindCallback(this));
    }
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public void onEvent(RecordUploadedEvent event) {
    // Restarting rather than reusing the loader forces a fresh query, so the uploaded flags
    // reflect the upload.
    getSupportLoaderManager().restartLoader(0, null, this);
  }

  // 服务器上还没有存到本地的记录写入轨迹表
  void syncRecords(List<Journey> journeys) {
    for (Journey journey : journeys) {
      // A local track with the same objectId means the journey is already stored.
      TrackCursor cursor = new TrackQuery().whereObjectId(journey.getObjectId()).queryAll(getContentResolver());
      boolean local = cursor.moveToFirst();
      // The cursor is closed before the continue, so it is released on both paths.
      cursor.close();
      if (local) {
        // Skipping keeps repeated syncs from adding duplicate rows.
        continue;
      }
      // Every stored copy carries the objectId, so it later lists as uploaded.
      TrackValues values = new TrackValues().setObjectId(journey.getObjectId()).setName(journey.getName())
          .setStartDate(journey.getStartDate()).setEndDate(journey.getEndDate())
          .setTotalTime(journey.getTotalTime()).setRestTime(journey.getRestTime())
          .setCalories(journey.getCalories()).setDistance(journey.getDistance())
          .setMaxAltitude(journey.getMaxAltitude()).setMinAltitude(journey.getMinAltitude())
          .setMaxSpeed(journey.getMaxSpeed()).setAvgSpeed(journey.getAvgSpeed());
      AVGeoPoint location = journey.getLocation();
      // Latitude and longitude are written only when the journey has a location; otherwise those
      // columns are not set.
      if (location != null) {
        values.setLocationLatitude(location.getLatitude()).setLocationLongitude(location.getLongitude());
      }
      values.insert(getContentResolver());
    }
  }

  // uploaded is 1 for a ride already on the server.
  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    List<RecordInfo> records = new ArrayList<RecordInfo>();
    TrackCursor cursor = new TrackCursor(data);
    // Rewinding first means every row is read even if the cursor was walked before.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      RecordInfo record = new RecordInfo();
      record.title = cursor.getName();
      record.content = DateFormat.format("yyyy-MM-dd HH:mm", cursor.getStartDate()).toString();
      record.trackId = cursor.getId();
      // A null objectId counts as empty and gives 0, as does an empty one.
      record.uploaded = TextUtils.isEmpty(cursor.getObjectId()) ? 0 : 1;
      records.add(record);
    }
    recyclerView.setAdapter(new RecordAdapter(records, this));
  }

  // 查看骑行详情
  @Override public void onRecordClick(RecordInfo record) {
    // The detail screen finds the track through the track_id extra.
    startActivity(new Intent(this, RecordDetailActivity.class).putExtra("track_id", record.trackId));
  }

  @Override public void onRecordButtonClick(RecordInfo record, View button) {
    // The one popup is re-anchored and given a listener bound to this record on each tap.
    optionsPopup.setAnchorView(button);
    optionsPopup.setOnItemClickListener(new RecordItemClickListener(this, record));
    optionsPopup.show();
  }
}
