/*
 * Closes the hosting activity when the image in an ImagePreviewFragment is tapped.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;

class PhotoTapFinishListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final ImagePreviewFragment fragment;

    PhotoTapFinishListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPhotoTap(View view, float x, float y) {
        this.fragment.getActivity().finish();
    }
}
