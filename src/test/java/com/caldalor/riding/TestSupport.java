package com.caldalor.riding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.Session;
import com.avos.avoscloud.SessionManager;
import com.avos.avoscloud.SignUpCallback;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageType;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.db.MessageStore;
import com.caldalor.riding.provider.RidingDatabaseHelper;
import com.caldalor.riding.receiver.MsgReceiver;
import com.caldalor.riding.service.ChatHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.LinkedList;
import java.util.concurrent.Callable;

/**
 * Helpers for the Robolectric tests. Robolectric keeps the app's classes, and so their static
 * singletons, from one test to the next, while each test gets a new application and new files:
 * tests drop the singletons after each run.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Fields are found by name through reflection, so renaming them in the app fails every test
     * with NoSuchFieldException.
     */
    public static void resetSingletons() throws Exception {
        Field instance = RidingDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field chatDb = MessageStore.class.getDeclaredField("helper");
        chatDb.setAccessible(true);
        chatDb.set(null, null);
        Field lastNotify = ChatHelper.class.getDeclaredField("lastNotifyTime");
        lastNotify.setAccessible(true);
        // A notify time from an earlier test would otherwise carry into the next.
        lastNotify.set(null, 0L);
        // Listeners left by earlier tests' screens would otherwise keep getting messages.
        MsgReceiver.listeners.clear();
    }

    /**
     * Runs only the tasks already due on the main looper; the clock is not advanced.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work that other threads post to it. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; each round idles, checks, then sleeps 20 ms so other threads can
        // post.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked after every idle, so a result posted just before the
            // deadline still counts.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** A rider on the backend stand-in, logged out again. */
    public static RiderUser signUp(String email, String nickname, String password) {
        final RiderUser user = new RiderUser();
        // The email doubles as the username, so tests log in by email.
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);
        user.setNickname(nickname);
        final AVException[] error = new AVException[1];
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                error[0] = e;
            }
        });
        // Only an error reported while the looper idles here is seen; a callback that has not run
        // yet leaves error empty.
        idle();
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        // Leaves nobody logged in, so each test logs in the rider it needs.
        AVUser.logOut();
        return user;
    }

    /** What a stand-in holds, e.g. the "markers" or "polylines" drawn on the map. */
    @SuppressWarnings("unchecked")
    public static <T> T held(Object standIn, String what) throws Exception {
        Field field = standIn.getClass().getDeclaredField(what);
        field.setAccessible(true);
        // Unchecked: a wrong T fails where the caller uses the result.
        return (T) field.get(standIn);
    }

    /** The rider with fromId, on another device, opens a session and sends a text to toId. */
    public static void sendChat(String fromId, String toId, String text, String msgId) {
        sendChat(fromId, toId, MessageType.Text, text, msgId);
    }

    /** As above, a message of that type: its content is the text or the media URL. */
    public static void sendChat(String fromId, String toId, MessageType type, String content, String msgId) {
        Feed feed = new Feed();
        feed.setObjectId(msgId);
        feed.setType(type);
        feed.setContent(content);
        feed.setToPeerId(toId);
        // The session belongs to the sender, so the message arrives as from fromId.
        Session session = SessionManager.getInstance(fromId);
        // No peers to watch; the session only has to be open to send.
        session.open(new LinkedList<String>());
        session.sendMessage(feed.toAVMessage());
    }

    /** A local HTTP server answering each path it is given with a fixed JSON body. */
    public static HttpServer jsonServer(String... pathsAndBodies) throws IOException {
        // Port 0 takes any free port, read back through getAddress(); backlog 0 uses the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Arguments come in path, body pairs, and an odd count throws on the last path; paths not
        // given answer 404.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            // Encoded once per path, outside the handler.
            final byte[] body = pathsAndBodies[i + 1].getBytes("UTF-8");
            server.createContext(pathsAndBodies[i], new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                    // The exact length goes in the header; an empty body gives length 0, which
                    // makes the server send it chunked.
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    // Closing the body stream ends the exchange.
                    out.close();
                }
            });
        }
        server.start();
        return server;
    }
}
