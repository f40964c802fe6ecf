// Part of the ShareSDK stand-in (see ShareSDK.java).
package cn.sharesdk.framework;

import java.util.UUID;

/**
 * The authorisation a platform holds: a new token each time, and the stand-in identity's user id
 * on that platform (the same for the whole process).
 */
public class PlatformDb {

    private static final String STAND_IN_USER = UUID.randomUUID().toString().replace("-", "");

    private final String userId;
    private String token;
    private long expiresTime;

    PlatformDb(String platformName) {
        userId = platformName.toLowerCase() + "-" + STAND_IN_USER;
    }

    void authorize() {
        token = UUID.randomUUID().toString().replace("-", "");
        // Always 30 days here, unlike the platform-given expiry.
        expiresTime = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getUserId() {
        return userId;
    }
}
