package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;

/**
 * Passes the confirmation of the login prompt on to its listener.
 */
class LoginConfirmClickListener implements DialogInterface.OnClickListener {

    final LoginDialogFragment dialog;

    LoginConfirmClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The prompt's listener is set after show(); without one, OK just closes the dialog.
        if (dialog.listener != null) {
            dialog.listener.onLoginRequired();
        }
    }
}
