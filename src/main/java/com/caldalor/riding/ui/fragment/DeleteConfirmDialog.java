/*
 * Builds an alert with a title, a message, an OK button whose DeleteConfirmClickListener calls the
 * stored callback, and a Cancel button that only closes it. The callback lives in a plain field,
 * not in the arguments, so a dialog recreated by the system comes back without it and OK then does
 * nothing.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.caldalor.riding.R;

/**
 * Asks before deleting a downloaded map; the callback is set from outside after show().
 */
public class DeleteConfirmDialog extends DialogFragment {
    DeleteCallback callback;

    public static DeleteConfirmDialog newInstance() {
        return new DeleteConfirmDialog();
    }

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.callback = deleteCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_delete_map_title);
        builder.setMessage(R.string.dialog_delete_map_message).setPositiveButton(R.string.ok, new DeleteConfirmClickListener(this)).setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
