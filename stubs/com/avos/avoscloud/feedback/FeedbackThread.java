// Part of the stand-in for the AVOS Cloud SDK and its server (see ../AVOSCloud.java): feedback.
package com.avos.avoscloud.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * This install's feedback conversation. Added comments are local until sync sends them to the
 * server (FeedbackServer); sync also fetches the comments the server holds that the list lacks,
 * such as developer replies. The thread id and the contact are kept on the device.
 */
public class FeedbackThread {

    public interface SyncCallback {
        void onCommentsFetch(List<Comment> comments, AVException e);

        void onCommentsSend(List<Comment> comments, AVException e);
    }

    private final SharedPreferences prefs;
    final String id;
    private final List<Comment> comments = new ArrayList<Comment>();

    FeedbackThread(Context context) {
        prefs = context.getSharedPreferences("avoscloud-feedback", Context.MODE_PRIVATE);
        String threadId = prefs.getString("thread_id", null);
        if (threadId == null) {
            threadId = UUID.randomUUID().toString();
            prefs.edit().putString("thread_id", threadId).apply();
        }
        id = threadId;
    }

    public void add(Comment comment) {
        comments.add(comment);
    }

    /** The live list of the thread's comments. */
    public List<Comment> getCommentsList() {
        return comments;
    }

    public String getContact() {
        return prefs.getString("contact", null);
    }

    public void setContact(String contact) {
        prefs.edit().putString("contact", contact).apply();
    }

    /** Sends the unsent comments and fetches the new ones; the callback is told on the main thread. */
    public void sync(final SyncCallback callback) {
        final List<Comment> sent = new ArrayList<Comment>();
        AVException error = null;
        try {
            for (Comment comment : comments) {
                if (comment.objectId == null) {
                    if (comment.getAttachment() != null) {
                        comment.getAttachment().save();
                    }
                    FeedbackServer.send(id, comment);
                    sent.add(comment);
                }
            }
        } catch (AVException e) {
            error = e;
        }
        final AVException sendError = error;
        final List<Comment> held = FeedbackServer.comments(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCommentsSend(sent, sendError);
                Set<String> known = new HashSet<String>();
                for (Comment comment : comments) {
                    known.add(comment.objectId);
                }
                List<Comment> fetched = new ArrayList<Comment>();
                for (Comment comment : held) {
                    if (!known.contains(comment.objectId)) {
                        fetched.add(comment);
                    }
                }
                comments.addAll(fetched);
                // The fetch error is always null here, while the real SDK can report a failed
                // fetch.
                callback.onCommentsFetch(fetched, null);
            }
        });
    }
}
