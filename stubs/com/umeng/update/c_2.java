// Stand-in for the Umeng update SDK's update agent (com.umeng.update.c_2, the app's ProGuard name), not served; its update server is UpdateServer.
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
public class c_2 {

    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;
    private static l listener;

    /** Checks only over Wi-Fi. */
    public static void b(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    /** Shows the update dialog by itself when an update is found. */
    public static void c(boolean popup) {
        autoPopup = popup;
    }

    public static void a(l updateListener) {
        listener = updateListener;
    }

    /** Checks for an update. */
    public static void a(final Context context) {
        final l told = listener;
        final boolean popup = autoPopup;
        int code = 1;
        p update = null;
        if (onlyWifi && !onWifi(context)) {
            code = 2;
        } else {
            update = UpdateServer.newerThan(versionCode(context));
            if (update != null) {
                code = 0;
            }
        }
        final int result = code;
        final p response = update;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == 0 && popup) {
                    a(context, response);
                }
                if (told != null) {
                    told.a(result, response);
                }
            }
        });
    }

    /** Shows the update dialog for the version found. */
    public static void a(Context context, p update) {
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
