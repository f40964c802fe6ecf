/*
 * Lists the locally stored tracks read through a loader, one row per track, and opens a shared
 * options popup for the row whose button is tapped.
 */
package com.caldalor.riding.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.caldalor.riding.R;
import com.caldalor.riding.adapter.NavRecordAdapter;
import com.caldalor.riding.adapter.OnNavRecordActionListener;
import com.caldalor.riding.bean.FileInfo;
import com.caldalor.riding.provider.track.TrackCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航: the local rides as navigation items, with the same popup as the ride list.
 */
public class NavActivity extends BaseRecordActivity
    implements OnNavRecordActionListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTrackList(R.layout.activity_nav);
    // Loader 0, with this activity as callbacks, delivers the rows to onLoadFinished.
    getSupportLoaderManager().initLoader(0, null, this);
  }

  // uploaded is 1 for a ride on the server.
  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    List<FileInfo> items = new ArrayList<FileInfo>();
    TrackCursor cursor = new TrackCursor(data);
    // Rewinding first means every row is read even if the cursor was walked before.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      FileInfo item = new FileInfo();
      item.name = cursor.getName();
      // HH gives a 24-hour clock.
      item.date = DateFormat.format("yyyy-MM-dd HH:mm", cursor.getStartDate()).toString();
      item.trackId = cursor.getId();
      item.uploaded = TextUtils.isEmpty(cursor.getObjectId()) ? 0 : 1;
      items.add(item);
    }
    // A new adapter replaces the list on every load.
    recyclerView.setAdapter(new NavRecordAdapter(items, this));
  }

  @Override public void onNavRecordClick(FileInfo item) {
  }

  @Override public void onNavRecordButtonClick(FileInfo item, View button) {
    // One popup serves all rows; its anchor and listener are replaced on each tap so that it acts
    // on this item.
    optionsPopup.setAnchorView(button);
    optionsPopup.setOnItemClickListener(new NavItemClickListener(this, item));
    optionsPopup.show();
  }
}
