package com.caldalor.riding.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginFailureHandler implements Response.ErrorListener {
  final LoginActivity activity;

  LoginFailureHandler(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the loading indicator is hidden; no message is shown to the user.
   */
  @Override
  public void onErrorResponse(VolleyError abError) {
    activity.hideLoading();
  }
}
