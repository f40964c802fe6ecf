/*
 * Implemented by the host activity, which RidingMapFragment casts in onAttach, to learn when a
 * track starts and when it is named.
 */
package com.caldalor.riding.ui.fragment;

public interface TrackStateListener {

    void onTrackNamed(String name);

    void onTrackStarted();
}
