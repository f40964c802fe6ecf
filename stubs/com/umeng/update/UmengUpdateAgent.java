// Stand-in for the Umeng update SDK's update agent, not served; its update server is UpdateServer.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * The update agent: asks the update server (UpdateServer, in-process) whether a version newer than
 * the running one is out, tells the listener on the main thread, and shows the update dialog.
 * Listener codes: 0 an update, 1 no update, 2 no Wi-Fi while checking only over Wi-Fi.
 */
public class UmengUpdateAgent {

    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    /** Checks only over Wi-Fi. */
    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    /** Shows the update dialog by itself when an update is found. */
    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for an update. */
    public static void update(final Context context) {
        final UmengUpdateListener told = listener;
        final boolean popup = autoPopup;
        int code = 1;
        UpdateResponse update = null;
        if (onlyWifi && !onWifi(context)) {
            code = 2;
        } else {
            update = UpdateServer.newerThan(versionCode(context));
            if (update != null) {
                code = 0;
            }
        }
        final int result = code;
        final UpdateResponse response = update;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == 0 && popup) {
                    showUpdateDialog(context, response);
                }
                if (told != null) {
                    told.onUpdateReturned(result, response);
                }
            }
        });
    }

    /** Shows the update dialog for the version found. */
    public static void showUpdateDialog(Context context, UpdateResponse update) {
        // The dialog only shows the version and its log, and its button just closes it; Umeng's
        // own dialog offers to download the new APK.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.versionName)
                .setMessage(update.updateLog)
                .setPositiveButton("确定", null)
                .show();
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
