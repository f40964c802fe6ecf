/*
 * Builds an alert around a bare EditText it creates itself and keeps in a field, so
 * RenameClickListener can read the typed text when OK is tapped; Cancel only closes. The input is
 * made anew each time the dialog is created, and the listener sits in a plain field set from
 * outside.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.caldalor.riding.R;

/**
 * Asks for a ride's name; the listener is set from outside after show().
 */
public class RenameDialogFragment extends DialogFragment {
    TextInputListener listener;
    EditText input;

    public static RenameDialogFragment newInstance() {
        return new RenameDialogFragment();
    }

    public void setTextInputListener(TextInputListener textInputListener) {
        this.listener = textInputListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        input = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("骑行记录名称");
        builder.setView(input).setPositiveButton(R.string.ok, new RenameClickListener(this)).setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
