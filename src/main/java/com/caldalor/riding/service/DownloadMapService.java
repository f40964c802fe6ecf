/*
 * Runs offline map downloads for a province or city and mirrors their progress into the
 * download-map content provider. onStartCommand looks up the row with the requested name, starts a
 * download only when its state is 0, and then marks it 1. The OfflineMapManager created in
 * onCreate reports back through onDownload, which writes progress, resets the state to 0 on
 * failure, or sets 2 and stops the service on completion. Every update matches rows by name, so it
 * only lands when the reported name equals a stored row name.
 */
package com.caldalor.riding.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.provider.downloadmap.DownloadMapCursor;
import com.caldalor.riding.provider.downloadmap.DownloadMapQuery;
import com.caldalor.riding.provider.downloadmap.DownloadStateUpdater;

public class DownloadMapService extends Service implements OfflineMapManager.OfflineMapDownloadListener {

    private OfflineMapManager offlineMapManager;


    /**
     * Not bindable; the service is driven only by start intents carrying a "city" extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        offlineMapManager = new OfflineMapManager(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final DownloadMapBean city = intent.getParcelableExtra("city");
        DownloadMapQuery mapQuery = new DownloadMapQuery();
        mapQuery.whereName(city.name);
        DownloadMapCursor cursor = mapQuery.query(getContentResolver());
        // A name with no stored row is treated as state 0, so its download starts.
        int downloadState = 0;
        if (cursor.moveToNext()) {
            downloadState = cursor.getDownloadState();
        }
        cursor.close();

        // 0: not downloaded yet, 1: downloading, 2: finished
        switch (downloadState) {
            case 0:
                try {
                    // Type 0 selects a province download; any other type downloads a single city.
                    if (city.type == 0)
                        offlineMapManager.downloadByProvinceName(city.name);
                    else
                        offlineMapManager.downloadByCityName(city.name);
                } catch (AMapException e) {
                    e.printStackTrace();
                    // A start that threw leaves the state at 0, so a later start tries again.
                    break;
                }
                DownloadStateUpdater downloadingUpdater = new DownloadStateUpdater();
                downloadingUpdater.setState(1);
                downloadingUpdater.update(getContentResolver(), new DownloadMapQuery().whereName(city.name));
                break;
            // An already finished map needs no work, so the service stops; state 1 matches no
            // case, leaving a running download alone.
            case 2:
                stopSelf();
                break;
        }

        // If the system kills the service it is not restarted until a new start intent arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        Log.d("DownloadMapService", "status:" + status + " completeCode:" + completeCode + " downName:" + downName);

        switch (status) {
            case 0: // in progress
                DownloadStateUpdater progressUpdater = new DownloadStateUpdater();
                // completeCode is written as the progress value; the state column is left as it
                // is.
                progressUpdater.setProgress(completeCode);
                progressUpdater.update(this.getContentResolver(), new DownloadMapQuery().whereName(downName));
                break;
            case -1: // failed
                DownloadStateUpdater failedUpdater = new DownloadStateUpdater();
                failedUpdater.setState(0);
                failedUpdater.update(this.getContentResolver(), new DownloadMapQuery().whereName(downName));
                break;
            case 4: // finished
                DownloadStateUpdater finishedUpdater = new DownloadStateUpdater();
                finishedUpdater.setState(2);
                finishedUpdater.update(this.getContentResolver(), new DownloadMapQuery().whereName(downName));
                stopSelf();
                break;
        }
    }
}
