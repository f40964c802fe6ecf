/*
 * Robolectric test of the new-friend-requests screen. It saves FriendShip rows between signed-up
 * users through request, logs in as the target user and opens the screen from the find menu. It
 * then checks which requests are listed, that a row click opens the requester's profile, and that
 * accepting a request removes its row. tearDown logs out and resets the shared singletons so
 * accounts and the current user do not carry into the next test.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FriendNewActivityTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Saves one FriendShip from "from" to "to" with the fixed message the screen is later expected
     * to show; connected 0 is a pending request, and this test treats 1 as already accepted.
     */
    private static void request(RiderUser from, RiderUser to, int connected) throws AVException {
        FriendShip friendShip = new FriendShip();
        friendShip.setRequestUser(from);
        friendShip.setTargetUser(to);
        friendShip.setConnected(connected);
        friendShip.setMessage("请求添加你为好友");
        friendShip.save();
    }

    /**
     * Returns the bound row view at an adapter position; RecyclerView gives a null holder for a
     * position that isn't laid out, so callers only ask for rows on screen.
     */
    private static View row(FriendNewActivity activity, int position) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the nickname shown in the row's me_username text view.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.me_username)).getText().toString();
    }

    @Test
    public void requestsAreListedOnceAndAcceptingFollowsTheRequester() throws Exception {
        // first and second send pending requests to me, Old's request is already connected, and
        // me's own request to first points the other way, so only two rows should be listed.
        RiderUser me = TestSupport.signUp("me@example.com", "Me", "pw");
        RiderUser first = TestSupport.signUp("first@example.com", "First", "pw");
        RiderUser second = TestSupport.signUp("second@example.com", "Second", "pw");
        RiderUser accepted = TestSupport.signUp("old@example.com", "Old", "pw");
        request(first, me, 0);
        request(second, me, 0);
        request(accepted, me, 1);
        request(me, first, 0);
        FriendNearbyActivityTest.logIn("me@example.com");

        // openFromFind returns the intent started from the find screen's find_friend_new entry,
        // which must target FriendNewActivity.
        Intent intent = FriendNearbyActivityTest.openFromFind(R.id.find_friend_new);
        assertEquals(FriendNewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FriendNewActivity> controller = Robolectric.buildActivity(FriendNewActivity.class, intent).setup();
        FriendNewActivity activity = controller.get();
        assertEquals("新的好友", activity.getSupportActionBar().getTitle().toString());
        TestSupport.idle();
        // Two rows, from first and second: the connected request and the one sent by me are left
        // out.
        assertEquals(2, activity.adapter.getItemCount());
        // Coming back to the screen loads the requests again instead of adding them twice.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("First", name(row(activity, 0)));
        assertEquals("请求添加你为好友", ((TextView) row(activity, 0).findViewById(R.id.message)).getText().toString());

        // Clicking a row opens UserInfoActivity with the requester's objectId as the "objectId"
        // extra, here second's.
        row(activity, 1).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(second.getObjectId(), profile.getStringExtra("objectId"));

        // Accepting first's request removes its row, leaving second at position 0 and the list
        // still visible.
        row(activity, 0).findViewById(R.id.status_agree).performClick();
        TestSupport.idle();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Second", name(row(activity, 0)));
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        // The row left moved up: accepting it takes the right request.
        row(activity, 0).findViewById(R.id.status_agree).performClick();
        TestSupport.idle();
        // With no pending request left, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        // Three connected requests to me: Old's, which was stored as connected, plus the two just
        // accepted.
        assertEquals(3, AVQuery.getQuery(FriendShip.class).whereEqualTo("targetUser", me)
                .whereEqualTo("connected", 1).find().size());
        // One-slot array so the anonymous callback can hand its error back to the test.
        final AVException[] again = new AVException[1];
        // Following second again must fail with DUPLICATE_VALUE, which shows that accepting the
        // request already made me follow second.
        AVUser.getCurrentUser().followInBackground(second.getObjectId(), new FollowCallback<AVObject>() {
            @Override
            public void done(AVObject object, AVException e) {
                again[0] = e;
            }
        });
        TestSupport.idle();
        assertEquals(AVException.DUPLICATE_VALUE, again[0].getCode());
    }
}
