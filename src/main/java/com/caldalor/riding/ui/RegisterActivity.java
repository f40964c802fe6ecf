/*
 * Builds a RiderUser from the email, nickname and password inputs and signs it up in the
 * background while a progress dialog shows. The submit button gets a RegisterSubmitListener built
 * with the activity, so it can reach the package-private inputs and register.
 */
package com.caldalor.riding.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;

/**
 * 注册页面: an account is made from the email (also the username), a nickname and a password.
 */
public class RegisterActivity extends BaseActivity {

  EditText emailInput;
  EditText nicknameInput;
  EditText passwordInput;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    setupToolbar();
    emailInput = (EditText) findViewById(R.id.sso_email);
    nicknameInput = (EditText) findViewById(R.id.sso_nickname);
    passwordInput = (EditText) findViewById(R.id.sso_password);
    findViewById(R.id.sso_register).setOnClickListener(new RegisterSubmitListener(this));
  }

  void register(String email, String nickname, String password) {
    showProgressDialog(R.string.submit_data);
    RiderUser user = new RiderUser();
    // The same email text is both username and email.
    user.setUsername(email);
    user.setEmail(email);
    user.setPassword(password);
    user.setNickname(nickname);
    // The callback is also handed the email and password exactly as passed in.
    user.signUpInBackground(new RegisterSignUpCallback(this, email, password));
  }
}
