/*
 * On OK, reads the text of the dialog's EditText and passes it, even when empty, to the dialog's
 * listener if one is set.
 */
package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;

/**
 * Passes the entered name on to the dialog's listener.
 */
class RenameClickListener implements DialogInterface.OnClickListener {

    final RenameDialogFragment dialog;

    RenameClickListener(RenameDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.listener != null) {
            dialog.listener.onTextInput(dialog.input.getText().toString());
        }
    }
}
