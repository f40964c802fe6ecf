// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

/**
 * A user of the backend, the server class "_User" (part of the AVOS Cloud stand-in, see
 * AVOSCloud). Users sign up with a username (the app uses the email) and a password, or are linked
 * to a third-party account; one user at a time is logged in.
 */
public class AVUser extends AVObject {

    /** A third-party account: its token, expiry, platform and the user id on that platform. */
    public static class AVThirdPartyUserAuth {
        private final String accessToken;
        private final String expiredAt;
        private final String snsType;
        private final String userId;

        public AVThirdPartyUserAuth(String accessToken, String expiredAt, String snsType, String userId) {
            this.accessToken = accessToken;
            this.expiredAt = expiredAt;
            this.snsType = snsType;
            this.userId = userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * The logged-in user is kept only in memory, so it is gone when the process ends, whereas the
     * SDK keeps the current user on the device and restores it on the next start.
     */
    static AVUser currentUser;

    private String password;

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    /** The logged-in user as the given subclass, or null when nobody is logged in. */
    public static <T extends AVUser> T getCurrentUser(Class<T> type) {
        if (currentUser == null) {
            return null;
        }
        T user = currentUser.as(type);
        currentUser = user;
        return user;
    }

    public static <T extends AVUser> AVQuery<T> getUserQuery(Class<T> type) {
        return new AVQuery<T>(type);
    }

    public static void logOut() {
        currentUser = null;
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    private static Map<String, Object> findUser(String key, Object value) {
        for (Map<String, Object> row : CloudServer.rows("_User")) {
            if (value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /** Makes the user on the server and logs it in. */
    public void signUpInBackground(final SignUpCallback callback) {
        AVException error = null;
        try {
            String username = getString("username");
            String email = getString("email");
            if (isBlank(username)) {
                throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
            }
            if (isBlank(password)) {
                throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
            }
            // In this stub, an email already used by another user also answers USERNAME_TAKEN
            // (202), whereas the SDK answers a separate email-taken error (203).
            if (findUser("username", username) != null || (email != null && findUser("email", email) != null)) {
                throw new AVException(AVException.USERNAME_TAKEN, "Username has already been taken");
            }
            Map<String, Object> row = toRow();
            row.put("password", password);
            fill(CloudServer.save(className, null, row));
            currentUser = this;
        } catch (AVException e) {
            error = e;
        }
        final AVException result = error;
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(result);
            }
        });
    }

    private static <T extends AVUser> void answer(final LogInCallback<T> callback, final T user, final AVException e) {
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(user, e);
            }
        });
    }

    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        Map<String, Object> row = findUser("username", username);
        if (row == null || !password.equals(row.get("password"))) {
            answer(callback, null, new AVException(AVException.USERNAME_PASSWORD_MISMATCH,
                    "The username and password mismatch."));
            return;
        }
        currentUser = (AVUser) AVObject.fromRow("_User", row);
        answer(callback, currentUser, null);
    }

    /** Finds the user linked to the third-party account, or makes one, and logs it in. */
    public static void loginWithAuthData(AVThirdPartyUserAuth auth, LogInCallback<AVUser> callback) {
        String link = auth.snsType + ":" + auth.userId;
        Map<String, Object> row = findUser("authData", link);
        try {
            if (row == null) {
                row = new HashMap<String, Object>();
                row.put("username", link);
                row.put("authData", link);
                row = CloudServer.save("_User", null, row);
            }
            Map<String, Object> token = new HashMap<String, Object>();
            token.put("authToken", auth.accessToken);
            token.put("authExpiresAt", auth.expiredAt);
            row = CloudServer.save("_User", (String) row.get("objectId"), token);
        } catch (AVException e) {
            answer(callback, null, e);
            return;
        }
        currentUser = (AVUser) AVObject.fromRow("_User", row);
        answer(callback, currentUser, null);
    }

    /** An unknown or blank email is an error; the reset mail itself is not sent anywhere. */
    public static void requestPasswordResetInBackground(String email, final RequestPasswordResetCallback callback) {
        final AVException error = isBlank(email) || findUser("email", email) == null
                ? new AVException(AVException.EMAIL_NOT_FOUND, "Could not find user with email " + email)
                : null;
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(error);
            }
        });
    }

    public void updatePasswordInBackground(String oldPassword, String newPassword,
            final UpdatePasswordCallback callback) {
        AVException error = null;
        Map<String, Object> row = CloudServer.fetch(className, objectId);
        if (row == null || currentUser == null || !objectId.equals(currentUser.objectId)) {
            error = new AVException(AVException.SESSION_MISSING, "The user must be logged in");
        } else if (!oldPassword.equals(row.get("password"))) {
            error = new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The old password is wrong");
        } else if (isBlank(newPassword)) {
            error = new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
        } else {
            Map<String, Object> change = new HashMap<String, Object>();
            change.put("password", newPassword);
            try {
                CloudServer.save(className, objectId, change);
            } catch (AVException e) {
                error = e;
            }
        }
        final AVException result = error;
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(result);
            }
        });
    }

    /** Following the same user twice answers DUPLICATE_VALUE (137). */
    public void followInBackground(String userObjectId, final FollowCallback callback) {
        final AVException error;
        if (objectId == null || CloudServer.fetch("_User", userObjectId) == null) {
            error = new AVException(AVException.OBJECT_NOT_FOUND, "Could not find user " + userObjectId);
        } else if (!CloudServer.follow(objectId, userObjectId)) {
            error = new AVException(AVException.DUPLICATE_VALUE, "Already followed " + userObjectId);
        } else {
            error = null;
        }
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(null, error);
            }
        });
    }
}
