/*
 * Keeps the chat messages in a lazily opened chat.db3 (schema version 4) behind static methods
 * that share one helper. Messages are inserted with the current user as owner, then updated by
 * objectId for send status, timestamp, content and read status. Each read turns cursor rows back
 * into Feeds through readAll, which also closes the cursor. The conversation list reads
 * getLatestMessages, while a chat screen pages with fetchMessages and then marks the page read
 * with saveMessages.
 */
package com.caldalor.riding.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.MessageType;
import com.caldalor.riding.bean.ReadStatus;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.bean.SendStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local chat messages (chat.db3): stored as sent or received, their status and content
 * updated, read a conversation page at a time or one latest message per conversation.
 */
public class MessageStore {

    /**
     * Created on the first db() call and kept for the rest of the process.
     */
    private static DatabaseHelper helper;

    /**
     * Synchronized so two threads calling at once cannot each create a helper.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new DatabaseHelper(RidingApplication.appContext, "chat.db3", 4);
        }
        return helper.getWritableDatabase();
    }

    /** Stored under the user logged in now. */
    public static void insertMessage(Feed msg) {
        ContentValues values = new ContentValues();
        values.put("objectId", msg.getObjectId());
        // The owner is the user logged in at insert time, not a peer of the message, so
        // getLatestMessages for a user finds only the rows stored while that user was logged in.
        values.put("ownerId", RiderUser.getCurrentUserId());
        values.put("fromPeerId", msg.getFromPeerId());
        values.put("toPeerId", msg.getToPeerId());
        values.put("convid", msg.getConvid());
        values.put("content", msg.getContent());
        values.put("type", msg.getType().getCode());
        // The send and read status must both be set before insert, as getCode is called on each.
        values.put("status", msg.getSendStatus().getCode());
        values.put("readStatus", msg.getReadStatus().getCode());
        values.put("timestamp", msg.getTimestamp());
        db().insert("message", null, values);
    }

    /**
     * Changes every row with this objectId; an unknown id changes nothing.
     */
    public static void updateStatus(String msgId, SendStatus status) {
        ContentValues values = new ContentValues();
        values.put("status", status.getCode());
        db().update("message", values, "objectId=?", new String[]{msgId});
    }

    /**
     * Also rewrites the timestamp, which moves the message in both getLatestMessages and
     * fetchMessages, since both sort on it.
     */
    public static void updateStatus(String msgId, SendStatus status, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("status", status.getCode());
        values.put("timestamp", timestamp);
        db().update("message", values, "objectId=?", new String[]{msgId});
    }

    public static void updateContent(String msgId, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        db().update("message", values, "objectId=?", new String[]{msgId});
    }

    /** The latest message of each of the owner's conversations, newest first. */
    public static List<Feed> getLatestMessages(String ownerId) {
        // SQLite takes the other columns from the row that holds the max.
        Cursor cursor = db().rawQuery("SELECT *, MAX(timestamp) FROM message WHERE ownerId=? "
                + "GROUP BY convid ORDER BY timestamp DESC", new String[]{ownerId});
        return readAll(cursor);
    }

    /**
     * Uses the database passed in rather than db(); COUNT(*) always yields exactly one row, so
     * moveToFirst lands on it.
     */
    public static int getUnreadCount(SQLiteDatabase db, String convid) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM message WHERE convid=? AND readStatus=?",
                new String[]{convid, String.valueOf(ReadStatus.Unread.getCode())});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * A page of a conversation: skipping the start newest messages, the limit next older ones,
     * oldest first.
     */
    public static List<Feed> fetchMessages(int start, String convid, int limit) {
        // Newest first, with ties broken by the later _id (insertion order). For example, start 20
        // and limit 10 skip the 20 newest rows and take the next 10.
        Cursor cursor = db().rawQuery("SELECT * FROM message WHERE convid=? "
                        + "ORDER BY timestamp DESC, _id DESC LIMIT ? OFFSET ?",
                new String[]{convid, String.valueOf(limit), String.valueOf(start)});
        List<Feed> messages = readAll(cursor);
        // Turns that newest-first page into oldest-first order for display.
        Collections.reverse(messages);
        return messages;
    }

    /** Marks the messages read, as they have been shown. */
    public static void saveMessages(List<Feed> messages) {
        // A single ContentValues is reused for every update; each row is matched by its own
        // objectId.
        ContentValues values = new ContentValues();
        values.put("readStatus", ReadStatus.HaveRead.getCode());
        for (Feed msg : messages) {
            db().update("message", values, "objectId=?", new String[]{msg.getObjectId()});
            // Keeps the in-memory Feed in step with the row it just updated.
            msg.setReadStatus(ReadStatus.HaveRead);
        }
    }

    /**
     * Reads columns by name, so the extra MAX(timestamp) column in getLatestMessages does not
     * shift any index.
     */
    private static List<Feed> readAll(Cursor cursor) {
        List<Feed> messages = new ArrayList<Feed>();
        while (cursor.moveToNext()) {
            Feed msg = new Feed();
            msg.setObjectId(cursor.getString(cursor.getColumnIndex("objectId")));
            msg.setFromPeerId(cursor.getString(cursor.getColumnIndex("fromPeerId")));
            msg.setToPeerId(cursor.getString(cursor.getColumnIndex("toPeerId")));
            msg.setConvid(cursor.getString(cursor.getColumnIndex("convid")));
            msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
            msg.setType(MessageType.fromCode(cursor.getInt(cursor.getColumnIndex("type"))));
            msg.setSendStatus(SendStatus.fromCode(cursor.getInt(cursor.getColumnIndex("status"))));
            msg.setReadStatus(ReadStatus.fromCode(cursor.getInt(cursor.getColumnIndex("readStatus"))));
            msg.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
            messages.add(msg);
        }
        cursor.close();
        return messages;
    }
}
