/*
 * Robolectric test of the profile-edit screen for a rider signed up and logged in with the
 * password "secret". setUp registers a ChangedEvents counter on the default EventBus before
 * building the activity, and tearDown unregisters it, logs out and resets the singletons. The
 * tests drive the nickname field, the two password fields and the popup menu anchored on the photo
 * view. They then check the toast, the stored user read back through UserFetcher, the event count,
 * and whether the activity finishes.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ListPopupWindow;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.UserInfoChangedEvent;
import com.caldalor.riding.service.UserFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class InfoEditActivityTest {

    /**
     * Counts each UserInfoChangedEvent; this EventBus delivers to methods named onEvent.
     */
    public static class ChangedEvents {
        public int count;

        public void onEvent(UserInfoChangedEvent event) {
            count++;
        }
    }

    private final ChangedEvents events = new ChangedEvents();
    private RiderUser rider;
    private InfoEditActivity activity;

    @Before
    public void setUp() {
        // Registered before the activity is built, so no event posted during setup or the test is
        // missed.
        EventBus.getDefault().register(events);
        rider = TestSupport.signUp("rider@example.com", "Rider", "secret");
        logIn("secret");
        activity = Robolectric.buildActivity(InfoEditActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(events);
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Logs in asynchronously and returns the user handed to the callback, or null when the login
     * fails, since the callback ignores the error.
     */
    private AVUser logIn(String password) {
        final AVUser[] result = new AVUser[1];
        AVUser.logInInBackground("rider@example.com", password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
                result[0] = user;
            }
        });
        TestSupport.idle();
        return result[0];
    }

    /**
     * Opens the popup anchored on the photo view and clicks the given entry. The popup isn't
     * exposed, so it is read from the click listener's popupWindow field. Entry 0 picks a picture
     * and entry 1 saves the passwords in the tests below.
     */
    private void choose(int entry) throws Exception {
        activity.findViewById(R.id.photo).performClick();
        Field popupField = InfoEditAnchorClickListener.class.getDeclaredField("popupWindow");
        ListPopupWindow popup = (ListPopupWindow) popupField.get(
                shadowOf((android.view.View) activity.findViewById(R.id.photo)).getOnClickListener());
        assertTrue(popup.isShowing());
        popup.performItemClick(entry);
    }

    @Test
    public void savingTheNicknameStoresItAndTellsOtherScreens() throws Exception {
        // The field starts with the stored nickname.
        assertEquals("Rider", ((EditText) activity.findViewById(R.id.nickname)).getText().toString());
        ((EditText) activity.findViewById(R.id.nickname)).setText("Renamed");
        // Confirming saves the nickname, shows the success toast, posts exactly one change event
        // and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_confirm);
        TestSupport.idle();
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Renamed", UserFetcher.fetchUser(rider.getObjectId()).getNickname());
        assertEquals(1, events.count);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        ((EditText) activity.findViewById(R.id.password_1)).setText("wrong");
        ((EditText) activity.findViewById(R.id.password_2)).setText("newpw");
        choose(1);
        TestSupport.idle();
        // A wrong old password gives a failure toast, posts no event and keeps the screen open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("修改信息失败："));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.password_1)).setText("secret");
        choose(1);
        TestSupport.idle();
        // With the right old password the change goes through, and the event count is 1 in total
        // because the failed try posted none.
        assertTrue(activity.isFinishing());
        assertEquals(1, events.count);
        AVUser.logOut();
        // After logging out, the old password no longer logs in while the new one reaches the same
        // account.
        assertEquals(null, logIn("secret"));
        assertEquals(rider.getObjectId(), logIn("newpw").getObjectId());
    }

    @Test
    public void aChosenPictureBecomesTheAvatar() throws Exception {
        shadowOf(activity.getApplication()).checkActivities(false); // the host has no picture picker
        choose(0);
        // Entry 0 starts an ACTION_GET_CONTENT pick.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 3-byte file in the cache dir is returned as the picked picture.
        File picture = new File(activity.getCacheDir(), "face.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3});
        out.close();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestSupport.idle();
        assertEquals("头像已保存", ShadowToast.getTextOfLatestToast());
        String url = UserFetcher.fetchUser(rider.getObjectId()).getProfileUrl();
        assertTrue(url.startsWith("file://"));
        assertEquals(3, new File(Uri.parse(url).getPath()).length());
    }
}
