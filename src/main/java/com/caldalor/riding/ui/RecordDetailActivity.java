/*
 * Shows one saved ride, chosen by the long extra "track_id" (default -1), as text stats and as a
 * line on an AMap map. All loading happens in onCreate: the ride's row fills the stat views, then
 * the ride's points are drawn with start and end markers. The MapView must be handed each
 * lifecycle call, which the later overrides do, and the share menu saves a map screenshot to a new
 * path.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.caldalor.riding.R;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.util.DecimalFormatter;
import com.caldalor.riding.util.MarkerFactory;
import com.caldalor.riding.util.PathUtil;
import com.caldalor.riding.util.TrackCalculator;
import com.caldalor.riding.view.RidingItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 骑行详情: one ride's stats and its track on the map (extra "track_id"); the share menu saves a
 * screenshot of the map.
 */
public class RecordDetailActivity extends BaseActivity {

  private MapView mapView;
  AMap map;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_record_detail);
    setupToolbar();
    mapView = (MapView) findViewById(R.id.map);
    // MapView.onCreate runs before getMap so the map exists, and the saved state is passed on so
    // the view can restore itself.
    mapView.onCreate(savedInstanceState);
    map = mapView.getMap();
    long trackId = getIntent().getLongExtra("track_id", -1);

    TrackCursor track = new TrackQuery().whereId(trackId).queryAll(getContentResolver());
    // With no row for the id, none of the views below are filled and they keep what the layout
    // gives them.
    if (track.moveToFirst()) {
      // A ride whose end date is still null shows only its start time, with no dash after it.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      ((TextView) findViewById(R.id.name)).setText(track.getName());
      ((TextView) findViewById(R.id.start_end_time)).setText(format.format(track.getStartDate())
          + (track.getEndDate() == null ? "" : " - " + format.format(track.getEndDate())));
      setValue(R.id.riding_info_distance, TrackCalculator.formatDistance(track.getDistance()));
      setValue(R.id.riding_info_time_riding, TrackCalculator.formatDuration(track.getTotalTime()));
      setValue(R.id.riding_info_time_rest, TrackCalculator.formatDuration(track.getRestTime()));
      // Speeds are scaled by 3.6, the factor from metres per second to kilometres per hour: 5.0
      // becomes 18.0 before formatting.
      setValue(R.id.riding_info_speed, DecimalFormatter.formatTwoDecimals(track.getAvgSpeed() * 3.6));
      setValue(R.id.riding_info_limit, DecimalFormatter.formatTwoDecimals(track.getMaxSpeed() * 3.6));
      setValue(R.id.riding_info_heat, DecimalFormatter.formatTwoDecimals(track.getCalories()) + "kCal");
      setValue(R.id.riding_info_altitude, DecimalFormatter.formatTwoDecimals(track.getMaxAltitude()));
    }
    track.close();

    List<LatLng> points = new ArrayList<LatLng>();
    // Each point's getLatitudeChinaLb and getLongitudeChinaLb become one LatLng, and the first and
    // last in the cursor's order get the start and end markers.
    TrackPointCursor cursor = new TrackPointQuery().whereTrackId(trackId).query(getContentResolver(), null, "timestamp");
    while (cursor.moveToNext()) {
      points.add(new LatLng(cursor.getLatitudeChinaLb(), cursor.getLongitudeChinaLb()));
    }
    cursor.close();
    // A ride with no points leaves the map without overlays and the camera where it was, since
    // points.get(0) would fail on an empty list.
    if (!points.isEmpty()) {
      map.addPolyline(MarkerFactory.createPolyline(points));
      map.addMarker(MarkerFactory.createStartMarker(points.get(0)));
      map.addMarker(MarkerFactory.createEndMarker(points.get(points.size() - 1)));
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 16));
    }
  }

  private void setValue(int id, String value) {
    ((RidingItemView) findViewById(id)).setValue(value);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.share, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_share) {
      // The screenshot comes back later, to a ScreenShotSaveListener built with the activity and a
      // path from PathUtil.createShareImagePath, so each tap makes a new path.
      map.getMapScreenShot(new ScreenShotSaveListener(this, PathUtil.createShareImagePath()));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override protected void onPause() {
    // The map is paused before the activity is, and in onDestroy it is destroyed before the
    // activity, the reverse of the resume order.
    mapView.onPause();
    super.onPause();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override protected void onDestroy() {
    mapView.onDestroy();
    super.onDestroy();
  }
}
