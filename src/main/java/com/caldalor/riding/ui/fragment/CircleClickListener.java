/*
 * Toggles recording when the riding circle is clicked. A stopped circle starts a track and reloads
 * its points, and a riding circle asks for a track name, which TrackNameListener then handles.
 */
package com.caldalor.riding.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caldalor.riding.RidingApplication;

class CircleClickListener implements View.OnClickListener {

    final RidingMapFragment outerFragment;

    CircleClickListener(RidingMapFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        if (!outerFragment.circleView.getRiding()) {
            if (outerFragment.trackStateListener != null) {
                // This runs before the track id is read below, so an id the listener sets is the
                // one the reloaded query uses.
                outerFragment.trackStateListener.onTrackStarted();
            }

            Bundle loaderArgs = new Bundle();
            loaderArgs.putString("track_id",
                    String.valueOf(RidingApplication.getInstance().getTrackId()));
            // Calling restartLoader with id 0 replaces the loader from onActivityCreated along
            // with its old track id argument.
            outerFragment.getLoaderManager().restartLoader(0, loaderArgs, outerFragment);

            outerFragment.circleView.setRiding(true);
        } else {
            RenameDialogFragment dialog = RenameDialogFragment.newInstance();
            dialog.show(outerFragment.getChildFragmentManager(), "trackNameDialog");
            dialog.setTextInputListener(new TrackNameListener(this));
        }
    }
}
