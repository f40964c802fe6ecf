/*
 * Handles the QQ profile response. It parses the JSON, stores the avatar URL and nickname on the
 * backend user, saves the user in the background and then completes the login.
 */
package com.caldalor.riding.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVUser;

import java.util.HashMap;

// 获取QQ关联用户的头像和昵称
class QqProfileCallback implements Response.Listener<String> {
  final LoginActivity activity;
  final AVUser user;

  QqProfileCallback(LoginActivity activity, AVUser user) {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void onResponse(String response) {
    activity.hideLoading();
    HashMap info = JSON.parseObject(response, HashMap.class);
    // The second avatar field is preferred; the first is the fallback when it is missing or empty.
    // A non-string value would fail the cast.
    String profileUrl = (String) info.get("figureurl_qq_2");
    if (TextUtils.isEmpty(profileUrl)) {
      profileUrl = (String) info.get("figureurl_qq_1");
    }
    String nickname = (String) info.get("nickname");
    user.put("profileUrl", profileUrl);
    user.put("nickname", nickname);
    // Not awaited, so login success is reported even if the save fails.
    user.saveInBackground();
    activity.onLoginSuccess();
  }
}
