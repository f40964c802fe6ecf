/*
 * Handles the Weibo profile response. It reads the large avatar URL and screen name from the JSON,
 * stores them on the backend user and completes the login.
 */
package com.caldalor.riding.ui;

import com.android.volley.Response;
import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVUser;

import java.util.HashMap;

// 获取微博关联用户的头像和昵称
class WeiboProfileCallback implements Response.Listener<String> {
  final LoginActivity activity;
  final AVUser user;

  WeiboProfileCallback(LoginActivity activity, AVUser user) {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void onResponse(String response) {
    activity.hideLoading();
    HashMap info = JSON.parseObject(response, HashMap.class);
    // There is no fallback field here, so a missing avatar stores null.
    String profileUrl = (String) info.get("avatar_large");
    String nickname = (String) info.get("screen_name");
    user.put("profileUrl", profileUrl);
    user.put("nickname", nickname);
    // The save is not awaited, so login is reported as successful right away.
    user.saveInBackground();
    activity.onLoginSuccess();
  }
}
