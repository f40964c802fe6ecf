package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;

/**
 * Passes the confirmation of a delete on to the dialog's callback.
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    final DeleteConfirmDialog dialog;

    DeleteConfirmClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback is set after show(); without one, OK only closes the dialog.
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
