/*
 * Stores the bound tracking service on the main activity when the connection is made and clears it
 * when the connection drops.
 */
package com.caldalor.riding.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.service.LocalBinder;

// 绑定服务后，若服务未在记录则广播通知开始记录当前轨迹
class TrackingServiceConnection implements ServiceConnection {
  final MainActivity activity;

  TrackingServiceConnection(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    // The cast assumes the service returns this local binder, which only holds for a service
    // running in the same process.
    activity.trackService = ((LocalBinder) iBinder).getService();
    if (!activity.trackService.isTracking()) {
      Intent intent = new Intent("com.caldalor.riding.intent.START_TRACKING");
      // The current track id comes from the application object; the broadcast is local, so only
      // receivers in this process registered for this action get it.
      intent.putExtra("track_id", RidingApplication.getInstance().getTrackId());
      android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    // Cleared so that callers can test for null before using the service.
    activity.trackService = null;
  }
}
