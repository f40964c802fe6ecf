/*
 * Tests the content provider through the ContentResolver. The generated Values, Query and Cursor
 * builders for tracks and track points insert, select, update and delete rows. The cases cover
 * selection by id and objectId, replacement on a repeated objectId, bulk insert with a sort order,
 * id URIs combined with a caller's selection, MIME types, change notification, and refusal of
 * unknown URIs. Singletons are reset after each test.
 */
package com.caldalor.riding.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.caldalor.riding.TestSupport;
import com.caldalor.riding.provider.track.TrackColumns;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.provider.trackpoint.TrackPointColumns;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RidingProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Each track gets start date 1000. The new row id is the last segment of the returned URI, so
     * a URI ending in /5 gives 5.
     */
    private long insertTrack(String name, String objectId) {
        Uri uri = new TrackValues().setName(name).setObjectId(objectId).setStartDate(1000L).insert(resolver);
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Test
    public void tracksAreStoredFoundChangedAndDeleted() {
        long first = insertTrack("morning", "a1");
        // A null objectId is stored as NULL and read back as null below.
        long second = insertTrack("evening", null);

        TrackCursor cursor = new TrackQuery().whereId(second).queryAll(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals("evening", cursor.getName());
        // The start date comes back as a Date holding the stored milliseconds.
        assertEquals(1000L, cursor.getStartDate().getTime());
        assertNull(cursor.getObjectId());
        cursor.close();

        TrackQuery byId = new TrackQuery().whereObjectId("a1");
        // update returns the number of rows matched, here only the track with objectId a1.
        assertEquals(1, new TrackValues().setName("renamed").update(resolver, byId));
        cursor = new TrackQuery().whereId(first).queryAll(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals("renamed", cursor.getName());
        cursor.close();

        // whereId with several ids matches any of them, so both tracks are found.
        assertEquals(2, new TrackQuery().whereId(first, second).queryAll(resolver).getCount());
        assertEquals(1, new TrackQuery().whereId(first).delete(resolver));
        cursor = new TrackQuery().queryAll(resolver);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aRepeatedObjectIdReplacesTheTrack() {
        // The second insert with the same objectId must leave one row holding the later name.
        // objectId therefore acts as a unique key that replaces on conflict.
        insertTrack("first", "same");
        insertTrack("second", "same");
        TrackCursor cursor = new TrackQuery().whereObjectId("same").queryAll(resolver);
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("second", cursor.getName());
        cursor.close();
    }

    @Test
    public void pointsAreBulkInsertedAndQueriedBySortAndTrack() {
        List<ContentValues> rows = new ArrayList<ContentValues>();
        // Rows are built in descending order, latitudes 33, 32, 31 with timestamps 3, 2, 1. The
        // ascending sort below must reorder them so that 31 comes first.
        for (int i = 3; i > 0; i--) {
            rows.add(new TrackPointValues().setTrackId(7).setLatitude(30 + i).setLongitude(120)
                    .setLatitudeChinaLb(30 + i).setLongitudeChinaLb(120).setSpeed(null).setTimestamp(i).values());
        }
        assertEquals(3, resolver.bulkInsert(TrackPointColumns.contentUri, rows.toArray(new ContentValues[0])));
        // A point on track 8, given an altitude rather than a speed, shows that the track filter
        // below matches several ids.
        new TrackPointValues().setTrackId(8).setLatitude(1).setLongitude(2).setLatitudeChinaLb(1)
                .setLongitudeChinaLb(2).setAltitude(12.5).setTimestamp(9).insert(resolver);

        TrackPointCursor points = new TrackPointQuery().whereTrackId(7).query(resolver, null, "timestamp ASC");
        assertEquals(3, points.getCount());
        assertTrue(points.moveToFirst());
        assertEquals(31.0, points.getLatitude(), 0);
        // setSpeed(null) stored NULL, which the cursor returns as null rather than 0.
        assertNull(points.getSpeed());
        points.close();
        // Three points on track 7 plus one on track 8 gives 4.
        assertEquals(4, new TrackPointQuery().whereTrackId(7, 8).queryAll(resolver).getCount());
    }

    @Test
    public void idUrisKeepTheCallersSelectionAndTypesAreNamed() {
        long id = insertTrack("one", null);
        // Appending an id selects that row, and the caller's name=? selection is combined with it.
        // A non-matching name therefore yields no rows.
        Uri item = Uri.withAppendedPath(TrackColumns.contentUri, String.valueOf(id));
        Cursor cursor = resolver.query(item, null, "name=?", new String[]{"one"}, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        cursor = resolver.query(item, null, "name=?", new String[]{"other"}, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
        // An item URI maps to vnd.android.cursor.item and the table URI to vnd.android.cursor.dir,
        // each followed by the table name.
        assertEquals("vnd.android.cursor.item/track", resolver.getType(item));
        assertEquals("vnd.android.cursor.dir/track_point", resolver.getType(TrackPointColumns.contentUri));
    }

    @Test
    public void changesNotifyObserversOfTheTable() {
        final boolean[] changed = new boolean[1];
        // With notifyForDescendants true, a change on an item URI under the table also reaches
        // this observer. The flag is read right after each call.
        resolver.registerContentObserver(TrackColumns.contentUri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        insertTrack("watched", null);
        assertTrue(changed[0]);
        changed[0] = false;
        // An update that matches no rows, as for id 999, returns 0 and must not notify observers.
        assertEquals(0, new TrackValues().setName("none").update(resolver, new TrackQuery().whereId(999)));
        assertFalse(changed[0]);
    }

    /**
     * A path the provider does not match must throw IllegalArgumentException rather than return a
     * cursor.
     */
    @Test(expected = IllegalArgumentException.class)
    public void unknownUrisAreRefused() {
        resolver.query(Uri.parse("content://com.caldalor.riding.provider.RidingProvider/nothing"), null, null, null, null);
    }
}
