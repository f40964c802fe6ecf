/*
 * Dialog button listener that, whatever button was pressed, calls followWeibo on the owning about
 * screen.
 */
package com.caldalor.riding.ui;

import android.content.DialogInterface;

class AboutWeiboConfirmListener implements DialogInterface.OnClickListener {

    final AboutActivity activity;

    AboutWeiboConfirmListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.followWeibo();
    }
}
