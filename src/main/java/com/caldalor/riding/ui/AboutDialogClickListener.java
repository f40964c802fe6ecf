package com.caldalor.riding.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that calls followWeibo whichever button was pressed.
 */
class AboutDialogClickListener implements DialogInterface.OnClickListener {

    final AboutActivity activity;

    AboutDialogClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.followWeibo();
    }
}
