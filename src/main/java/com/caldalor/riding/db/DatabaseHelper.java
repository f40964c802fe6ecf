package com.caldalor.riding.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat database: one table of messages, kept per owner (the user logged in when it was
 * stored).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, int version) {
        // A null factory uses the default cursor factory.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The _id column orders rows by insertion and breaks timestamp ties in MessageStore.
        // objectId is not unique, so updates by objectId touch every matching row.
        db.execSQL("CREATE TABLE IF NOT EXISTS message ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "objectId TEXT NOT NULL, ownerId TEXT, fromPeerId TEXT, toPeerId TEXT, "
                + "convid TEXT, content TEXT, type INTEGER, status INTEGER, readStatus INTEGER, "
                + "timestamp INTEGER );");
    }

    /**
     * No earlier layout of this table was ever released, so an upgrade starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored message is lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS message");
        onCreate(db);
    }
}
