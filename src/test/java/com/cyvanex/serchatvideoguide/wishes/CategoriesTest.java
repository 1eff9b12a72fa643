/*
 * Checks the wishes category list, Act_Main. It shows two rows. Their banners come from the server
 * when live, and from bundled assets when offline or when the request fails. A failed request also
 * clears SNConfig.islive. assertBanners joins both row images with a space so one compare checks
 * the count, order and source.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;

import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Main;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_main;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CategoriesTest extends Wishes {

    /**
     * The expected banners of the two rows, in row order, separated by one space.
     */
    private static final String SERVER = "http://wishes.example/img/banner1.jpg http://wishes.example/img/banner2.jpg";
    private static final String BUNDLED = "file:///android_asset/bannergm.jpg file:///android_asset/bannergn.jpg";

    private static void assertBanners(Act_Main main, String banners) {
        ListAdapter rows = main.listView.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals(banners, ((Item_main) rows.getItem(0)).getImage() + " " + ((Item_main) rows.getItem(1)).getImage());
    }

    @Test
    public void onlineListsTheServersCategoriesAndEnterOpensChoose() throws Exception {
        TestSupport.serverUp();
        reset(true);
        Act_Main main = categories();
        assertBanners(main, SERVER);
        // The server load also fills SNConfig.imgmain with 16 entries.
        assertEquals(16, SNConfig.imgmain.size());
        // The padded name arrives trimmed as text1, and row 1 carries id "2".
        Intent in = choose(main, 1, "  Asha ").getIntent();
        assertEquals("2", in.getStringExtra("id"));
        assertEquals("Asha", in.getStringExtra("text1"));
        assertTrue(in.hasExtra("name"));
    }

    @Test
    public void offlineListsTheBundledCategoriesAndSaysNoInternet() throws Exception {
        reset(false);
        assertBanners(categories(), BUNDLED);
        // Offline, the bundled rows come with a NO INTERNET toast.
        assertTrue(ShadowToast.showedToast("NO INTERNET"));
    }

    @Test
    public void failedCategoryRequestFallsBackToTheBundledCategories() throws Exception {
        TestSupport.serverDown();
        reset(true);
        assertBanners(categories(), BUNDLED);
        assertFalse(SNConfig.islive);
    }
}
