/*
 * Volley error listener that only hides the login screen's loading indicator; the error itself is
 * not reported to the user.
 */
package com.caldalor.riding.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WeiboLoginFailureHandler implements Response.ErrorListener {
  final LoginActivity activity;

  WeiboLoginFailureHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.hideLoading();
  }
}
