/*
 * Tests what the application sets up when it starts, and how it reports the active track.
 * Singletons are reset after each test, so the next test gets a new database helper for its new
 * files.
 */
package com.caldalor.riding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldalor.riding.provider.track.TrackValues;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RidingApplicationTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void startUpInitialisesTimeZonesAndImageLoader() {
        assertTrue(DateTimeZone.getProvider() instanceof ResourceZoneInfoProvider);
        // Checks that real zone data was read: Asia/Shanghai is UTC+8, and 8 × 3,600,000 ms is
        // 28,800,000.
        assertEquals(28800000, DateTimeZone.forID("Asia/Shanghai").getOffset(0L));
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void trackIdIsTheActiveTrackOrMinusOne() {
        RidingApplication app = RidingApplication.getInstance();
        assertEquals(-1, app.getTrackId());
        // A track inserted without setActive does not count, so the id stays -1.
        new TrackValues().setStartDate(1000L).insert(app.getContentResolver());
        assertEquals(-1, app.getTrackId());
        String uri = new TrackValues().setStartDate(2000L).setActive(1).insert(app.getContentResolver()).toString();
        // The inserted URI ends in the new row id, and getTrackId must return that same id.
        assertEquals(uri.substring(uri.lastIndexOf('/') + 1), String.valueOf(app.getTrackId()));
    }
}
