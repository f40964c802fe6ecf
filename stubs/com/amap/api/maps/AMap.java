// Stand-in for the AMap SDK's map (com.amap.api.maps), which is not served and needs native code.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map (com.amap.api.maps), whose SDK is not served and draws with
 * native code. The map is a renderer, which is not rebuilt: this keeps what is put on the map
 * (markers, polylines, camera position, my-location settings, UI settings, the location source and
 * the marker click listener) in plain fields, and its view (a MapView) shows a plain background.
 * Turning my location on activates the location source, as the SDK does; turning it off, or
 * destroying the map, deactivates it. Each fix the source hands on moves the camera to it, keeping
 * the zoom and bearing, unless the my-location type is none of locate, follow and map rotate.
 */
public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    CameraPosition cameraPosition;
    LocationSource locationSource;
    boolean myLocationEnabled;
    boolean locationSourceActive;
    int myLocationType = LOCATION_TYPE_LOCATE;
    float myLocationRotateAngle;
    MyLocationStyle myLocationStyle;
    /** The last location the location source handed to the map. */
    Location myLocation;
    OnMarkerClickListener onMarkerClickListener;
    /** The view the map shows in (a MapView), or null while it has none. */
    View view;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    // Locate (1), follow (2) and map rotate (3) each centre the map on the fix.
                    if (myLocationType >= LOCATION_TYPE_LOCATE && myLocationType <= 3) {
                        CameraPosition.Builder builder = CameraPosition.builder()
                                .target(new LatLng(location.getLatitude(), location.getLongitude()));
                        if (cameraPosition != null) {
                            builder.zoom(cameraPosition.zoom).bearing(cameraPosition.bearing);
                        }
                        cameraPosition = builder.build();
                    }
                }
            };

    AMap() {
    }

    /** Told when a marker is tapped; returns true when it took the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told on the main thread with the picture of the map. */
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationRotateAngle(float angle) {
        myLocationRotateAngle = angle;
    }

    /** While my location is on, a new source takes the place of the old one (deactivated). */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        deactivateSource();
        locationSource = source;
        activateSource();
    }

    /** On activates the location source, off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The camera is not moved: nothing is drawn from it. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Hands a picture of the map's view to the listener, later on the main thread; it is at least
     * 1x1 when the view has no size yet (or there is no view).
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int width = view != null ? Math.max(1, view.getWidth()) : 1;
                int height = view != null ? Math.max(1, view.getHeight()) : 1;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (view != null) {
                    view.draw(new Canvas(bitmap));
                }
                listener.onMapScreenShot(bitmap);
            }
        });
    }

    /** The map's view goes away: my location stops. */
    void destroy() {
        deactivateSource();
    }

    private void activateSource() {
        if (myLocationEnabled && locationSource != null && !locationSourceActive) {
            locationSourceActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void deactivateSource() {
        if (locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }
}
