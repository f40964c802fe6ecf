/*
 * Applies the schema steps that RidingDatabaseHelper hands over at each stage of the database's
 * life. After the tables are first created, offline_map is filled from the offline_map.sql asset.
 * On upgrade, the code looks only at the old version number. From version 1 the file is deleted
 * and rebuilt through the helper's onCreate. From version 2 the offline_map table is added and
 * filled. onOpen and onPreCreate do nothing.
 */
package com.caldalor.riding.provider;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DatabaseMigrator {

    private static final String TAG = DatabaseMigrator.class.getSimpleName();

    /**
     * Reads the asset one line at a time and runs each non-empty line as its own statement, so
     * every SQL statement in offline_map.sql must sit on a single line. The first SQLException or
     * IOException is logged and ends the run. Statements that ran before the failure keep their
     * effect.
     */
    private void executeOfflineMapScript(Context context, SQLiteDatabase database) {
        // 逐行执行assets中offline_map.sql里的SQL语句
        try {
            InputStream is = context.getAssets().open("offline_map.sql");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    if(!TextUtils.isEmpty(line)) {
                        database.execSQL(line);
                    }
                }
            } finally {
                // Closes both the reader and the raw asset stream once the loop ends or throws, so
                // the asset handle is released before the catch below logs anything.
                br.close();
                is.close();
            }
        } catch (SQLException | IOException e) {
            Log.e(TAG, e.getMessage());
            return;
        }
    }

    public void onOpen(Context context, SQLiteDatabase database) {

    }

    public void onUpgrade(Context context, SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only old versions 1 and 2 have a case. Any other value, including 3, changes nothing.
        switch (oldVersion) {
            case 1:
                // Data from version 1 is dropped. The file is deleted, then the singleton helper's
                // onCreate runs on the handle passed in, which recreates all four tables and fills
                // offline_map.
                context.deleteDatabase("riding.db");
                RidingDatabaseHelper.getInstance(context).onCreate(database);
                break;
            case 2:
                // Must stay identical to the offline_map definition in
                // RidingDatabaseHelper.onCreate. IF NOT EXISTS keeps the step harmless if the
                // table is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS offline_map ( _id"
                        + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "name TEXT NOT NULL, "
                        + "code INTEGER NOT NULL, "
                        + "parent_code INTEGER NOT NULL, "
                        + "level INTEGER NOT NULL, "
                        + "size INTEGER NOT NULL, "
                        + "url TEXT NOT NULL, "
                        + "download_state INTEGER NOT NULL DEFAULT 0, "
                        + "download_progress INTEGER NOT NULL DEFAULT 0 "
                        + " );");
                executeOfflineMapScript(context, database);
                break;
        }
    }

    public void onPreCreate(Context context, SQLiteDatabase database) {

    }

    /**
     * Runs after the helper has created offline_map, which the script inserts into.
     */
    public void onPostCreate(Context context, SQLiteDatabase database) {
        executeOfflineMapScript(context, database);
    }
}
