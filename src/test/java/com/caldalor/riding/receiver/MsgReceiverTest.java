/*
 * Tests what happens when a chat message arrives for the logged-in rider. setUp signs up two
 * riders, logs in as the first, and takes the app from the splash screen into MainActivity. Each
 * test sends from the second rider's session and idles the main looper until the effect shows. The
 * cases cover an open chat with the sender, a notification that opens and clears the chat, and a
 * failed audio download.
 */
package com.caldalor.riding.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageType;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.service.ChatHelper;
import com.caldalor.riding.ui.ChatActivity;
import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.ui.SplashActivity;
import com.caldalor.riding.util.PathUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MsgReceiverTest {

    private RiderUser rider;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        TestSupport.signUp("me@example.com", "Me", "pw");
        rider = TestSupport.signUp("rider@example.com", "Rider", "pw");
        // signUp leaves nobody logged in, so this login is needed. Its callback is empty, and the
        // idle() right after lets the login finish before the splash starts.
        AVUser.logInInBackground("me@example.com", "pw", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
        // The app starts and opens the session of the rider logged in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's next intent is taken only after 1.5 s of looper time and becomes
        // MainActivity's starting intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // The tests look up notification id 2 through this manager's shadow.
        notifications = (NotificationManager) RidingApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    private static ListView list(ChatActivity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    /**
     * Polls through TestSupport.idleUntil, which fails after about ten seconds if the adapter
     * never reaches the row count.
     */
    private static void awaitRows(final ChatActivity activity, final int rows) throws Exception {
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void theOpenChatWithTheSenderShowsTheMessage() throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(RidingApplication.appContext, rider.getObjectId())).setup().get();
        // The chat starts empty, before anything is sent.
        awaitRows(activity, 0);
        TestSupport.sendChat(rider.getObjectId(), AVUser.getCurrentUser().getObjectId(), "在吗", "r1");
        awaitRows(activity, 1);
        assertEquals("在吗", ((Feed) list(activity).getAdapter().getItem(0)).getContent());
        // With the chat open on the sender, no notification is posted and the conversation is not
        // counted as unread.
        assertNull(shadowOf(notifications).getNotification(2));
        assertEquals(0, ChatHelper.loadConversations().get(0).getUnreadCount());
    }

    @Test
    public void otherwiseANotificationOpensTheChatWhichMarksItRead() throws Exception {
        TestSupport.sendChat(rider.getObjectId(), AVUser.getCurrentUser().getObjectId(), "在吗", "r1");
        // The message arrives through work posted from other threads, so the test idles until the
        // notification appears.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(notifications).getNotification(2) != null;
            }
        });
        Notification notification = shadowOf(notifications).getNotification(2);
        // The title is the sender's nickname and the text is the message itself, and the
        // conversation now counts one unread message.
        assertEquals("Rider", shadowOf(notification).getContentTitle().toString());
        assertEquals("在吗", shadowOf(notification).getContentText().toString());
        assertEquals(1, ChatHelper.loadConversations().get(0).getUnreadCount());

        // The notification's PendingIntent is unpacked to the Intent it would start, and that
        // intent builds the chat screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        awaitRows(activity, 1);
        // Opening the chat from the notification clears the unread count and removes the
        // notification.
        assertEquals(0, ChatHelper.loadConversations().get(0).getUnreadCount());
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void anAudioThatFailsToDownloadLeavesNoFileToBeTakenAsDone() throws Exception {
        HttpServer server = TestSupport.jsonServer(); // every path answers 404
        String url = "http://localhost:" + server.getAddress().getPort() + "/a1.amr";
        TestSupport.sendChat(rider.getObjectId(), AVUser.getCurrentUser().getObjectId(), MessageType.Audio, url, "a1");
        // Waits until the app reacts with either a toast or a notification before the server is
        // stopped.
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(notifications).getNotification(2) != null);
        server.stop(0);
        // No file may remain at the message's media path, since a file there would be taken as a
        // finished download.
        assertFalse(new File(PathUtil.getFilePath("a1")).exists());
    }
}
