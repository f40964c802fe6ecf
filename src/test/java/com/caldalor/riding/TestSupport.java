package com.caldalor.riding;

import com.caldalor.riding.provider.RidingDatabaseHelper;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's classes, and so their static singletons, from one test to the next,
 * while each test gets a new application and new files. Tests drop the singletons after each run.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons() throws Exception {
        Field instance = RidingDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
