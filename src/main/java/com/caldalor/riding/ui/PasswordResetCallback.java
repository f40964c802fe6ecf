/*
 * Ends a password-reset request, and progress is dismissed first. On success, the email field and
 * submit button are hidden in favour of a hint naming the address the mail went to. On failure,
 * the error is shown as a toast.
 */
package com.caldalor.riding.ui;

import android.text.Html;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestPasswordResetCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.util.AppUtils;

class PasswordResetCallback extends RequestPasswordResetCallback {

    final ForgetPasswordActivity activity;

    final String email;

    PasswordResetCallback(ForgetPasswordActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void done(AVException e) {

        activity.dismissProgress();

        if (e == null) {

            activity.emailEdit.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
            activity.hintText.setVisibility(View.VISIBLE);
            // The string resource is formatted with the email and then parsed as HTML, so it may
            // carry markup.
            activity.hintText.setText(Html.fromHtml(activity.getString(R.string.reset_password_email_send, email)));

        } else {

            AppUtils.showToast(activity, "" + e.getMessage());
        }

    }
}
