/*
 * Robolectric tests of the Me page inside MainActivity. They check the logged-in rider's name,
 * totals and ride count, and the screens its entries open. They also check the edit menu item,
 * which opens InfoEditActivity or LoginActivity depending on login, and the refresh when a
 * UserInfoChangedEvent is posted on the default EventBus. Each test opens MainActivity with login
 * skipped and clicks a drawer entry, and tearDown logs out and resets the singletons.
 */
package com.caldalor.riding.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.UserInfoChangedEvent;
import com.caldalor.riding.ui.InfoEditActivity;
import com.caldalor.riding.ui.LoginActivity;
import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.ui.NavActivity;
import com.caldalor.riding.ui.RecordActivity;
import com.caldalor.riding.ui.RecordActivityTest;
import com.caldalor.riding.util.TrackCalculator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * setSkipLogin(true) is set before the activity is built, so it is already in place during
     * setup. drawerView picks which drawer entry is clicked to open the page.
     */
    private static MainActivity openMe(int drawerView) {
        RidingApplication.getInstance().setSkipLogin(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(drawerView).performClick();
        TestSupport.idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class name of the next activity the screen asked to start. Each call consumes
     * that intent, so consecutive clicks are checked one at a time.
     */
    private static String next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meShowsTheRiderTotalsAndRidesAndOpensTheirScreens() throws Exception {
        // The totals are set on the logged-in user, and two rides named Morning and Evening are
        // recorded. The page should therefore show these totals and a count of 2 records.
        RiderUser user = RecordActivityTest.logIn();
        user.setDistance(12345);
        user.setTime(3600);
        RecordActivityTest.ride("Morning", 1000L, null);
        RecordActivityTest.ride("Evening", 2000L, null);
        MainActivity activity = openMe(R.id.drawer_avatar);
        assertEquals("我", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Rider", text(activity, R.id.me_username));
        assertEquals(TrackCalculator.formatDistance(12345),
                ((TextView) activity.findViewById(R.id.mileage_layout).findViewById(R.id.value)).getText().toString());
        assertEquals(TrackCalculator.formatDuration(3600),
                ((TextView) activity.findViewById(R.id.total_layout).findViewById(R.id.value)).getText().toString());
        assertEquals("骑行记录", text(activity, R.id.record));
        // The record-count text is polled for rather than asserted straight away, since it is only
        // checked after waiting.
        TestSupport.idleUntil(() -> "2 条记录".equals(text(activity, R.id.record_num)));

        activity.findViewById(R.id.record_layout).performClick();
        assertEquals(RecordActivity.class.getName(), next(activity));
        activity.findViewById(R.id.nav_layout).performClick();
        assertEquals(NavActivity.class.getName(), next(activity));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(InfoEditActivity.class.getName(), next(activity));

        // The new nickname is expected right after UserInfoChangedEvent is posted, with no idle in
        // between.
        user.setNickname("Renamed");
        EventBus.getDefault().post(new UserInfoChangedEvent());
        assertEquals("Renamed", text(activity, R.id.me_username));
    }

    @Test
    public void withNobodyLoggedInMeOffersLogin() throws Exception {
        // With nobody logged in, the page shows a default name and a no-records text, and edit
        // leads to LoginActivity. After logging in and posting the event, the same page shows the
        // rider and edit opens InfoEditActivity.
        MainActivity activity = openMe(R.id.drawer_me);
        assertEquals("骑行控", text(activity, R.id.me_username));
        TestSupport.idleUntil(() -> "暂无记录".equals(text(activity, R.id.record_num)));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(LoginActivity.class.getName(), next(activity));

        RecordActivityTest.logIn();
        EventBus.getDefault().post(new UserInfoChangedEvent());
        assertEquals("Rider", text(activity, R.id.me_username));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(InfoEditActivity.class.getName(), next(activity));
    }

    @Test
    public void editAfterLoggingOutFromTheDrawerOpensLoginInstead() throws Exception {
        RecordActivityTest.logIn();
        MainActivity activity = openMe(R.id.drawer_me);
        // Logging out from the drawer takes a press of the dialog's positive button. After that
        // the edit item still starts InfoEditActivity. Building that activity from the intent
        // shows it finishing at once and starting LoginActivity.
        activity.findViewById(R.id.drawer_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(edit.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
