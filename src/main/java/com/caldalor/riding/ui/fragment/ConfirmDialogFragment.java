/*
 * Builds an exit confirmation dialog with OK and Cancel buttons; each button's click listener is
 * given this fragment, so it can reach the listener set through setListener.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.caldalor.riding.R;

/**
 * Confirmation dialog; the listener is set from outside and may be null.
 */
public class ConfirmDialogFragment extends DialogFragment {
    ConfirmDialogCallback listener;

    /**
     * Puts nothing in the fragment arguments, so the listener exists only on the instance it was
     * set on.
     */
    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    public void setListener(ConfirmDialogCallback confirmDialogCallback) {
        this.listener = confirmDialogCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.exit);
        // The positive button gets a ConfirmClickListener and the negative one a
        // DialogClickListener, both built with this fragment.
        builder.setMessage(R.string.exitMessage).setPositiveButton(R.string.ok, new ConfirmClickListener(this)).setNegativeButton(R.string.cancel, new DialogClickListener(this));
        return builder.create();
    }
}
