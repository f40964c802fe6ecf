// Stand-in for the AVOS Cloud SNS module (com.avos.sns), QQ sign-in: a sign-in service that is not rebuilt.
package com.avos.sns;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for QQ sign-in through AVOS SNS: there is no QQ here, so a login authorises one
 * local stand-in identity (the same QQ user id for the whole process) with a new access token, and
 * links it to a backend user through the AVOS Cloud stand-in.
 */
public class SNS {

    static final String STAND_IN_OPEN_ID = "qq-" + UUID.randomUUID().toString().replace("-", "");

    private static String appKey;

    public static void setupPlatform(SNSType type, String key) {
        appKey = key;
    }

    /**
     * The activity and type are ignored and no QQ screen opens; the real module launches QQ
     * authorisation.
     */
    public static void loginWithCallback(Activity activity, SNSType type, final SNSCallback callback) {
        final SNSBase base = new SNSBase();
        base.accessToken = UUID.randomUUID().toString().replace("-", "");
        base.userId = STAND_IN_OPEN_ID;
        base.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(base, null);
            }
        });
    }

    /** Finds or makes the backend user linked to the QQ account in userInfo. */
    public static void loginWithAuthData(Map<String, Object> userInfo, LogInCallback<AVUser> callback) {
        AVUser.loginWithAuthData(new AVUser.AVThirdPartyUserAuth((String) userInfo.get("access_token"),
                (String) userInfo.get("expires_at"), (String) userInfo.get("platform"),
                (String) userInfo.get("uid")), callback);
    }
}
