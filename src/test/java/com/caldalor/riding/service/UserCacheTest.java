/*
 * Checks the user cache and the fetcher that fills it, using users saved through the backend
 * client: bulk loads keep the caller's order, a cached user is not fetched again, and an unknown
 * id fails.
 */
package com.caldalor.riding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.avos.avoscloud.AVException;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Saves a user with only a nickname so it gets an object id to look up.
     */
    private static RiderUser rider(String nickname) throws AVException {
        RiderUser user = new RiderUser();
        user.setNickname(nickname);
        user.save();
        return user;
    }

    @Test
    public void loadUsersKeepsTheAskedOrderWithNullForUnknownIds() throws Exception {
        RiderUser a = rider("a");
        RiderUser b = rider("b");
        // Ids are requested in the order b, unknown, a; the result has one slot per id in that
        // order, with null where nothing matched.
        List<RiderUser> users = UserCache.loadUsers(Arrays.asList(b.getObjectId(), "unknown", a.getObjectId()));
        assertEquals(3, users.size());
        assertEquals("b", users.get(0).getNickname());
        assertNull(users.get(1));
        assertEquals("a", users.get(2).getNickname());
        // The loaded user is also put in the cache as the same object.
        assertSame(users.get(2), UserCache.getUser(a.getObjectId()));
    }

    @Test
    public void ensureCachedFetchesOnlyOnAMiss() throws Exception {
        RiderUser a = rider("before");
        UserFetcher.ensureCached(a.getObjectId());
        assertEquals("before", UserCache.getUser(a.getObjectId()).getNickname());

        a.setNickname("after");
        a.save();
        // The server copy has changed, but because the id is already cached the cached copy is
        // kept; fetchUser reads from the server and sees the new nickname.
        UserFetcher.ensureCached(a.getObjectId());
        assertEquals("before", UserCache.getUser(a.getObjectId()).getNickname());
        assertEquals("after", UserFetcher.fetchUser(a.getObjectId()).getNickname());
    }

    @Test(expected = AVException.class)
    public void fetchingAnUnknownUserFails() throws Exception {
        // An id that does not exist raises AVException rather than caching null.
        UserFetcher.ensureCached("nobody");
    }
}
