/*
 * Reports the result of an image load back to an ImagePreviewFragment: on success it stores the
 * bitmap and switches the view, and on failure it shows a toast.
 */
package com.caldalor.riding.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.caldalor.riding.util.AppUtils;

class ImageLoadResultListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ImagePreviewFragment fragment;

    ImageLoadResultListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The decoded bitmap is kept on the fragment, and showNext moves the fragment's
        // ViewSwitcher to its next child.
        fragment.bitmap = bitmap;
        fragment.viewSwitcher.showNext();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = "";
        // Each failure type maps to a Chinese toast message; a type not listed leaves the message
        // empty.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "下载错误";
                break;
            case DECODING_ERROR:
                message = "图片无法显示";
                break;
            case NETWORK_DENIED:
                message = "网络有问题，无法下载";
                break;
            case OUT_OF_MEMORY:
                message = "图片太大无法显示";
                break;
            case UNKNOWN:
                message = "未知的错误";
                break;
        }
        // Once the fragment is detached, getActivity returns null and no toast is shown.
        if (fragment.getActivity() != null) {
            AppUtils.showToast(fragment.getActivity(), message);
        }
    }
}
