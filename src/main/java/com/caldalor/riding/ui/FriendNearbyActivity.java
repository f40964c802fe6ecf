/*
 * Shows a map centred on the latest recorded track point, or on a fixed default, and acts as the
 * map's location source. It requests network-based fixes, which arrive as broadcasts to
 * locationReceiver. searchNearbyUsers queries up to ten users nearest a position, and friends
 * holds the users that marker clicks and the friend-list dialog read. Location updates run from
 * activate until deactivate, which onPause calls, and a StopLocationRunnable is posted 120000 ms
 * after activation. onDestroy clears pending callbacks and unregisters the receiver that setUpMap
 * registered.
 */
package com.caldalor.riding.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.ui.fragment.FriendListDialog;

import java.util.List;

public class FriendNearbyActivity extends BaseActivity implements
		AMap.OnMarkerClickListener, LocationSource {

	AMap map;
	private MapView mapView;
	LocationManagerProxy locationManager;
	PendingIntent locationIntent;
	DisplayImageOptions displayOptions;
	List<RiderUser> friends;

	private Handler timeoutHandler = new FriendNearbyHandler(this);

	private BroadcastReceiver locationReceiver = new LocationReceiver(this);

	/**
	 * Compares the marker title with each friend's nickname. The first match wins when nicknames
	 * repeat, and null is returned when none matches.
	 */
	private String findObjectIdByTitle(String title) {
		for (RiderUser riderUser : friends) {
			if (title.equals(riderUser.getNickname())) {
				return riderUser.getObjectId();
			}
		}
		return null;
	}

	void searchNearbyUsers(double latitude, double longitude) {
		showProgressMessage("正在查询附近骑友，请稍候...");
		AVQuery<RiderUser> query = AVUser.getUserQuery(RiderUser.class);
		// whereNear orders results by distance from the given point on the "location" field, and
		// limit(10) keeps only the ten nearest. The results arrive in NearbyFriendsFindCallback.
		query.whereNear("location", new AVGeoPoint(latitude, longitude));
		query.limit(10);
		query.findInBackground(new NearbyFriendsFindCallback(this));
	}

	private void setUpMapIfNeeded() {
		// The null check makes setup run once, so the receiver is registered only once, matching
		// the single unregister in onDestroy.
		if (map == null) {
			map = mapView.getMap();
			map.getUiSettings().setTiltGesturesEnabled(false);
			setUpMap();
		}
	}

	private void setUpMap() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		// This custom action matches the PendingIntent built in activate, so location fixes reach
		// locationReceiver alongside connectivity changes.
		filter.addAction("com.caldalor.riding.broadcast.gps_location");
		registerReceiver(locationReceiver, filter);
		map.setMyLocationRotateAngle(180);
		map.setLocationSource(this);// 设置定位资源
		map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		map.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放控件
		map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
		map.setOnMarkerClickListener(this);

		// 默认位置，若有已记录的轨迹点则移到最近一个
		LatLng tempLatLng = new LatLng(30.18942, 120.197803);
		// Sorting by _id descending puts the newest stored point first. Only that row is read, and
		// the cursor is closed afterwards.
		TrackPointCursor cursor = new TrackPointQuery().query(
				getContentResolver(), null, "_id desc");
		if (cursor.moveToFirst()) {
			tempLatLng = new LatLng(cursor.getLatitudeChinaLb(),
					cursor.getLongitudeChinaLb());
		}
		cursor.close();
		map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition
				.builder().target(tempLatLng).zoom(16f).build()));
	}

	private void showFriendList() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FriendListDialog friendListDialog = FriendListDialog
				.newInstance(friends);
		friendListDialog.show(fragmentManager, "friendListDialog");
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// The null check stops repeated activate calls from registering a second request.
		// deactivate resets the field to null, so a later activate starts updates again.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			Intent intent = new Intent("com.caldalor.riding.broadcast.gps_location");
			locationIntent = PendingIntent.getBroadcast(
					getApplicationContext(), 0, intent, 0);
			// 不使用GPS定位
			locationManager.setGpsEnable(false);
			// Fixes come from the "lbs" provider with GPS turned off, at most every 2000 ms and
			// after 10 m of movement, and are delivered as the broadcast built above.
			locationManager.requestLocationUpdates(
					"lbs", 2000, 10, locationIntent);
			// The delay of 120000 ms is two minutes after activation.
			timeoutHandler.postDelayed(new StopLocationRunnable(this), 120000);
		}
	}

	@Override
	public void deactivate() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationIntent);
			locationManager.destroy();
		}
		locationManager = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_nearby);
		setupToolbar();

		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		// image display options for friend avatars
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
		setUpMapIfNeeded();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.friend_list, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Passing null removes every pending callback and message, so the timeout runnable cannot
		// run after the activity is destroyed.
		timeoutHandler.removeCallbacksAndMessages(null);
		unregisterReceiver(locationReceiver);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The marker title is treated as a nickname, and if no friend matches, the intent carries
		// a null objectId. Returning true marks the click as handled.
		String id = findObjectIdByTitle(marker.getTitle());
		Intent intent = new Intent(this, UserInfoActivity.class);
		intent.putExtra("objectId", id);
		startActivity(intent);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_list) {
			showFriendList();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Location updates stop on every pause. The map lifecycle calls are forwarded so the
		// MapView follows the activity's state.
		deactivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
