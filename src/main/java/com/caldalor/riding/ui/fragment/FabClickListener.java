/*
 * Hides the floating button and brings the sliding info panel up, leaving it anchored.
 * TrackNameListener does the reverse once a track is named.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class FabClickListener implements View.OnClickListener {

    final RidingMapFragment outerFragment;

    FabClickListener(RidingMapFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.fab.hide();

        outerFragment.fab.setVisibility(View.GONE);
        outerFragment.slidingPanel
                .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        outerFragment.slidingPanel
                .setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
