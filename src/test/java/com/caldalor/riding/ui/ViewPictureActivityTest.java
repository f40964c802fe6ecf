/*
 * Robolectric test of the full-screen picture viewer. It passes two image files from the cache dir
 * as "imgs" URIs and checks that the page indicator follows the ViewPager. It then taps the shown
 * photo and expects the activity to finish only once the tap is confirmed.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ViewPictureActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void pagesThroughThePicturesAndATapCloses() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Each picture file becomes a file: URI string, which is the form the viewer receives in
        // its "imgs" extra.
        String[] urls = {Uri.fromFile(FeedbackActivityTest.picture(dir, "a.png")).toString(),
                Uri.fromFile(FeedbackActivityTest.picture(dir, "b.png")).toString()};
        ViewPictureActivity activity = Robolectric.buildActivity(ViewPictureActivity.class,
                new Intent().putExtra("imgs", urls)).setup().get();
        TextView indicator = (TextView) activity.findViewById(R.id.view_pictures_current_page);
        // The indicator is one-based: item 0 of 2 reads (1/2), and setCurrentItem(1) changes it to
        // (2/2).
        assertEquals("(1/2)", indicator.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("(2/2)", indicator.getText().toString());

        final ViewSwitcher switcher = (ViewSwitcher) activity.findViewById(R.id.view_picture_item_switcher);
        // Waits until the switcher shows its child 1. The tap below is sent only after that.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return switcher.getDisplayedChild() == 1;
            }
        });
        // A tap in the middle of the photo, confirmed once no second tap follows.
        View photo = activity.findViewById(R.id.view_picture_item_image);
        // This is the centre of the photo's laid-out size. Both touch events use this same point,
        // so together they make a tap rather than a drag.
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event comes 50 ms after the DOWN, which keeps the gesture a short tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Straight after the tap the activity is not yet finishing. It finishes only after 500 ms
        // of main-looper time pass with no further touch.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}
