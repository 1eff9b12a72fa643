/*
 * Robolectric tests of the hub → home → guide list → guide screen path. No screen is actually
 * launched: each click leaves an intent in the shadow activity, and the test builds the next
 * activity from that intent. The home helper gives every test a fresh hub and home screen.
 */
package com.cyvanex.serchatvideoguide.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hub -> Home -> guide list -> guide screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private static Act_HomeMain home() {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        hub.findViewById(R.id.btn_home).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click has to be read
        // right after it is made.
        return Robolectric.buildActivity(Act_HomeMain.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    @Test
    public void homeOpensTheGuideListAndTheWishes() {
        Act_HomeMain home = home();
        home.findViewById(R.id.cvStart).performClick();
        // Taking the intent here empties the queue before the second click is checked.
        assertEquals(Act_GuideHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.wishmaster).performClick();
        assertEquals(Act_Main.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTileShowsItsOwnGuideText() {
        Act_HomeMain home = home();
        home.findViewById(R.id.cvStart).performClick();
        Act_GuideHome guides = Robolectric.buildActivity(Act_GuideHome.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The two arrays pair up by index: tile i has to send position i, and the guide screen has
        // to show texts[i].
        int[] tiles = {R.id.guide1, R.id.guide2, R.id.guide3, R.id.guide4, R.id.guide5, R.id.guide6, R.id.guide7};
        int[] texts = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f, R.string.g};
        for (int i = 0; i < tiles.length; i++) {
            guides.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(guides).getNextStartedActivity();
            // The default of -1 makes a missing position extra fail the check.
            assertEquals(i, intent.getIntExtra("position", -1));
            Act_GuideSharechat guide = Robolectric.buildActivity(Act_GuideSharechat.class, intent).setup().get();
            assertEquals(guides.getString(texts[i]), ((TextView) guide.findViewById(R.id.tvGuide)).getText().toString());
        }
    }
}
