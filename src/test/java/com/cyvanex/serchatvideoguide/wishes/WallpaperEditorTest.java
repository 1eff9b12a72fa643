/*
 * Robolectric tests that open the wallpaper editor through the Wishes helpers and check which
 * image URLs its pager holds: server URLs when online, bundled asset files when offline or when
 * the server is down. The online test also opens the message list for a result, picks an entry and
 * hands that result back to the editor. Both editor tests end by sharing the page as a PNG. The
 * toList field carries the launch intent from messages() to receiveResult, so messages() must run
 * first.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Choose;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Frame;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_MsgList;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Wallpaper;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagerwall_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Mesglist;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Wallpaper editor and its message list: Choose's wallpaper tile, a message chosen, the page sent. */
public class WallpaperEditorTest extends Wishes {

    /**
     * Casts the pager's adapter to ImgePagerwall_Adapter and returns each card's image in pager
     * order, so the asserted lists below also fix the page order.
     */
    private static List<String> wallpapers(Act_Wallpaper wall) {
        List<String> images = new ArrayList<>();
        for (Item_card item : ((ImgePagerwall_Adapter) wall.pager.getAdapter()).list) {
            images.add(item.getImg());
        }
        return images;
    }

    /**
     * Holds the exact intent the list was started with, because receiveResult needs it to match
     * the pending request.
     */
    private Intent toList;

    /** The message button opens the category's message list for a result. */
    private Act_MsgList messages(Act_Wallpaper wall) {
        wall.findViewById(R.id.msg).performClick();
        // This is only non-null if the message button starts the list for a result; a plain start
        // would leave nothing here.
        toList = shadowOf(wall).getNextStartedActivityForResult().intent;
        // Row 0 of the categories, which editor(0, ...) picks, is expected to send id "1".
        assertEquals("1", toList.getStringExtra("id"));
        return Robolectric.buildActivity(Act_MsgList.class, toList).setup().get();
    }

    @Test
    public void onlineMessageFromTheListShowsOnThePageAndIsSent() throws Exception {
        // The server comes up and state is reset before editor() loads the categories, so the
        // wallpapers come from the server.
        TestSupport.serverUp();
        reset(true);
        Act_Wallpaper wall = editor(0, R.id.ivwallaper, Act_Wallpaper.class);
        assertEquals(Arrays.asList("http://wishes.example/img/wall1_1.jpg", "http://wishes.example/img/wall1_2.jpg"), wallpapers(wall));

        Act_MsgList list = messages(wall);
        assertEquals(2, list.lv.getAdapter().getCount());
        String text = ((Item_Mesglist) list.lv.getAdapter().getItem(1)).getText();
        assertEquals("Rise and shine: a new day, a new smile.", text);
        // Position 1 picks the second message. The list should then finish with result code 101.
        list.lv.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        assertEquals(101, shadowOf(list).getResultCode());
        // Feeding the list's result intent back to the editor makes the chosen text appear on the
        // page the pager currently shows.
        shadowOf(wall).receiveResult(toList, 101, shadowOf(list).getResultIntent());
        assertEquals(text, wall.textViews[wall.pager.getCurrentItem()].getText().toString());
        sendsPng(wall);
    }

    @Test
    public void offlineBundledWallpapersAndAMessageListThatAsksForInternet() throws Exception {
        reset(false);
        Act_Wallpaper wall = editor(0, R.id.ivwallaper, Act_Wallpaper.class);
        assertEquals(Arrays.asList("file:///android_asset/gmw1.jpg", "file:///android_asset/gmw2.jpg"), wallpapers(wall));
        // The name typed into the dialog, "Asha", shows on the first page.
        assertEquals("Asha", ((TextView) wall.layouts[0].findViewById(R.id.name)).getText().toString());

        Act_MsgList list = messages(wall);
        // Offline, the list shows a toast and sets no adapter, yet sending still works.
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(list.lv.getAdapter());
        sendsPng(wall);
    }

    @Test
    public void editorsShowTheBundledPagesWhenTheServerIsDown() throws Exception {
        // The network stays up but the server does not answer, so both editors fall back to the
        // bundled assets.
        TestSupport.serverDown();
        reset(true);
        Act_Choose choose = choose(categories(), 0, "Asha");
        choose.findViewById(R.id.ivframe).performClick();
        // open() takes the next started intent, so the frame launch must be consumed here before
        // the wallpaper tile is clicked on the same Choose.
        Act_Frame frame = open(Act_Frame.class, choose);
        assertEquals(Arrays.asList("file:///android_asset/gmfram.png", "file:///android_asset/gmframe1.png"), FrameEditorTest.frames(frame));
        choose.findViewById(R.id.ivwallaper).performClick();
        Act_Wallpaper wall = open(Act_Wallpaper.class, choose);
        assertEquals(Arrays.asList("file:///android_asset/gmw1.jpg", "file:///android_asset/gmw2.jpg"), wallpapers(wall));
    }
}
