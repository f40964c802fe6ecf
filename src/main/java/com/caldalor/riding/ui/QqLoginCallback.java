/*
 * Receives the result of QQ authorization. On success it logs into the backend with the QQ user
 * info; otherwise it prints the error and shows a cancel toast.
 */
package com.caldalor.riding.ui;

import com.avos.sns.SNS;
import com.avos.sns.SNSBase;
import com.avos.sns.SNSCallback;
import com.avos.sns.SNSException;
import com.caldalor.riding.util.AppUtils;

// QQ授权回调
class QqLoginCallback extends SNSCallback {
  final LoginActivity activity;

  QqLoginCallback(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void done(SNSBase snsBase, SNSException e) {
    if (e == null) {
      // The token, user id and app key are read now and carried along, so the next step still has
      // them when the backend responds.
      SNS.loginWithAuthData(snsBase.userInfo(),
          new QqAuthLoginCallback(this, snsBase.accessToken, snsBase.userId, snsBase.appKey));
    } else {
      e.printStackTrace();
      AppUtils.showToast(activity, "取消QQ登录");
    }
  }
}
