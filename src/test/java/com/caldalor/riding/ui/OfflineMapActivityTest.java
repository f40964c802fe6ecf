/*
 * Exercises the offline map screen reached from the main drawer: its pager pages of all maps and
 * downloaded maps, the download flow from a confirmed tap to DownloadMapService, and deleting a
 * downloaded map. Helpers read rows from the list's laid-out children, and stateOf queries the
 * download-map provider for each map's stored state and progress, which the tests compare as
 * pairs. The activity controller is kept so tearDown can destroy the screen, and the last service
 * intent is kept so a test can start the service again.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.provider.downloadmap.DownloadMapContract;
import com.caldalor.riding.service.DownloadMapService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineMapActivityTest {

    private Application app;
    /**
     * The last intent the app started for DownloadMapService, reused to build a second service or
     * repeat a start command.
     */
    private Intent started;
    private ActivityController<OfflineMapActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before open() starts the app, so the main screen opens with login skipped.
        RidingApplication.getInstance().setSkipLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        // Destroyed, its downloaded-maps loader drops a load still running instead of delivering
        // it in the next test.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        TestSupport.resetSingletons();
    }

    /** Opens the offline maps from the drawer. */
    private OfflineMapActivity open() {
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(R.id.drawer_offline_map).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() runs the activity through resume, and idling lets pending loads finish before
        // the pages are read.
        screen = Robolectric.buildActivity(OfflineMapActivity.class, intent).setup();
        TestSupport.idle();
        return screen.get();
    }

    /** The list on the pager's page: 0 all maps, 1 downloaded maps. */
    private static RecyclerView list(OfflineMapActivity activity, int page) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Selecting the page first makes the pager create its fragment, found by the
        // "android:switcher:<pager id>:<position>" tag that a fragment pager adapter gives its
        // pages.
        pager.setCurrentItem(page);
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows have no city view and are skipped, and only laid-out children are
            // searched, so a row scrolled off screen fails as not shown.
            if (row.findViewById(R.id.city) != null && name.equals(text(row, R.id.city))) {
                return row;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** The shown rows: a header's title, or a map's name and state. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row whose own id is the title view is a header; any other row is read as its city
            // and status joined by a space.
            rows.add(row.getId() == R.id.title ? text(row, R.id.title) : text(row, R.id.city) + " " + text(row, R.id.status));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row's download_state and download_progress. */
    private int[] stateOf(String name) {
        Cursor c = app.getContentResolver().query(DownloadMapContract.CONTENT_URI,
                new String[]{"download_state", "download_progress"}, "name=?", new String[]{name}, null);
        // The name must be in the provider: with no match the cursor is empty and getInt throws.
        c.moveToFirst();
        int[] state = {c.getInt(0), c.getInt(1)};
        c.close();
        return state;
    }

    private static AlertDialog confirm() {
        // Idling first lets the dialog show before the latest one is taken, and idling after lets
        // the positive button's work run.
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        return dialog;
    }

    /**
     * Taps download on the map's row and confirms; then, as the host would, starts the service with
     * the intent the app started (directly, so the download's reports wait for the looper).
     */
    private DownloadMapService download(RecyclerView list, String name) {
        row(list, name).findViewById(R.id.status_icon).performClick();
        // The dialog's message must be the tapped map's name.
        assertEquals(name, ((TextView) confirm().findViewById(android.R.id.message)).getText().toString());
        started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadMapService.class.getName(), started.getComponent().getClassName());
        DownloadMapService service = Robolectric.buildService(DownloadMapService.class, started).create().get();
        // Start id 1; the tests later pass id 2 to repeat a start on this service or start a new
        // one.
        service.onStartCommand(started, 0, 1);
        return service;
    }

    /** The pager's tab titles that show, each with some height. */
    private static List<String> shownTitles(OfflineMapActivity activity) {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) tabs.getChildAt(i);
            // Tabs with no height or no text are left out, so only titles a user would see are
            // compared.
            if (title.getHeight() > 0 && title.length() > 0) {
                shown.add(title.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void browseAndDownloadACity() {
        OfflineMapActivity activity = open();
        assertEquals(Arrays.asList("所有地图", "已下载地图"), shownTitles(activity));
        RecyclerView list = list(activity, 0);
        assertEquals("27M", text(row(list, "北京市"), R.id.size));

        DownloadMapService service = download(list, "北京市");
        // Pairs are {download_state, download_progress}: state 1 at 0 right after the start,
        // before any report has run.
        assertArrayEquals(new int[]{1, 0}, stateOf("北京市"));
        // Two main-looper tasks bring the row to progress 40 while later reports stay queued;
        // draining the looper then ends at state 2 with 100, and the service stops itself.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertArrayEquals(new int[]{1, 40}, stateOf("北京市"));
        TestSupport.idle();
        assertArrayEquals(new int[]{2, 100}, stateOf("北京市"));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A downloaded map is not fetched again: the service stops at once.
        DownloadMapService again = Robolectric.buildService(DownloadMapService.class, started).create().get();
        again.onStartCommand(started, 0, 2);
        assertTrue(shadowOf(again).isStoppedBySelf());
    }

    @Test
    public void failedDownloadResetsTheRow() {
        // A map row added straight to the provider; the assertions below show its download
        // failing.
        ContentValues row = new ContentValues();
        row.put("name", "三沙市");
        row.put("code", 460300);
        row.put("parent_code", 460000);
        row.put("level", 1);
        row.put("size", 1000000);
        row.put("url", "offline_map/460300.dat");
        app.getContentResolver().insert(DownloadMapContract.CONTENT_URI, row);
        RecyclerView list = list(open(), 0);
        // The added row sits at the end of the list, so the list scrolls there and idles until its
        // view is laid out for row() to find.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle();

        DownloadMapService service = download(list, "三沙市");
        assertArrayEquals(new int[]{1, 0}, stateOf("三沙市"));
        TestSupport.idle();
        // After the failure the row is back at state 0 with progress 0, and the service has not
        // stopped itself.
        assertArrayEquals(new int[]{0, 0}, stateOf("三沙市"));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void secondStartOfADownloadingProvinceDoesNothing() {
        DownloadMapService service = download(list(open(), 0), "河北省");
        // A second start with id 2 reaches the same service while its first download is still
        // queued.
        service.onStartCommand(started, 0, 2);
        TestSupport.idle();
        assertArrayEquals(new int[]{2, 100}, stateOf("河北省"));
        // One download: five progress reports and its completion.
        assertEquals(6, ShadowLog.getLogsForTag("DownloadMapService").size());
    }

    @Test
    public void downloadedMapsAreListedByProvinceAndDeleted() throws Exception {
        // Downloads two cities through the map manager directly, so the downloaded-maps page has
        // content when it opens.
        OfflineMapManager server = new OfflineMapManager(app, null);
        server.downloadByCityName("沈阳市");
        server.downloadByCityName("北京市");
        TestSupport.idle();

        final RecyclerView list = list(open(), 1);
        // The page loads in the background, so the test waits for four rows: two province headers,
        // each followed by its city.
        TestSupport.idleUntil(() -> rows(list).size() == 4);
        List<String> rows = rows(list);
        assertEquals(rows.indexOf("辽宁省") + 1, rows.indexOf("沈阳市 已下载"));
        assertEquals(rows.indexOf("北京") + 1, rows.indexOf("北京市 已下载"));

        // Tapping a downloaded city and confirming deletes it; then only the other header and city
        // remain, the provider row is back at state 0 and the manager lists one city.
        row(list, "沈阳市").performClick();
        confirm();
        TestSupport.idleUntil(() -> rows(list).equals(Arrays.asList("北京", "北京市 已下载")));
        assertEquals(0, stateOf("沈阳市")[0]);
        assertEquals(1, new OfflineMapManager(app, null).getDownloadOfflineMapCityList().size());

        // Shown again, as when back from the back stack, the list reads the loader's cursor again.
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        screen.get().getSupportFragmentManager().beginTransaction().detach(page).attach(page).commit();
        TestSupport.idle();
        assertEquals(Arrays.asList("北京", "北京市 已下载"), rows((RecyclerView) page.getView()));
    }
}
