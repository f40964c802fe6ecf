/*
 * Finishes a ride once the user enters a name in the rename dialog. It opens RecordActivity, marks
 * the end of the drawn track and passes the name to the host's TrackStateListener. It then puts
 * the map screen back in its idle layout.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caldalor.riding.ui.RecordActivity;
import com.caldalor.riding.util.MarkerFactory;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class TrackNameListener implements TextInputListener {

    final CircleClickListener outerListener;

    TrackNameListener(CircleClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onTextInput(String name) {
        outerListener.outerFragment.startActivity(new Intent(outerListener.outerFragment
                .getActivity(), RecordActivity.class));

        outerListener.outerFragment.circleView.setRiding(false);

        // trackPoints is null before the first load and empty when nothing was drawn. A non-empty
        // list is filled only while map is non-null, so map is set here, and the last point gets
        // the end marker.
        if (outerListener.outerFragment.trackPoints != null &&
                !outerListener.outerFragment.trackPoints.isEmpty()) {
            outerListener.outerFragment.map.addMarker(
                    MarkerFactory.createEndMarker(
                            outerListener.outerFragment.trackPoints.get(
                                    outerListener.outerFragment.trackPoints.size() - 1)
                    )
            );
        }

        if (outerListener.outerFragment.trackStateListener != null) {
            outerListener.outerFragment.trackStateListener.onTrackNamed(name);
        }
        // A hidden panel and a shown button match the idle layout that onCreateView sets when no
        // track is recording.
        outerListener.outerFragment.slidingPanel
                .setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        outerListener.outerFragment.fab.setVisibility(View.VISIBLE);
        outerListener.outerFragment.fab.show();
    }
}
