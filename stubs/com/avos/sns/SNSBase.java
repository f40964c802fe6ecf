// Part of the stand-in for the AVOS Cloud SNS module (see SNS.java).
package com.avos.sns;

import java.util.HashMap;
import java.util.Map;

/**
 * What an authorisation gives: the platform's access token, the user id on the platform and the
 * app key.
 */
public class SNSBase {

    public String accessToken;
    public String userId;
    public String appKey;

    /** The auth data SNS.loginWithAuthData links a backend user with. */
    public Map<String, Object> userInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("platform", "qq");
        info.put("access_token", accessToken);
        // Always 30 days on, not QQ's expiry.
        info.put("expires_at", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        info.put("uid", userId);
        return info;
    }
}
