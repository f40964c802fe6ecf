/*
 * Sends a tapped grid cell to the matching share method of the dialog, passing along the
 * screenshot path it was built with.
 */
package com.caldalor.riding.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialogFragment outerDialog;

    final String imagePath;

    ShareItemClickListener(ShareDialogFragment dialog, String imagePath) {

        outerDialog = dialog;

        this.imagePath = imagePath;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The dialog closes on every tap, including taps on items whose type matches no case.
        outerDialog.dismiss();

        // getItemAtPosition returns the adapter's ShareItem for that cell.
        ShareItem shareItem = (ShareItem) parent.getItemAtPosition(position);
        if (shareItem != null) {
            // The types follow the codes set in ShareDialogFragment; for example, 1 shares to Sina
            // Weibo and 6 to WeChat Moments. Any other value shares nothing.
            switch (shareItem.type) {
            case 1:
                outerDialog.shareToSinaWeibo(imagePath);

                break;

            case 2:
                outerDialog.shareToTencentWeibo(imagePath);

                break;

            case 3:
                outerDialog.shareToQZone(imagePath);

                break;

            case 4:
                outerDialog.shareToQQ(imagePath);

                break;

            case 5:
                outerDialog.shareToWechat(imagePath);

                break;

            case 6:
                outerDialog.shareToWechatMoments(imagePath);

                break;

            default:
                break;
            }
        }
    }
}
