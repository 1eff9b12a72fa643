/*
 * Robolectric tests of the start path under three server states: stub server up with its default
 * data, a port where nothing listens, and data with no apps. They also cover the hub, Exit and
 * Thank-you screens, whose next step depends on whether the static appList is filled. Screens are
 * built from the intents that earlier screens leave in their shadows. Each test resets the state
 * that outlives it.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.Activities.Act_HomeMain;
import com.cyvanex.serchatvideoguide.Activities.Act_Shortmod;
import com.cyvanex.serchatvideoguide.Activities.StartActivity;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** The start path: launcher, Skip, hub, Exit and Thank-you, against the stub ad server. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void reset() {
        // appList is static and survives from one test to the next, so every test starts with it
        // empty.
        AppController.appList.clear();
    }

    @After
    public void tearDown() {
        // Drops Glide's process-wide instance so that the next test's application does not get the
        // old one.
        Glide.tearDown();
    }

    /** Starts the launcher, waits for the screen it opens and checks that it finished. */
    private static Intent launch() throws Exception {
        AppController launcher = Robolectric.buildActivity(AppController.class).setup().get();
        // Peek keeps the intent for the return below.
        TestSupport.waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once when the launcher went somewhere other than the expected screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String next(Activity activity) {
        // Takes the intent off the queue, so two calls in a row read two different starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static RecyclerView grid(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Waits for exactly three cells, the number of apps both grids expect from the stub
        // config.
        TestSupport.waitUntil(() -> grid.getChildCount() == 3);
        return grid;
    }

    @Test
    public void appsFromTheConfigFillSkipWhoseTapOpensTheLinkAndSkipOpensTheHub() throws Exception {
        TestSupport.serverUp();
        SkipActivity skip = open(SkipActivity.class, launch());
        RecyclerView grid = grid(skip);
        assertEquals("Photo Notes", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_app_name)).getText().toString());

        // Taps the second cell; the link checked below comes straight from that app's config
        // entry.
        grid.getChildAt(1).performClick();
        Intent link = shadowOf(skip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicbox", link.getDataString());

        // Skip goes to the hub whatever the config holds.
        skip.findViewById(R.id.txt_skip).performClick();
        assertEquals(StartActivity.class.getName(), next(skip));
    }

    @Test
    public void serverDownOpensTheHub() throws Exception {
        // Nothing listens on the proxy port, so the request fails and the error listener opens the
        // hub.
        TestSupport.serverDown();
        assertEquals(StartActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void configWithoutAppsGoesOnThroughSkipToTheHub() throws Exception {
        // The stub server for this data gets its own port and is stopped in finally, so later
        // tests are unaffected.
        StubServer noApps = TestSupport.serve("src/test/resources/stub/no-apps");
        try {
            SkipActivity skip = open(SkipActivity.class, launch());
            assertTrue(AppController.appList.isEmpty());
            // With no apps, Skip opens the hub and finishes by itself, without a tap.
            assertEquals(StartActivity.class.getName(), next(skip));
            assertTrue(skip.isFinishing());
        } finally {
            noApps.stop();
        }
    }

    @Test
    public void hubButtonsOpenTheirScreensAndBackOpensExit() {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        hub.findViewById(R.id.btn_home).performClick();
        assertEquals(Act_HomeMain.class.getName(), next(hub));
        hub.findViewById(R.id.btn_short_video).performClick();
        assertEquals(Act_Shortmod.class.getName(), next(hub));
        // Back on the hub opens Exit and finishes the hub.
        hub.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(hub));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void exitListsTheAppsAndLeadsToThankYouOrBackToTheHub() throws Exception {
        TestSupport.serverUp();
        // Launching fills appList, which the Exit grid needs for its three cells.
        launch();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        grid(exit);
        exit.findViewById(R.id.txt_exit).performClick();
        assertEquals(Thankyou.class.getName(), next(exit));

        // A fresh Exit, since the first one's intent has already been read.
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.txt_no).performClick();
        assertEquals(StartActivity.class.getName(), next(exit));
    }

    @Test
    public void thankYouRatesQuitsOrGoesBack() throws Exception {
        Thankyou thanks = Robolectric.buildActivity(Thankyou.class).setup().get();
        thanks.findViewById(R.id.thrateus).performClick();
        // Only the market URI is seen, because starting it did not throw and so the web fallback
        // was never reached.
        assertEquals("market://details?id=com.cyvanex.serchatvideoguide", shadowOf(thanks).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.no_exit).performClick();
        assertEquals(StartActivity.class.getName(), next(thanks));
        // appList is still empty here, so back goes to the hub.
        thanks.onBackPressed();
        assertEquals(StartActivity.class.getName(), next(thanks));

        TestSupport.serverUp();
        // Fills appList; from now on back on Thank-you leads to Exit instead.
        launch();
        thanks = Robolectric.buildActivity(Thankyou.class).setup().get();
        thanks.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(thanks));
        thanks = Robolectric.buildActivity(Thankyou.class).setup().get();
        thanks.findViewById(R.id.yes_exit).performClick();
        assertTrue(thanks.isFinishing());
    }
}
