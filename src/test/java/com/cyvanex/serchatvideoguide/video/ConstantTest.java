/*
 * Checks the static feed and like state kept in Constant. getvideo loads one page of the remote
 * feed into videolist per call and raises count for each page answered. Once a page adds nothing,
 * it clears isincreament, and later calls go unanswered. The Boolean callback is true only when
 * the request fails. Likes are stored through the activity, read back by getlikevideo, and removed
 * by a second add of the same URL. Every value is static, so setUp resets it before each test.
 */
package com.cyvanex.serchatvideoguide.video;

import static org.junit.Assert.*;

import android.app.Activity;

import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.model.Constant;
import com.cyvanex.serchatvideoguide.model.video_infomodel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules of Constant: paging of the feed and the liked videos. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    /**
     * Every callback value in arrival order; its size is the only progress signal fetch waits on.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        Constant.videolist.clear();
        Constant.Likevideolist.clear();
        Constant.count = 0;
        Constant.isincreament = true;
    }

    /**
     * Answers are never cleared within a test, so callers pass the running total (1, 2, 3), not 1
     * each time.
     */
    private void fetch(int answersAfter) throws Exception {
        Constant.getvideo(answers::add);
        TestSupport.waitUntil(() -> answers.size() == answersAfter);
    }

    @Test
    public void getvideoPagesUntilAnEmptyPage() throws Exception {
        TestSupport.serverUp();
        fetch(1);
        assertEquals(1, Constant.count);
        // The first page holds 4 videos and the second adds 3, making 7.
        assertEquals(4, Constant.videolist.size());
        fetch(2);
        assertEquals(7, Constant.videolist.size());
        fetch(3);
        // The third page adds nothing and turns paging off, yet it still counts as an answered
        // page.
        assertFalse(Constant.isincreament);
        Constant.getvideo(answers::add); // the feed has ended: asks no more
        // Gives a request, if one were sent, time to call back, so a fourth answer would show in
        // the size check.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> true);
        assertEquals(3, answers.size());
        assertEquals(3, Constant.count);
        assertEquals(7, Constant.videolist.size());
        // Every page answered false, meaning no error.
        assertFalse(answers.contains(true));
    }

    @Test
    public void getvideoCallsBackWithErrorWhenTheServerIsDown() throws Exception {
        TestSupport.serverDown();
        fetch(1);
        // True marks the failed request; count and list stay as setUp left them.
        assertTrue(answers.get(0));
        assertEquals(0, Constant.count);
        assertTrue(Constant.videolist.isEmpty());
    }

    @Test
    public void likesToggleAndPersist() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        video_infomodel video = new video_infomodel(), same = new video_infomodel();
        video.videourl = same.videourl = "http://videos.example/videos/v1.mp4";
        assertTrue(Constant.getInstance().addlikevideo(video, activity));
        // Emptying memory and reloading proves the like was stored through the activity, not only
        // kept in the list.
        Constant.Likevideolist.clear();
        Constant.getlikevideo(activity);
        // A different object with the same URL matches, so matching goes by videourl.
        assertTrue(Constant.getInstance().islike(same, activity));
        // Adding an already liked URL returns false and removes it, as the reload and the check
        // that follows show.
        assertFalse(Constant.getInstance().addlikevideo(same, activity));
        Constant.getlikevideo(activity);
        assertFalse(Constant.getInstance().islike(video, activity));
    }
}
