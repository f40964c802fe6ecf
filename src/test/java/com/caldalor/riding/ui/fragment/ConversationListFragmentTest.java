/*
 * Robolectric test of the conversation list that opens from the drawer's message entry. It logs
 * in, passes through the splash screen into MainActivity and waits for the empty view. The rider
 * then sends two chats. The test checks that the list shows one row with the latest text and an
 * unread count of 2, and that tapping the row opens that chat.
 */
package com.caldalor.riding.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.ui.ChatActivity;
import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Waits, through TestSupport.idleUntil, until the view becomes VISIBLE.
     */
    private static void awaitVisible(final View view) throws Exception {
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOneRowPerConversationAndOpensItsChat() throws Exception {
        TestSupport.signUp("me@example.com", "Me", "pw");
        RiderUser rider = TestSupport.signUp("rider@example.com", "Rider", "pw");
        // Logs in as me with an empty callback. The login is checked only indirectly, through the
        // screens that follow.
        AVUser.logInInBackground("me@example.com", "pw", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the main looper forward 1500 ms lets the splash screen start its next activity.
        // MainActivity is then built from that started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        main.findViewById(R.id.drawer_message).performClick();
        TestSupport.idle();
        // The toolbar title shows that the message entry was selected.
        assertEquals("消息", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        awaitVisible(main.findViewById(R.id.empty));

        String me = AVUser.getCurrentUser().getObjectId();
        // Two messages go from the rider to me. The wait below holds until
        // ChatHelper.loadConversations returns them as one conversation with 2 unread.
        TestSupport.sendChat(rider.getObjectId(), me, "第一条", "r1");
        TestSupport.sendChat(rider.getObjectId(), me, "第二条", "r2");
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ChatHelper.loadConversations().size() == 1
                        && ChatHelper.loadConversations().get(0).getUnreadCount() == 2;
            }
        });

        // The entry is clicked again after the messages arrive, and the list is read only once its
        // adapter is set.
        main.findViewById(R.id.drawer_message).performClick();
        TestSupport.idle();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // A RecyclerView creates row views only when it is laid out. Measuring and laying it out
        // at 480x800 gives getChildAt(0) a row to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Rider", text(row, R.id.name));
        // The row shows the later of the two messages, and the unread count as the text 2.
        assertEquals("第二条", text(row, R.id.message));
        assertEquals("2", text(row, R.id.unread_count));

        row.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(rider.getObjectId(), chat.getStringExtra("chatUserId"));
    }
}
