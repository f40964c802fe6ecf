/*
 * On the dialog's confirm button, calls onConfirm on the dialog's listener, or does nothing if
 * none has been set.
 */
package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;

/**
 * Passes the confirmation on to the dialog's listener.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogFragment dialog;

    ConfirmClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
