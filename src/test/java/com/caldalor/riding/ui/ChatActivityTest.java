/*
 * Tests the one-to-one chat screen against local message storage and the session layer. setUp
 * signs up two users and logs in as the first, so the screen chats from me to rider. openChat
 * opens the conversation with rider and waits until the loading dialog hides. Tests then type and
 * send, or pull to load older history, and poll with idleUntil on the list and on the status text
 * of row views built fresh from the adapter. Whether a send succeeds depends on an open session,
 * which startApp provides and which the failing-send test leaves out.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SessionManager;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageType;
import com.caldalor.riding.bean.ReadStatus;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.bean.SendStatus;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.util.SignUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private RiderUser me;
    private RiderUser rider;

    @Before
    public void setUp() {
        me = TestSupport.signUp("me@example.com", "Me", "pw");
        rider = TestSupport.signUp("rider@example.com", "Rider", "pw");
        // Login runs in the background; the callback does nothing, and idle lets the login finish
        // before any screen opens.
        AVUser.logInInBackground("me@example.com", "pw", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
    }

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    private ChatActivity openChat() throws Exception {
        final ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(RidingApplication.appContext, rider.getObjectId())).setup().get();
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Stops waiting once the latest dialog, shown while history loads, is no longer
                // showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return activity;
    }

    private static int rows(ChatActivity activity) {
        return ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount();
    }

    private static Feed row(ChatActivity activity, int position) {
        return (Feed) ((ListView) activity.findViewById(R.id.listview)).getAdapter().getItem(position);
    }

    private static String statusText(ChatActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Builds a fresh row view with no recycled view, so the text reflects the message's
        // current status.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.status)).getText().toString();
    }

    private static void awaitStatus(final ChatActivity activity, final String status) throws Exception {
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only while the list holds exactly one message, so it suits tests that send
                // a single message.
                return rows(activity) == 1 && status.equals(statusText(activity, 0));
            }
        });
    }

    /** What the layout does when the list is pulled down at its top. */
    private static void pull(ChatActivity activity) {
        // The indicator is turned on before onRefresh, as the layout does, so the test can later
        // wait for getPullRefreshing to turn false.
        activity.refreshListView.setRefreshing(true);
        activity.onRefresh();
    }

    @Test
    public void sendsATextThatShowsSentThenDelivered() throws Exception {
        MainActivityTest.startApp();
        ChatActivity activity = openChat();
        EditText input = (EditText) activity.findViewById(R.id.input);
        // Send stays disabled until the input holds text.
        assertFalse(activity.findViewById(R.id.send).isEnabled());
        input.setText("你好");
        assertTrue(activity.findViewById(R.id.send).isEnabled());
        activity.findViewById(R.id.send).performClick();
        // The rider is offline: the server takes the message and keeps it for the rider.
        awaitStatus(activity, "已发送");
        // After a send the input is cleared and the message is the only row.
        assertEquals("", input.getText().toString());
        assertEquals("你好", row(activity, 0).getContent());

        // Opening a session for the rider lets the held message reach them, which changes the
        // row's status.
        SessionManager.getInstance(rider.getObjectId()).open(new LinkedList<String>());
        awaitStatus(activity, "已送达");
        // The stored message records the same delivered status, looked up by the conversation id
        // of the two users.
        assertEquals(SendStatus.SendReceived, MessageStore.fetchMessages(0,
                SignUtil.sign(rider.getObjectId(), me.getObjectId()), 20).get(0).getSendStatus());
    }

    @Test
    public void eachPullLoadsTheNextOlderPage() throws Exception {
        String convid = SignUtil.sign(me.getObjectId(), rider.getObjectId());
        // Creates 25 messages from rider with timestamps 1001 to 1025; a page holds 20.
        for (int i = 1; i <= 25; i++) {
            Feed msg = new Feed();
            msg.setObjectId("m" + i);
            msg.setFromPeerId(rider.getObjectId());
            msg.setToPeerId(me.getObjectId());
            msg.setConvid(convid);
            msg.setContent("第" + i + "条");
            msg.setType(MessageType.Text);
            msg.setSendStatus(SendStatus.SendReceived);
            msg.setReadStatus(ReadStatus.Unread);
            msg.setTimestamp(1000 + i);
            MessageStore.insertMessage(msg);
        }
        final ChatActivity activity = openChat();
        // The first page is the newest 20 with the oldest at the top: messages 6 to 25.
        assertEquals(20, rows(activity));
        assertEquals("第6条", row(activity, 0).getContent());
        assertEquals("第25条", row(activity, 19).getContent());

        // The pull loads the remaining 5 older messages above: 25 rows with message 1 at the top,
        // and the refresh indicator clears.
        pull(activity);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(activity) == 25 && !activity.refreshListView.getPullRefreshing();
            }
        });
        assertEquals("第1条", row(activity, 0).getContent());
        assertEquals("第25条", row(activity, 24).getContent());

        // Nothing older remains, so the second pull only shows a toast and the list keeps 25 rows.
        pull(activity);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("没有更早的消息了", ShadowToast.getTextOfLatestToast());
        assertEquals(25, rows(activity));
    }

    @Test
    public void aSendOnAClosedSessionMarksTheMessageFailed() throws Exception {
        // Nothing has opened the session here: the app was not started.
        ChatActivity activity = openChat();
        ((EditText) activity.findViewById(R.id.input)).setText("在吗");
        activity.findViewById(R.id.send).performClick();
        // Without an open session the send fails, and both the row and the stored message record
        // the failure.
        awaitStatus(activity, "发送失败");
        assertEquals(SendStatus.SendFailed, MessageStore.fetchMessages(0,
                SignUtil.sign(me.getObjectId(), rider.getObjectId()), 20).get(0).getSendStatus());
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        MainActivityTest.startApp();
        ChatActivity activity = openChat();
        EditText input = (EditText) activity.findViewById(R.id.input);
        input.setText("a");
        // Typing and then clearing makes the text watcher run and disable send again.
        input.setText("");
        View send = activity.findViewById(R.id.send);
        assertFalse(send.isEnabled());
        long t = SystemClock.uptimeMillis();
        // Raw touches are used because a disabled view does not turn them into a click, whereas
        // performClick would call the listener anyway.
        send.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestSupport.idle();
        // Nothing was stored for the conversation.
        assertTrue(MessageStore.fetchMessages(0, SignUtil.sign(me.getObjectId(), rider.getObjectId()), 20).isEmpty());
    }
}
