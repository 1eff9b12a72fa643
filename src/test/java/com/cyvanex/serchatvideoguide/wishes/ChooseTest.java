/*
 * From the choose screen of row 1, each of the four tiles starts its own editor. It passes cid 1
 * to 4 in tile order, along with the category id and the entered name.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Card;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Choose;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Frame;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Msg;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Wallpaper;

import org.junit.Test;

public class ChooseTest extends Wishes {

    @Test
    public void eachTileOpensItsEditorWithItsCid() throws Exception {
        reset(false);
        Act_Choose choose = choose(categories(), 1, "Asha");
        // Tiles and editors are parallel arrays, matched by index.
        int[] tiles = {R.id.ivcard, R.id.ivmesg, R.id.ivframe, R.id.ivwallaper};
        Class<?>[] editors = {Act_Card.class, Act_Msg.class, Act_Frame.class, Act_Wallpaper.class};
        for (int i = 0; i < tiles.length; i++) {
            choose.findViewById(tiles[i]).performClick();
            Intent in = shadowOf(choose).getNextStartedActivity();
            assertEquals(editors[i].getName(), in.getComponent().getClassName());
            // The cid is the tile index plus one: ivcard gets "1" and ivwallaper gets "4".
            assertEquals(String.valueOf(i + 1), in.getStringExtra("cid"));
            assertEquals("2", in.getStringExtra("id"));
            assertEquals("Asha", in.getStringExtra("text1"));
        }
    }
}
