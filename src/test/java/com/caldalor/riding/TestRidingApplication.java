package com.caldalor.riding;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * Robolectric runs the tests on this subclass of the app (Test + the manifest's application name).
 * It turns on the check that a device makes: a started screen must be in the manifest.
 */
public class TestRidingApplication extends RidingApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // With this on, starting an activity missing from the manifest throws, as it would on a
        // device.
        shadowOf(this).checkActivities(true);
    }

    /**
     * Required by the interface; nothing to prepare or clean up.
     */
    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
