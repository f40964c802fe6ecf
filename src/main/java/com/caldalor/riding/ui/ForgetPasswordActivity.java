/*
 * Lets a user ask for a password reset. The submit button gets a ForgetPasswordClickListener, and
 * requestPasswordReset validates the typed address before asking AVUser to start the reset in the
 * background.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.util.EmailUtil;
import com.caldalor.riding.util.AppUtils;

public class ForgetPasswordActivity extends BaseActivity {

	EditText emailEdit;
	Button submitButton;
	TextView hintText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		setupToolbar();

		emailEdit = (EditText) this.findViewById(R.id.sso_email);
		submitButton = (Button) this.findViewById(R.id.reset_password);
		hintText = (TextView) this.findViewById(R.id.tips);
		submitButton.setOnClickListener(new ForgetPasswordClickListener(this));
	}

	void requestPasswordReset() {
		String email = emailEdit.getText().toString();
		// A progress dialog is shown before the async call, and PasswordResetCallback receives the
		// email. An invalid address only shows a toast and sends no request.
		if (EmailUtil.isValidEmail(email)) {
			showProgressDialog(R.string.progress_processing);
			AVUser.requestPasswordResetInBackground(email,
					new PasswordResetCallback(this, email));
		} else {
			AppUtils.showToast(this, "请输入邮箱");
		}
	}
}
