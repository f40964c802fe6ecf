/*
 * Robolectric tests of the rider profile screen, which is always opened with the rider's objectId
 * in the "objectId" extra. setUp signs up two accounts and saves known totals on the second, so
 * each test starts with a viewer account and a rider whose distance and time are known. tearDown
 * logs out and resets the shared singletons, so no login or cached state carries into the next
 * test. The tests cover the totals shown and following in three cases: logged in, already followed
 * and logged out. They also cover editing one's own nickname.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FollowCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.service.UserFetcher;
import com.caldalor.riding.util.TrackCalculator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * The viewer account. Tests that need a login log in as it, and ownProfileEditsTheNickname
     * opens and renames this profile.
     */
    private RiderUser me;
    private RiderUser rider;

    @Before
    public void setUp() throws Exception {
        me = TestSupport.signUp("me@example.com", "Me", "pw");
        // The new account is fetched again through UserFetcher by its objectId, and the totals
        // below are set and saved on that fetched copy.
        rider = UserFetcher.fetchUser(TestSupport.signUp("rider@example.com", "Rider", "pw").getObjectId());
        rider.setDistance(12345.6);
        // 3725 s is 1 h 2 min 5 s. The test checks it against TrackCalculator.formatDuration, not
        // against a literal string.
        rider.setTime(3725);
        rider.save();
    }

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    private static UserInfoActivity open(RiderUser user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("objectId", user.getObjectId());
        // setup() takes the activity through create, start and resume before TestSupport.idle runs
        // and the activity is returned.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String value(View item) {
        return ((TextView) item.findViewById(R.id.value)).getText().toString();
    }

    /**
     * The followed state needs both conditions: the follow button is gone and the followed label
     * is visible.
     */
    private static void assertFollowed(UserInfoActivity activity) {
        assertEquals(View.GONE, activity.followButton.getVisibility());
        assertEquals(View.VISIBLE, activity.followedLabel.getVisibility());
    }

    @Test
    public void profileShowsTheRiderAndFollowingSendsAFriendRequest() throws Exception {
        FriendNearbyActivityTest.logIn("me@example.com");
        UserInfoActivity activity = open(rider);
        assertEquals("Rider", activity.nicknameView.getText().toString());
        assertEquals(TrackCalculator.formatDistance(12345.6), value(activity.distanceView));
        assertEquals(TrackCalculator.formatDuration(3725), value(activity.durationView));
        assertEquals(View.VISIBLE, activity.followButton.getVisibility());
        assertEquals(View.GONE, activity.editButton.getVisibility());

        activity.followButton.performClick();
        TestSupport.idle();
        assertFollowed(activity);
        // Exactly one FriendShip row targets the rider. It was requested by me, and its connected
        // value is still 0.
        List<FriendShip> requests = AVQuery.getQuery(FriendShip.class).whereEqualTo("targetUser", rider).find();
        assertEquals(1, requests.size());
        assertEquals(me.getObjectId(), requests.get(0).getRequestUser().getObjectId());
        assertEquals(0, requests.get(0).getConnected());

        // Opened again, the request sent shows as followed.
        assertFollowed(open(rider));

        // Sending a message starts ChatActivity with the rider's objectId as chatUserId.
        activity.findViewById(R.id.btn_send_msg).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(rider.getObjectId(), chat.getStringExtra("chatUserId"));
    }

    @Test
    public void followingARiderFollowedBeforeShowsFollowed() {
        FriendNearbyActivityTest.logIn("me@example.com");
        // The follow is made straight through the AVUser API before the screen opens, and the
        // callback ignores the result. Clicking follow afterwards must still end in the followed
        // state.
        AVUser.getCurrentUser().followInBackground(rider.getObjectId(), new FollowCallback<AVObject>() {
            @Override
            public void done(AVObject object, AVException e) {
            }
        });
        UserInfoActivity activity = open(rider);
        activity.followButton.performClick();
        TestSupport.idle();
        assertFollowed(activity);
    }

    @Test
    public void loggedOutFollowingAsksToLogIn() throws Exception {
        // Nobody is logged in, so the click brings up a dialog. Its positive button starts
        // LoginActivity, and no FriendShip row is written.
        UserInfoActivity activity = open(rider);
        activity.followButton.performClick();
        TestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AVQuery.getQuery(FriendShip.class).find().isEmpty());
    }

    @Test
    public void ownProfileEditsTheNickname() throws Exception {
        FriendNearbyActivityTest.logIn("me@example.com");
        // On my own profile the follow button is hidden. Edit enables the nickname field, and save
        // stores the new nickname and swaps the save button back to edit.
        UserInfoActivity activity = open(me);
        assertEquals(View.GONE, activity.followButton.getVisibility());
        activity.editButton.performClick();
        assertTrue(activity.nicknameView.isEnabled());
        activity.nicknameView.setText("Renamed");
        activity.saveButton.performClick();
        TestSupport.idle();
        assertEquals("Renamed", UserFetcher.fetchUser(me.getObjectId()).getNickname());
        assertEquals(View.GONE, activity.saveButton.getVisibility());
        assertEquals(View.VISIBLE, activity.editButton.getVisibility());
    }
}
