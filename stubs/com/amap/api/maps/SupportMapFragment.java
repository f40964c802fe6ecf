// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment showing a map in a MapView (part of the AMap stand-in, see AMap). Its map exists from
 * the start, so getMap never returns null; when the fragment is destroyed the map's location source
 * is deactivated.
 */
public class SupportMapFragment extends Fragment {

    final AMap map = new AMap();

    /** The map starts with the options' camera position, zoom gestures and zoom controls. */
    public static SupportMapFragment newInstance(AMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.map.cameraPosition = options.camera;
        fragment.map.uiSettings.zoomGesturesEnabled = options.zoomGesturesEnabled;
        fragment.map.uiSettings.zoomControlsEnabled = options.zoomControlsEnabled;
        return fragment;
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        view.attach(map);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        map.destroy();
        super.onDestroy();
    }
}
