/*
 * Builds map markers for nearby riders off the main thread and adds them to the map afterwards.
 * For each rider, the avatar is loaded synchronously at 120 by 120, or the bundled marker drawable
 * is used instead. The image is cropped to a circle and placed at the rider's stored location,
 * converted from WGS-84 to GCJ-02. showMarkers then adds all the markers and dismisses the
 * progress dialog that the nearby search left open.
 */
package com.caldalor.riding.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.avos.avoscloud.AVGeoPoint;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.geo.GcjLatLng;
import com.caldalor.riding.geo.WgsLatLng;
import com.caldalor.riding.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

class MarkerLoadTask extends AsyncTask<Void, Void, ArrayList<MarkerOptions>>{

    final FriendNearbyActivity activity;

    private final List<RiderUser> friends;

    public MarkerLoadTask(FriendNearbyActivity activity, List<RiderUser> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    protected ArrayList<MarkerOptions> buildMarkers(Void... params) {

        ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
        for(RiderUser rider : friends){

            Bitmap bitmap = null;

            if(!TextUtils.isEmpty(rider.getProfileUrl())){
                // Called from doInBackground, so this blocking load does not stall the UI thread.
                // A failed load yields null and falls through to the default drawable.
                bitmap = ImageLoader.getInstance().loadImageSync(rider.getProfileUrl(), new ImageSize(120, 120), activity.displayOptions);
            }

            if(bitmap == null){
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_marker);
            }

            Bitmap circle = ImageUtil.toCircle(bitmap);

            AVGeoPoint geoPoint = rider.getAVGeoPoint("location");

            // Stored points are WGS-84 while the AMap map draws GCJ-02, so without this conversion
            // the markers would sit offset from the riders.
            GcjLatLng latLng = new WgsLatLng(geoPoint.getLatitude(), geoPoint.getLongitude()).toGcj02();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latLng.getLat(), latLng.getLng()));

            markerOptions.title(rider.getNickname());
            markerOptions.draggable(false);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(circle));

            markers.add(markerOptions);

        }

        return markers;
    }

    protected void showMarkers(ArrayList<MarkerOptions> markers) {

        super.onPostExecute(markers);

        // The second argument asks the map to move its camera to show the added markers.
        activity.map.addMarkers(markers, true);

        activity.dismissProgress();
    }

    @Override
    protected ArrayList<MarkerOptions> doInBackground(Void... params) {
        return buildMarkers(params);
    }

    @Override
    protected void onPostExecute(ArrayList<MarkerOptions> markers) {
        showMarkers(markers);
    }
}
