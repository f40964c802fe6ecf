/*
 * Signs the user in by email and password, by QQ or by Sina Weibo, or lets them skip. Email login
 * goes straight to AVUser. For the social logins, onQqLogin and onWeiboLogin take the user and
 * token after authorization and fetch the profile over HTTP through the Volley queue. Registration
 * returns here and logs in with the new account. onLoginSuccess opens the chat session, posts a
 * LoginEvent and closes the screen.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.avos.avoscloud.AVUser;
import com.avos.sns.SNS;
import com.avos.sns.SNSType;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.event.LoginEvent;
import com.caldalor.riding.service.ChatHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import de.greenrobot.event.EventBus;

/**
 * 登录页面: email and password, QQ or Sina Weibo; links to register and password reset.
 */
public class LoginActivity extends BaseActivity {

  /**
   * Matched in onActivityResult to pick out the registration screen's result.
   */
  private static final int REQUEST_REGISTER = 1;

  EditText emailEdit;
  EditText passwordEdit;
  MessageHandler handler;
  private RequestQueue requestQueue;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    setupToolbar();
    handler = new MessageHandler(this);
    // One Volley queue per screen carries the profile requests.
    requestQueue = Volley.newRequestQueue(this);
    emailEdit = (EditText) findViewById(R.id.sso_username);
    passwordEdit = (EditText) findViewById(R.id.sso_password);
    findViewById(R.id.sso_login).setOnClickListener(new LoginClickListener(this));
    findViewById(R.id.sso_register).setOnClickListener(new RegisterListener(this));
    findViewById(R.id.reset_password).setOnClickListener(new ForgotPasswordListener(this));
    findViewById(R.id.sso_login_qq).setOnClickListener(new QqLoginClickListener(this));
    findViewById(R.id.sso_login_weibo).setOnClickListener(new WeiboLoginClickListener(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.skip_login, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_skip_login) {
      // MainActivity reads this flag and skips its login prompt when no user is signed in.
      RidingApplication.getInstance().setSkipLogin(true);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  void login(String email, String password) {
    showProgressDialog(R.string.loging);
    AVUser.logInInBackground(email, password, new EmailLoginCallback(this));
  }

  void loginWithQq() {
    // The platform is set up with its app key before the login call that uses it.
    SNS.setupPlatform(SNSType.AVOSCloudSNSQQ, "YOUR_QQ_APP_KEY");
    SNS.loginWithCallback(this, SNSType.AVOSCloudSNSQQ, new QqLoginCallback(this));
  }

  void loginWithWeibo() {
    // ShareSDK is initialized before the platform is requested; authorize then reports back
    // through WeiboActionListener.
    ShareSDK.initSDK(this);
    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
    weibo.setPlatformActionListener(new WeiboActionListener(this));
    weibo.authorize();
  }

  // QQ授权并登录后获取QQ头像和昵称
  void onQqLogin(AVUser user, String accessToken, String userId, String appKey) {
    showProgressDialog(R.string.loging);
    // With the public host as the base, token t, app key k and id u append
    // /user/get_user_info?access_token=t&oauth_consumer_key=k&openid=u to it.
    String url = RidingApplication.getInstance().getApiBase("qq", "https://graph.qq.com")
        + "/user/get_user_info?access_token=" + accessToken + "&oauth_consumer_key=" + appKey + "&openid=" + userId;
    // QqProfileCallback receives the response body along with the user to update; request errors
    // go to QqLoginFailureHandler.
    requestQueue.add(new StringRequest(url, new QqProfileCallback(this, user), new QqLoginFailureHandler(this)));
  }

  // 微博授权并登录后获取微博头像和昵称
  void onWeiboLogin(AVUser user, String accessToken, String userId) {
    showProgressDialog(R.string.loging);
    // The base comes from getApiBase, which is given the public Weibo host as its second argument;
    // token t and uid u add /2/users/show.json?access_token=t&uid=u.
    String url = RidingApplication.getInstance().getApiBase("weibo", "https://api.weibo.com")
        + "/2/users/show.json?access_token=" + accessToken + "&uid=" + userId;
    requestQueue.add(new StringRequest(url, new WeiboProfileCallback(this, user), new WeiboLoginFailureHandler(this)));
  }

  void hideLoading() {
    dismissProgress();
  }

  void onLoginSuccess() {
    // The chat session is opened for the new user before the rest of the app hears of the login
    // through the LoginEvent.
    ChatHelper.openSession();
    EventBus.getDefault().post(new LoginEvent());
    finish();
  }

  void showForgotPassword() {
    startActivity(new Intent(this, ForgetPasswordActivity.class));
  }

  void showRegister() {
    startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
  }

  // 注册成功后用新账号登录
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The registration screen's result carries username and password extras, which are reused for
    // an immediate login.
    if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
      login(data.getStringExtra("username"), data.getStringExtra("password"));
    }
  }
}
