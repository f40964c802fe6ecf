/*
 * Implements the dialog button callback for a ConfirmDialogFragment, but its onClick takes no
 * action.
 */
package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogFragment dialog;

    DialogClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
