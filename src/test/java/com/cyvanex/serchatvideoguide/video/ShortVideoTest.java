/*
 * Drives the short video screens end to end, from start hub to category screen to grid to player.
 * Each activity is built from the intent its predecessor started, so extras arrive exactly as
 * sent. The helpers chain these steps, so each test starts at the screen it needs. setUp resets
 * Constant's static feed, which the grid and player read, brings the server up and grants storage
 * writes for downloads. tearDown clears Glide's singleton between tests.
 */
package com.cyvanex.serchatvideoguide.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.Activities.Act_Shortmod;
import com.cyvanex.serchatvideoguide.Activities.Act_Shortplayer;
import com.cyvanex.serchatvideoguide.Activities.Act_Shortvideo;
import com.cyvanex.serchatvideoguide.Activities.StartActivity;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.model.Constant;
import com.cyvanex.serchatvideoguide.model.video_infomodel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Short videos from the hub: categories, grid, player, like, download, share. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @Before
    public void setUp() throws Exception {
        // A list left by an earlier test would shift positions and counts that later asserts rely
        // on.
        Constant.videolist.clear();
        Constant.Likevideolist.clear();
        Constant.count = 0;
        Constant.isincreament = true;
        TestSupport.serverUp();
        // Download writes to external storage, which needs this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Taps the hub's short video button and builds the category screen from the intent that tap
     * started.
     */
    private static Act_Shortmod categories() {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        hub.findViewById(R.id.btn_short_video).performClick();
        return Robolectric.buildActivity(Act_Shortmod.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /**
     * Same pattern for a category button, which starts the grid.
     */
    private static Act_Shortvideo open(Act_Shortmod mod, int button) {
        mod.findViewById(button).performClick();
        return Robolectric.buildActivity(Act_Shortvideo.class, shadowOf(mod).getNextStartedActivity()).setup().get();
    }

    /**
     * Four cells match the first feed page of 4 videos, so the grid has loaded once this returns.
     */
    private static Act_Shortvideo grid() throws Exception {
        Act_Shortvideo grid = open(categories(), R.id.btn_Trend_video);
        RecyclerView cells = grid.findViewById(R.id.RvVideoList);
        TestSupport.waitUntil(() -> cells.getChildCount() == 4);
        return grid;
    }

    /**
     * The cell index becomes the intent's position extra, which the player opens at.
     */
    private static Act_Shortplayer player(int pos) throws Exception {
        Act_Shortvideo grid = grid();
        ((RecyclerView) grid.findViewById(R.id.RvVideoList)).getChildAt(pos).performClick();
        return Robolectric.buildActivity(Act_Shortplayer.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /**
     * Three seconds of looper time let the smooth scroll, snap and page callbacks all run before
     * asserts.
     */
    private static void page(Act_Shortplayer player, int pos) {
        ((RecyclerView) player.findViewById(R.id.recycler)).smoothScrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static ShadowVideoView video(Act_Shortplayer player) {
        RecyclerView pages = player.findViewById(R.id.recycler);
        // After a snap, child 0 is the page on screen.
        return shadowOf((VideoView) pages.getChildAt(0).findViewById(R.id.video_view));
    }

    /**
     * The resource id the drawable came from, used to tell the like and unlike icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachCategoryOpensTheGridWithItsTitle() throws Exception {
        // Only titles are checked, so no feed is needed.
        TestSupport.serverDown();
        Act_Shortmod mod = categories();
        // Buttons and titles are parallel arrays: index i of one belongs to index i of the other.
        int[] buttons = {R.id.btn_Trend_video, R.id.btn_funnyvideo, R.id.btn_hot_video, R.id.btn_popular_video, R.id.btn_tiktokvideo};
        String[] titles = {"Trend Video", "Funny Video", "Hot Video", "Popular Video", "Short Video"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(titles[i], ((TextView) open(mod, buttons[i]).findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    @Test
    public void gridFillsTabsShuffleAndATapOpensThePlayer() throws Exception {
        Act_Shortvideo grid = grid();
        List<video_infomodel> before = new ArrayList<>(Constant.videolist);
        // A shuffle can by chance keep the order, so up to 20 rounds run and the loop stops at the
        // first change.
        for (int i = 0; i < 20 && before.equals(Constant.videolist); i++) {
            grid.findViewById(R.id.trending).performClick();
            grid.findViewById(R.id.allvideo).performClick();
            grid.findViewById(R.id.popular).performClick();
        }
        assertNotEquals(before, Constant.videolist);
        // The last tab tapped, popular, carries the bubble background.
        assertEquals(R.drawable.buble, shadowOf(grid.findViewById(R.id.popular).getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the grid lays out again
        ((RecyclerView) grid.findViewById(R.id.RvVideoList)).getChildAt(2).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(Act_Shortplayer.class.getName(), open.getComponent().getClassName());
        // The tapped cell index, 2, travels as the position extra.
        assertEquals(2, open.getIntExtra("position", -1));
    }

    @Test
    public void gridSaysNoInternetWhenTheServerIsDown() throws Exception {
        TestSupport.serverDown();
        View noInternet = open(categories(), R.id.btn_hot_video).findViewById(R.id.txt_no_internet);
        // Hidden until the failed request's answer lands, which takes up to 2 s of looper time.
        assertEquals(View.GONE, noInternet.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, noInternet.getVisibility());
    }

    @Test
    public void playerPlaysPagesReleasesAndLoadsMore() throws Exception {
        Act_Shortplayer player = player(0);
        ShadowVideoView first = video(player);
        // Opening at position 0 plays the first video's URL.
        assertEquals(ShadowVideoView.START, first.getCurrentVideoState());
        assertEquals(Constant.videolist.get(0).videourl, first.getVideoURIString());
        page(player, 1);
        // Paging stops the page left and starts the page reached.
        assertEquals(ShadowVideoView.STOP, first.getCurrentVideoState());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        // Page 3 is the last of 4, so reaching it loads the next page, which brings the list to 7.
        page(player, 3);
        TestSupport.waitUntil(() -> player.videolist.size() == 7);
        RecyclerView pages = player.findViewById(R.id.recycler);
        // Jumps back and forth so recycled pages are bound again, each one to the URL at its own
        // adapter position.
        for (int p : new int[]{6, 2, 5}) {
            page(player, p); // pages reused by then still hold their own video
            View shown = pages.getChildAt(0);
            assertEquals(Constant.videolist.get(pages.getChildAdapterPosition(shown)).videourl, video(player).getVideoURIString());
        }
        List<video_infomodel> before = new ArrayList<>(Constant.videolist);
        // The player's tabs reshuffle the shared list just as the grid's tabs do.
        player.findViewById(R.id.trend).performClick();
        player.findViewById(R.id.popular).performClick();
        assertNotEquals(before, Constant.videolist);
    }

    @Test
    public void playerAsksTheDownFeedOncePerPagingToTheLastPage() throws Exception {
        // The player opens with the 4 videos of the working server before the feed is switched.
        Act_Shortplayer player = player(0);
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system choose a free port.
        try (ServerSocket feed = new ServerSocket(0)) { // the feed answers every request 503
            new Thread(() -> {
                while (true) {
                    try (Socket request = feed.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
                        // Reads the header lines up to the blank one before counting the request.
                        while (!in.readLine().isEmpty()) {
                        }
                        asked.incrementAndGet();
                        request.getOutputStream().write("HTTP/1.1 503 Down\r\nContent-Length: 0\r\n\r\n".getBytes());
                    } catch (IOException closed) {
                        return;
                    }
                }
            }).start();
            // Points the http.proxyPort system property at this socket, so requests that honour it
            // land here.
            System.setProperty("http.proxyPort", String.valueOf(feed.getLocalPort()));
            page(player, 3);
            // Keeps the main looper running for 2 s of wall time, so a repeated request would be
            // counted.
            for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
                Thread.sleep(20); // the failed answers land on the main looper
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, asked.get());
            // The failed answer adds nothing, so the list keeps its first 4 videos.
            assertEquals(4, player.videolist.size());
        }
    }

    @Test
    public void likeIsRememberedAndListsTheLikedVideos() throws Exception {
        Act_Shortplayer player = player(1);
        ImageView like = player.findViewById(R.id.img_like);
        // Starts unliked; one tap switches to the liked icon.
        assertEquals(R.drawable.ic_unlike, icon(like));
        like.performClick();
        assertEquals(R.drawable.ic_like, icon(like));
        Constant.Likevideolist.clear(); // as after a restart
        // A new player reads the like back, not from memory.
        Act_Shortplayer again = player(1);
        assertEquals(R.drawable.ic_like, icon(again.findViewById(R.id.img_like)));
        again.findViewById(R.id.btn_likevideo).performClick();
        // The liked list button opens a player holding only the liked videos: here 1.
        Act_Shortplayer liked = Robolectric.buildActivity(Act_Shortplayer.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(1, liked.videolist.size());
        // Unliking leaves the liked list empty, so the button shows a toast and opens no player.
        again.findViewById(R.id.img_like).performClick();
        again.findViewById(R.id.btn_likevideo).performClick();
        assertEquals("No Videos found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadCountsUpAndSavesToFunnyVideo() throws Exception {
        Act_Shortplayer player = player(0);
        player.findViewById(R.id.img_Download).performClick();
        // The progress dialog shows while the download runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the saved path after the "Image save at:" prefix, which is stripped to
        // get the file.
        File saved = new File(ShadowToast.getTextOfLatestToast().replace("Image save at:", ""));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Funny video"), saved.getParentFile());
        // 3028 bytes is the size of the video the server sends.
        assertEquals(3028, saved.length());
        assertEquals("100 %", Constant.getInstance().text.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadFromADownServerSaysItFailed() throws Exception {
        // The player loads with the server up; the server goes down only before the click, so only
        // the download fails.
        Act_Shortplayer player = player(0);
        TestSupport.serverDown();
        player.findViewById(R.id.img_Download).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheFileThroughTheProviderOrAsksToInstall() throws Exception {
        Act_Shortplayer player = player(0);
        player.findViewById(R.id.img_Share).performClick();
        TestSupport.waitUntil(() -> shadowOf(player).peekNextStartedActivity() != null);
        // Share starts a chooser whose EXTRA_INTENT is the send intent holding the file URI.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI goes through the app's file provider authority.
        assertEquals("com.cyvanex.serchatvideoguide.provider", file.getAuthority());
        player.findViewById(R.id.img_Whatsapp).performClick();
        // With the messaging package absent, the button shows an install toast.
        TestSupport.waitUntil(() -> "Please Install Whatsapp".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once a package of that name is installed, the same button targets the send intent at it.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.findViewById(R.id.img_Whatsapp).performClick();
        TestSupport.waitUntil(() -> shadowOf(player).peekNextStartedActivity() != null);
        send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
    }
}
