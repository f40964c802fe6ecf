/*
 * Shows the riding map with the current track, live ride statistics from TrackInfo events and a
 * my-location dot. The fragment is the map's LocationSource: activate starts a one-shot fix, and
 * later positions arrive as LocationHolder events, converted from WGS-84 to GCJ-02 before they
 * reach the map. Track points load through loader 0, keyed by the application's track id. The
 * listener classes in this package read its package-private fields to switch between the idle and
 * riding layouts. Sharing saves a map screenshot to a path that is handed to ShareDialogFragment.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.LocationHolder;
import com.caldalor.riding.event.TrackInfo;
import com.caldalor.riding.geo.GcjLatLng;
import com.caldalor.riding.geo.WgsLatLng;
import com.caldalor.riding.provider.trackpoint.TrackPointColumns;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.util.MarkerFactory;
import com.caldalor.riding.util.PathUtil;
import com.caldalor.riding.view.CircleRidingView;
import com.caldalor.riding.view.RidingItemView;
import com.melnykov.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 骑行地图主界面.
 */
public class RidingMapFragment extends Fragment implements
        LoaderManager.LoaderCallbacks, AMapLocationListener, LocationSource {

    /**
     * This field is package-private, like circleView, map, trackPoints and trackStateListener,
     * because FabClickListener, CircleClickListener and TrackNameListener change them directly.
     */
    FloatingActionButton fab;

    SlidingUpPanelLayout slidingPanel;

    private RidingItemView distanceItem;

    private RidingItemView durationItem;

    private RidingItemView averageSpeedItem;

    private RidingItemView maxSpeedItem;

    private RidingItemView calorieItem;

    private RidingItemView altitudeItem;

    CircleRidingView circleView;

    private TextView timeView;

    private SupportMapFragment mapFragment;

    AMap map;

    TrackStateListener trackStateListener;

    /**
     * Rebuilt on every finished load. It is null before the first load and empty when the cursor
     * had no rows or the map was not ready. TrackNameListener reads its last element as the end
     * point.
     */
    List<LatLng> trackPoints;

    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so the next activate
     * builds a fresh one.
     */
    private LocationManagerProxy locationManager;

    /**
     * The map's callback, set in activate. While it is null, notifyLocation drops positions.
     */
    private OnLocationChangedListener locationChangedListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement TrackStateListener, or this cast throws
        // ClassCastException.
        trackStateListener = (TrackStateListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Paired with the unregister call in onDestroy. The two onEvent methods receive posts from
        // this default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Selects the rows of a single track. Both callers put the id under "track_id" as a
        // string, because selection arguments are strings.
        return new CursorLoader(getActivity(), TrackPointColumns.contentUri,
                null, "track_id=?",
                new String[] { args.getString("track_id") }, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.share, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
            Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_riding,
                parent, false);

        distanceItem = (RidingItemView) view.findViewById(R.id.item_distance);
        durationItem = (RidingItemView) view.findViewById(R.id.riding_info_time_riding);
        averageSpeedItem = (RidingItemView) view
                .findViewById(R.id.item_avg_speed);
        maxSpeedItem = (RidingItemView) view.findViewById(R.id.item_max_speed);
        calorieItem = (RidingItemView) view.findViewById(R.id.riding_info_heat);
        altitudeItem = (RidingItemView) view.findViewById(R.id.riding_info_altitude);
        timeView = (TextView) view.findViewById(R.id.txt_time);

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        slidingPanel = (SlidingUpPanelLayout) view
                .findViewById(R.id.sliding_layout);
        circleView = (CircleRidingView) view.findViewById(R.id.start_view);

        // 当前有正在记录的轨迹
        if (RidingApplication.getInstance().getTrackId() != -1) {
            // This is the riding layout, with the button gone and the panel collapsed. The else
            // branch gives the idle layout, with the button shown and the panel hidden.
            fab.setVisibility(View.GONE);
            fab.hide();
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            circleView.setRiding(true);
        } else {
            fab.setVisibility(View.VISIBLE);
            fab.show();
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

            circleView.setRiding(false);
        }

        fab.setOnClickListener(new FabClickListener(this));
        circleView.setOnClickListener(new CircleClickListener(this));

        // With null, only the clock text is filled; the statistics wait for the first TrackInfo
        // event.
        updateTrackInfo(null);

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public void onEvent(LocationHolder locationHolder) {
        if (locationHolder != null) {
            Location location = locationHolder.getLocation();

            // Event positions are WGS-84 and the map draws GCJ-02, so the coordinates are
            // converted and written back into the event's own Location object rather than a copy.
            GcjLatLng gcjLatLng = new WgsLatLng(location.getLatitude(),
                    location.getLongitude()).toGcj02();
            location.setLatitude(gcjLatLng.getLat());
            location.setLongitude(gcjLatLng.getLng());

            // Dropped while the map has not activated the location source.
            notifyLocation(location);
        }
    }

    public void onEvent(TrackInfo trackInfo) {
        updateTrackInfo(trackInfo);
    }

    private void showShareDialog() {
        // The dialog gets the path before the file exists. MapScreenShotListener writes the
        // screenshot there when the map delivers it, and nothing is written while map is null.
        String path = PathUtil.createShareImagePath();

        DialogFragment dialog = ShareDialogFragment.newInstance(path);
        dialog.show(getChildFragmentManager(), "shareDialog");

        if (map != null) {
            map.getMapScreenShot(new MapScreenShotListener(this, path));
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks interface passes Object, so this cast relies on onCreateLoader
        // returning a CursorLoader.
        loadTrackPoints(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A fix that arrives with no map callback (before activate or after deactivate) is
        // ignored, as is a null fix.
        if (locationChangedListener != null && aMapLocation != null) {
            notifyLocation(aMapLocation);

            // Updates stop after one fix, so this manager gives a one-shot position; later
            // positions come in as LocationHolder events.
            locationManager.removeUpdates(this);

            // 如果还未上传位置信息的话
            if (!RidingApplication.getInstance().isLocationUploaded()) {
                // The fix is already in the map's GCJ-02 frame; uploadLocation converts it back to
                // WGS-84 before saving.
                uploadLocation(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        if (item.getItemId() == R.id.action_share) {
            showShareDialog();

            result = true;
        }

        if (!result) {
            // Any item other than share falls through to the default handling.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs before onResume, which reads the map from the map fragment added here.
        initMap();

        Bundle loaderArgs = new Bundle();
        loaderArgs.putString("track_id",
                String.valueOf(RidingApplication.getInstance().getTrackId()));
        // initLoader reuses an existing loader 0. CircleClickListener calls restartLoader to
        // switch to a new track id.
        getLoaderManager().initLoader(0, loaderArgs, this);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map is read again and tilt disabled on each resume. enableMyLocation then installs
        // this fragment as the location source.
        map = mapFragment.getMap();
        map.getUiSettings().setTiltGesturesEnabled(false);
        enableMyLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("track_id", RidingApplication.getInstance().getTrackId());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private void updateTrackInfo(TrackInfo trackInfo) {
        if (trackInfo != null) {
            distanceItem.setValue(trackInfo.distance);
            durationItem.setValue(trackInfo.duration);
            averageSpeedItem.setValue(trackInfo.averageSpeed);
            maxSpeedItem.setValue(trackInfo.maxSpeed);
            calorieItem.setValue(trackInfo.calories);
            altitudeItem.setValue(trackInfo.altitude);
            timeView.setText(trackInfo.time);

            // The duration is also shown inside the circle button.
            circleView.setTimeText(trackInfo.duration);
        } else {
            // Without an event, the clock shows the device time as 24-hour HH:mm:ss, for example
            // 14:05:09.
            timeView.setText(DateTime.now().toString("HH:mm:ss"));
        }
    }

    private void uploadLocation(double lat, double lng) {
        // With no current user there is no upload, and the uploaded flag stays false.
        RiderUser user = AVUser.getCurrentUser(RiderUser.class);
        if (user != null) {
            GcjLatLng gcjLatLng = new GcjLatLng(lat, lng);
            // Converted from the map's GCJ-02 back to WGS-84, which is the frame the incoming
            // LocationHolder positions use.
            WgsLatLng wgsLatLng = gcjLatLng.toWgs84();

            user.setLocation(new AVGeoPoint(wgsLatLng.getLat(), wgsLatLng.getLng()));
            // On success the callback sets the application's uploaded flag, which stops further
            // uploads from onLocationChanged.
            user.saveInBackground(new GeoPointSaveCallback(this));
        }
    }

    private void notifyLocation(Location location) {
        // Drops the location when the map has not yet activated this source or has deactivated it.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(location);
        }
    }

    private void enableMyLocation() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0.1f);
        // 自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 0));

        // 将自定义的 myLocationStyle 对象添加到地图上
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationRotateAngle(180);

        // 显示我的位置标志
        map.setLocationSource(this);
        UiSettings myLocationUiSettings = map.getUiSettings();
        myLocationUiSettings.setMyLocationButtonEnabled(true);
        // Enabling my-location after setLocationSource makes the map call activate on this
        // fragment, which starts the location request.
        map.setMyLocationEnabled(true);
        map.setMyLocationType(2);
    }

    private void initMap() {
        // 没有轨迹点时的默认位置
        LatLng defaultLatLng = new LatLng(30.189420, 120.197803);

        // Queries every stored track point, not just the current track, sorted newest first by
        // _id, so the first row is the most recently saved point.
        TrackPointCursor cursor = new TrackPointQuery().query(getActivity()
                .getContentResolver(), null, "_id desc");

        // The camera starts on that newest point, or on the fixed default when the table is empty.
        LatLng startLatLng = cursor.moveToFirst() ? new LatLng(cursor
                .getLatitudeChinaLb(), cursor.getLongitudeChinaLb())
                : defaultLatLng;

        cursor.close();

        CameraPosition.Builder positionBuilder = new CameraPosition.Builder();
        // Zoom level 16, with bearing 0 keeping north up.
        CameraPosition position = positionBuilder.target(startLatLng)
                .zoom(16f)
                .bearing(0)
                .build();

        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);
        aMapOptions.zoomControlsEnabled(false);
        aMapOptions.camera(position);

        // The options, including the starting camera, must be given when the fragment is created;
        // the map object itself is read later in onResume.
        mapFragment = SupportMapFragment.newInstance(aMapOptions);
        getChildFragmentManager().beginTransaction()
                .add(R.id.map, mapFragment, "map").commit();
    }

    public void loadTrackPoints(Loader<Cursor> loader, Cursor cursor) {
        trackPoints = new ArrayList<LatLng>();

        // A null map gives an empty list even when rows exist, so nothing is drawn and
        // TrackNameListener adds no end marker.
        if (cursor.getCount() > 0 && map != null) {
            TrackPointCursor pointCursor = new TrackPointCursor(cursor);
            // The wrapper walks forward with moveToNext from the cursor's current position.
            while (pointCursor.moveToNext()) {
                trackPoints.add(new LatLng(pointCursor.getLatitudeChinaLb(),
                        pointCursor.getLongitudeChinaLb()));
            }
        }

        if (!trackPoints.isEmpty()) {
            // Draws the track as one polyline and marks its first point. For example, points A, B
            // and C give the line A-B-C with the start marker at A.
            map.addPolyline(MarkerFactory.createPolyline(trackPoints));

            LatLng startPoint = trackPoints.get(0);

            map.addMarker(MarkerFactory.createStartMarker(startPoint));
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {

        // The callback is stored so notifyLocation can forward fixes. The manager is built only
        // once per activation.
        locationChangedListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(getActivity());
            locationManager.setGpsEnable(false);
            // GPS is disabled just above, and zero time and distance ask for updates with no
            // minimum interval. onLocationChanged removes them after the first fix.
            locationManager.requestLocationData("lbs", 0, 0, this);
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            // destroy releases the manager, and nulling it lets the next activate create a new
            // one.
            locationManager.destroy();
        }
        locationManager = null;
    }
}
