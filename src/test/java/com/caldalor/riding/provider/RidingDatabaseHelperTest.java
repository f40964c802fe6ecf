/*
 * Tests creation and upgrade of riding.db through RidingDatabaseHelper. Each test drops the helper
 * singleton and deletes the file first. It then either lets the helper create the database, or
 * hand-builds an older file stamped with a lower version, so that getInstance must upgrade it.
 * count reads the single integer that a count query returns.
 */
package com.caldalor.riding.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldalor.riding.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RidingDatabaseHelperTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The provider opened the helper at start-up; these tests open the file themselves.
        TestSupport.resetSingletons();
        // Deleting only after the reset means the next getInstance starts from no file at all.
        context.deleteDatabase("riding.db");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Reads column 0 of the first row; a count(*) query yields exactly one row.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    /**
     * A minimal track table with one ride, stamped with the given user_version, is all the helper
     * sees of the older schema.
     */
    private SQLiteDatabase oldDatabase(int version) {
        SQLiteDatabase db = context.openOrCreateDatabase("riding.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE track (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, start_date INTEGER NOT NULL)");
        db.execSQL("INSERT INTO track(name, start_date) VALUES('old ride', 1)");
        db.setVersion(version);
        return db;
    }

    @Test
    public void creationMakesTheTablesAndSeedsOfflineMaps() {
        SQLiteDatabase db = RidingDatabaseHelper.getInstance(context).getReadableDatabase();
        assertEquals(0, count(db, "SELECT count(*) FROM track"));
        assertEquals(0, count(db, "SELECT count(*) FROM track_point"));
        assertEquals(0, count(db, "SELECT count(*) FROM message"));
        // Creation seeds 61 offline map rows, among them this city under the given code and parent
        // code, and none has begun downloading.
        assertEquals(61, count(db, "SELECT count(*) FROM offline_map"));
        assertEquals(1, count(db, "SELECT count(*) FROM offline_map WHERE name=? AND code=210100 AND parent_code=210000", "沈阳市"));
        assertEquals(0, count(db, "SELECT count(*) FROM offline_map WHERE download_state<>0 OR download_progress<>0"));
    }

    @Test
    public void upgradeFromVersionTwoAddsOfflineMapsAndKeepsRides() {
        oldDatabase(2).close();
        SQLiteDatabase db = RidingDatabaseHelper.getInstance(context).getWritableDatabase();
        // Opening for writing runs the upgrade to version 3. The upgrade keeps the one existing
        // ride and adds the seeded offline maps.
        assertEquals(3, db.getVersion());
        assertEquals(1, count(db, "SELECT count(*) FROM track"));
        assertEquals(61, count(db, "SELECT count(*) FROM offline_map"));
    }

    @Test
    public void upgradeFromVersionOneStartsAFreshDatabase() throws Exception {
        oldDatabase(1).close();
        SQLiteDatabase db = RidingDatabaseHelper.getInstance(context).getWritableDatabase();
        assertEquals(61, count(db, "SELECT count(*) FROM offline_map"));
        // track_point exists even though the hand-built file never created it, so the schema was
        // rebuilt.
        assertTrue(count(db, "SELECT count(*) FROM sqlite_master WHERE name='track_point'") == 1);
        db.close();

        // The old file was deleted while open; the next start opens a fresh one.
        TestSupport.resetSingletons();
        db = RidingDatabaseHelper.getInstance(context).getWritableDatabase();
        // The ride from the version-one file is gone, while the offline maps are seeded again.
        assertEquals(0, count(db, "SELECT count(*) FROM track"));
        assertEquals(61, count(db, "SELECT count(*) FROM offline_map"));
    }
}
