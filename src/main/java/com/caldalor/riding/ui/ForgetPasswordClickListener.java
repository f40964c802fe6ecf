/*
 * Click listener that starts the password-reset request on the forget-password screen, whichever
 * view was clicked.
 */
package com.caldalor.riding.ui;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener{

    final ForgetPasswordActivity activity;

    ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPasswordReset();
    }
}
