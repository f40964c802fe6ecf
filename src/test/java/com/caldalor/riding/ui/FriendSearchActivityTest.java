/*
 * Robolectric test of nickname search. It signs up 25 riders whose nicknames contain "Rider",
 * opens FriendSearchActivity from the main screen's find menu, types keywords into the search
 * field and scrolls to the list's end to load further pages. Results are checked through the
 * adapter's item count and through the activity's results list, in the order the pages add them.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendSearchActivityTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Sets the search view's text field; the activity is expected to search on the text change,
     * and idling lets that finish before the caller asserts.
     */
    private static void type(FriendSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_src_text)).setText(text);
        TestSupport.idle();
    }

    /**
     * Scrolling far past the last row reaches the end of the list, which the test expects to load
     * the next page.
     */
    private static void scrollToEnd(FriendSearchActivity activity) {
        activity.findViewById(R.id.recyclerView).scrollBy(0, 100000);
        TestSupport.idle();
    }

    /**
     * Copies the nicknames from the activity's results list, keeping their order.
     */
    private static List<String> names(FriendSearchActivity activity) {
        List<String> names = new ArrayList<String>();
        for (RiderUser user : activity.results) {
            names.add(user.getNickname());
        }
        return names;
    }

    @Test
    public void nicknamesAreSearchedTenAtATimeFromTheFindMenu() throws Exception {
        // "Other" matches neither "Rider" nor "der", so it must never be listed.
        TestSupport.signUp("other@example.com", "Other", "pw");
        List<RiderUser> riders = new ArrayList<RiderUser>();
        for (int i = 0; i < 25; i++) {
            // Zero-pads below 10 so nicknames run Rider00 to Rider24 in index order; for example i
            // = 7 gives Rider07.
            riders.add(TestSupport.signUp("rider" + i + "@example.com", "Rider" + (i < 10 ? "0" : "") + i, "pw"));
        }
        // RiderMe matches both keywords but is the logged-in user.
        TestSupport.signUp("me@example.com", "RiderMe", "pw");
        FriendNearbyActivityTest.logIn("me@example.com");
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(R.id.drawer_find).performClick();
        TestSupport.idle();
        assertNotNull(main.toolbar.getMenu().findItem(R.id.action_find));
        // The action_find item is checked to exist after the find drawer entry is chosen, then
        // clicked to start the search screen.
        shadowOf(main).clickMenuItem(R.id.action_find);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendSearchActivity.class.getName(), intent.getComponent().getClassName());
        FriendSearchActivity activity = Robolectric.buildActivity(FriendSearchActivity.class, intent).setup().get();
        TestSupport.idle();

        // An empty keyword sends nothing, which would find everyone.
        type(activity, "");
        assertEquals(0, activity.adapter.getItemCount());

        // Pages hold ten: 10, then 20, then the last 5 of the 25 riders.
        type(activity, "Rider");
        assertEquals(10, activity.adapter.getItemCount());
        scrollToEnd(activity);
        assertEquals(20, activity.adapter.getItemCount());
        scrollToEnd(activity);
        // The current user is left out.
        assertEquals(25, activity.adapter.getItemCount());
        assertFalse(names(activity).contains("RiderMe"));

        // A new keyword pages from the start again.
        type(activity, "der");
        // The earlier 25 results are replaced, not added to.
        assertEquals(10, activity.adapter.getItemCount());
        scrollToEnd(activity);
        assertEquals(20, activity.adapter.getItemCount());
        // Position 19 holding Rider19 shows the two pages keep the riders' index order.
        assertEquals("Rider19", names(activity).get(19));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Only laid-out rows can be found, so the list is scrolled back to the top first.
        list.scrollToPosition(0);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // Row 2 opens the profile of riders.get(2), that is Rider02.
        assertEquals(riders.get(2).getObjectId(), profile.getStringExtra("objectId"));
    }
}
