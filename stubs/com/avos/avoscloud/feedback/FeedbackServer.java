// Part of the stand-in for the AVOS Cloud SDK and its server (see ../AVOSCloud.java): feedback.
package com.avos.avoscloud.feedback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The feedback side of the in-process server: the comments of each thread, in the order they came
 * in. Developer replies are put in with reply (package-private: a test's call stands in for the
 * developers; the app never replies).
 */
final class FeedbackServer {

    private static final Map<String, List<Comment>> threads = new HashMap<String, List<Comment>>();

    private FeedbackServer() {
    }

    private static List<Comment> thread(String threadId) {
        List<Comment> thread = threads.get(threadId);
        if (thread == null) {
            thread = new ArrayList<Comment>();
            threads.put(threadId, thread);
        }
        return thread;
    }

    static synchronized void send(String threadId, Comment comment) {
        comment.objectId = UUID.randomUUID().toString();
        thread(threadId).add(comment.copy());
    }

    static synchronized List<Comment> comments(String threadId) {
        List<Comment> copies = new ArrayList<Comment>();
        for (Comment comment : thread(threadId)) {
            copies.add(comment.copy());
        }
        return copies;
    }

    static synchronized void reply(FeedbackThread thread, String content) {
        Comment reply = new Comment(content, null, Comment.CommentType.DEV, new Date());
        reply.objectId = UUID.randomUUID().toString();
        thread(thread.id).add(reply);
    }
}
