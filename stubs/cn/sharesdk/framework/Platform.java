// Part of the ShareSDK stand-in (see ShareSDK.java).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

/**
 * A platform of the ShareSDK stand-in. Authorising completes at once for the platform's local
 * stand-in identity and tells the listener on the main thread. A share completes when the platform
 * can carry it out here, and reports an error when it can't.
 */
public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_IMAGE = 2;

    /** What to share: here an image file. */
    public static class ShareParams {
        public String imagePath;
        public int shareType;
    }

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        db = new PlatformDb(name);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Completes at once here with no sign-in, unlike ShareSDK, which authorises through the
     * platform.
     */
    public void authorize() {
        db.authorize();
        report(ACTION_AUTHORIZING, null);
    }

    /** Follows the account for the stand-in identity: completes at once, like authorize. */
    public void followFriend(String account) {
        report(ACTION_FOLLOWING_USER, null);
    }

    /**
     * Shares the image at params.imagePath: it completes when the file can be read, and reports an
     * error otherwise.
     */
    public void share(ShareParams params) {
        File image = params.imagePath == null ? null : new File(params.imagePath);
        report(ACTION_SHARE, image != null && image.canRead() ? null
                : new Throwable("error: cannot read image " + params.imagePath));
    }

    /** Tells the listener on the main thread: completed when error is null. */
    protected void report(final int action, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onComplete(Platform.this, action, new HashMap<String, Object>());
                } else {
                    listener.onError(Platform.this, action, error);
                }
            }
        });
    }
}
