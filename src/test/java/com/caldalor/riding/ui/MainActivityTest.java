/*
 * Robolectric tests of the main screen reached through SplashActivity. startApp runs the splash,
 * lets 1.5 seconds of main-looper time pass, and builds MainActivity from the intent the splash
 * started. The tests check that login is offered only on the first MainActivity and not when
 * skipping is set, how the drawer shows the current user, and both buttons of the logout dialog.
 * Users log in through logIn before the app starts, or mid-test followed by a posted LoginEvent.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.LoginEvent;
import com.caldalor.riding.service.UserFetcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Package-private so other screen tests reach MainActivity the same way. After 1500 ms of
     * looper time the splash must have finished and started MainActivity.
     */
    static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Logs in and ignores the outcome; callers check the current user or the drawer instead.
     */
    private static void logIn(String email, String password) {
        AVUser.logInInBackground(email, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheMainScreenAndOffersLoginOncePerProcess() {
        MainActivity activity = startApp();
        // With nobody logged in, the first MainActivity starts LoginActivity straight away.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the drawer shows the not-logged-in name and the login label, and the bike
        // entry is selected.
        assertEquals(activity.getString(R.string.user_no_login), text(activity, R.id.drawer_username));
        assertEquals("用户登录", text(activity, R.id.drawer_logout));
        assertTrue(activity.findViewById(R.id.drawer_bike).isSelected());

        // The drawer does not animate here, so its toggle is told directly.
        MainDrawerToggle toggle = new MainDrawerToggle(activity, activity,
                (DrawerLayout) activity.findViewById(R.id.drawer_layout), R.string.drawer_open, R.string.drawer_close);
        // Opening sets the toolbar to the app's name, and closing restores the activity's own
        // title field.
        toggle.onDrawerOpened(null);
        assertEquals("骑行控", activity.toolbar.getTitle().toString());
        toggle.onDrawerClosed(null);
        assertEquals(activity.title, activity.toolbar.getTitle());

        // A second MainActivity in the same process starts nothing, so login is offered once.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void skippedLoginIsNotOffered() {
        // With skip login set, even the first MainActivity starts nothing.
        RidingApplication.getInstance().setSkipLogin(true);
        MainActivity activity = startApp();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerShowsTheCurrentUserAndLogsOut() throws Exception {
        TestSupport.signUp("first@example.com", "First", "pw");
        // second signs up without a nickname.
        RiderUser second = TestSupport.signUp("second@example.com", null, "pw");
        logIn("second@example.com", "pw");
        // The nickname is set elsewhere, so the drawer has to fetch the current user's profile.
        RiderUser onServer = UserFetcher.fetchUser(second.getObjectId());
        onServer.setNickname("Second");
        onServer.save();

        MainActivity activity = startApp();
        TestSupport.idle();
        assertEquals("Second", text(activity, R.id.drawer_username));
        assertEquals("退出登录", text(activity, R.id.drawer_logout));
        // The drawer's rows scroll, so its last row can be brought onto the default screen.
        View logout = activity.findViewById(R.id.drawer_logout);
        // The logout row is taken to sit two levels inside the drawer's ScrollView; after
        // scrolling, its bottom must fit within the visible height.
        ScrollView rows = (ScrollView) logout.getParent().getParent();
        rows.scrollTo(0, logout.getBottom());
        assertTrue(logout.getHeight() > 0 && logout.getBottom() - rows.getScrollY() <= rows.getHeight());

        // Logout asks for confirmation; the positive button clears the current user and relabels
        // the row.
        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(AVUser.getCurrentUser());
        assertEquals("用户登录", text(activity, R.id.drawer_logout));
        // When logged out, tapping the name opens LoginActivity.
        activity.findViewById(R.id.drawer_username).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The drawer is refreshed here by posting a LoginEvent; it then shows First, and tapping
        // the name starts nothing.
        logIn("first@example.com", "pw");
        EventBus.getDefault().post(new LoginEvent());
        assertEquals("First", text(activity, R.id.drawer_username));
        activity.findViewById(R.id.drawer_username).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancellingLogoutKeepsTheUser() {
        TestSupport.signUp("rider@example.com", "Rider", "pw");
        logIn("rider@example.com", "pw");
        MainActivity activity = startApp();
        activity.findViewById(R.id.drawer_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the user and the logout label.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(AVUser.getCurrentUser() == null);
        assertEquals("退出登录", text(activity, R.id.drawer_logout));
    }
}
