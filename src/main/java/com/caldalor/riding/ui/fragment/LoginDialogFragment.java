/*
 * Builds an alert whose OK button, through LoginConfirmClickListener, calls onLoginRequired on the
 * stored listener, and whose Cancel button only closes it. The listener sits in a plain field, so
 * it must be set on the instance that is shown, as UserInfoActivity does right after show().
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.caldalor.riding.R;

/**
 * Asks the user to log in; the listener is set from outside after show().
 */
public class LoginDialogFragment extends DialogFragment {
    LoginPromptListener listener;

    public static LoginDialogFragment newInstance() {
        return new LoginDialogFragment();
    }

    public void setLoginPromptListener(LoginPromptListener loginPromptListener) {
        this.listener = loginPromptListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_login_title);
        builder.setMessage(R.string.dialog_login_message).setPositiveButton(R.string.ok, new LoginConfirmClickListener(this)).setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
