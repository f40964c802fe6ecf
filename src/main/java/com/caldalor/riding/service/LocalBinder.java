package com.caldalor.riding.service;

import android.os.Binder;

/**
 * Gives bound in-process clients direct access to the service.
 */
public class LocalBinder extends Binder {
    final GPSLogger service;

    public LocalBinder(GPSLogger svc) {
        this.service = svc;
    }

    /**
     * Method that clients use to get the service instance.
     * @return the GPSLogger service
     */
    public GPSLogger getService() {
        return service;
    }
}
