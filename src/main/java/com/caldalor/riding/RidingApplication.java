/*
 * Sets up process-wide services when the app starts and serves as a shared access point for app
 * settings. onCreate publishes the instance through two static fields, initializes Joda-Time, the
 * AVOSCloud SDK with two registered AVObject subclasses and crash reporting, then configures the
 * global image loader. Skip-login, voice, share toggles and per-platform API bases are kept in the
 * private "riding_config" preferences and survive restarts. The login-checked and
 * location-uploaded flags live only in memory for the current process. getTrackId asks the track
 * content provider for the active track.
 */
package com.caldalor.riding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import net.danlew.android.joda.JodaTimeAndroid;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.Journey;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;

public class RidingApplication extends Application {

    /**
     * Both static fields are null until onCreate runs and then hold the same object.
     */
    public static RidingApplication instance;
    public static RidingApplication appContext;

    public static RidingApplication getInstance() {
        return instance;
    }

    /**
     * Held in memory only, so it reads false again after each process start.
     */
    private boolean loginChecked = false;

    /**
     * In memory as well, so the user's location is saved once per process start.
     */
    private boolean locationUploaded = false;

    /**
     * Static and never written in this class, so it stays false unless other code sets it.
     */
    public static boolean debugMode = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything called later in onCreate, and any component created afterwards,
        // can reach the application through the static fields.
        instance = this;
        appContext = this;
        JodaTimeAndroid.init(this);
        // 初始化 AVOSCloud SDK，注册 AVObject 子类并启用崩溃报告
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");
        AVObject.registerSubclass(FriendShip.class);
        AVObject.registerSubclass(Journey.class);
        AVAnalytics.enableCrashReport(this, true);

        // Runs at startup because the shared ImageLoader singleton cannot display images until
        // init has been called with a configuration.
        initImageLoader(getApplicationContext());
    }

    private void initImageLoader(Context context) {
        // The same drawable is shown while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, and fade in over 1000 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.girl_icon)
                .showImageForEmptyUri(R.drawable.girl_icon)
                .showImageOnFail(R.drawable.girl_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .build();


        // Thread priority is NORM_PRIORITY - 2, that is 5 - 2 = 3. The disk cache is capped at 50
        // * 1024 * 1024 = 52,428,800 bytes, with MD5-hashed file names. LIFO loads the most
        // recently requested image first, and only one size per image is kept in memory.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO);

        ImageLoader.getInstance().init(config.build());
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("riding_config", Application.MODE_PRIVATE);
    }

    public void setSkipLogin(boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("riding_skip_login", enabled);
        // apply() writes to disk in the background, but isSkipLogin sees the new value at once.
        editor.apply();
    }

    public boolean isSkipLogin() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("riding_skip_login", false);
    }

    /**
     * Base address of a platform's web API (qq, weibo); a setting, so it can point at a local
     * server.
     */
    public String getApiBase(String platform, String defaultBase) {
        // The key is "riding_api_" plus the platform, so "qq" reads "riding_api_qq". If that key
        // is unset, defaultBase is returned unchanged.
        return getPrefs().getString("riding_api_" + platform, defaultBase);
    }

    public void setLoginChecked(boolean loginChecked) {
        this.loginChecked = loginChecked;
    }

    public boolean isLoginChecked() {
        return loginChecked;
    }

    public void setLocationUploaded(boolean locationUploaded) {
        this.locationUploaded = locationUploaded;
    }

    public boolean isLocationUploaded() {
        return locationUploaded;
    }


    public void setVoiceEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("riding_voice", enabled);
        editor.apply();
    }

    public boolean isVoiceEnabled() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("riding_voice", false);
    }

    /**
     * Returns the id of the first row matched by whereActive(1), narrowed to int, or -1 when no
     * row matches. The cursor is closed before returning.
     */
    public int getTrackId() {
        TrackQuery query = new TrackQuery();
        query.whereActive(1);
        TrackCursor cursor = query.queryAll(getContentResolver());
        int id = -1;
        if (cursor.moveToFirst()) {
            id = (int) cursor.getId();
        }
        cursor.close();
        return id;
    }

    /**
     * Returns the manifest versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public String getVersionName() {
        String packageName = getPackageName();
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Each share toggle has its own key, and its getter reads false until the toggle is set.
     */
    public void setSinaShareEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("riding_share_sina", enabled);
        editor.apply();
    }

    public void setTxShareEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("riding_share_tx", enabled);
        editor.apply();
    }

    public void setWeixinShareEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("riding_share_weixin", enabled);
        editor.apply();
    }

    public boolean isSinaShareEnabled() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("riding_share_sina", false);
    }

    public boolean isTxShareEnabled() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("riding_share_tx", false);
    }

    public boolean isWeixinShareEnabled() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("riding_share_weixin", false);
    }
}
