/*
 * Checks the card editor, Act_Card. Online it pages the category's card images from the server;
 * offline it shows the bundled asset cards. The entered name appears on the card text. Touch input
 * moves the editor between drag and zoom modes. cards() reads the image list straight from the
 * adapter behind the static Act_Card.pager, so it reflects the editor opened last. reset, editor,
 * editAndSend and touch are inherited from Wishes.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Card;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagercard_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardEditorTest extends Wishes {

    private static List<String> cards() {
        List<String> images = new ArrayList<>();
        // The pager is static, so this reads the adapter of whichever card editor was created
        // last.
        for (Item_card card : ((ImgePagercard_Adapter) Act_Card.pager.getAdapter()).list) {
            images.add(card.getImg());
        }
        return images;
    }

    @Test
    public void onlineShowsTheCategorysCimgCardsAndEditsAndSendsThePage() throws Exception {
        TestSupport.serverUp();
        reset(true);
        // Category 1 opens with two card images from the server.
        Act_Card card = editor(1, R.id.ivcard, Act_Card.class);
        assertEquals(Arrays.asList("http://wishes.example/img/card2_1.jpg", "http://wishes.example/img/card2_2.jpg"), cards());
        assertEquals("Asha", Act_Card.textViews[0].getText().toString());
        // Edits and sends the text of the page on screen, not page 0.
        editAndSend(card, Act_Card.textViews[Act_Card.pager.getCurrentItem()], 0, 0xFFF44336, 30);
    }

    @Test
    public void offlineShowsTheBundledCardsOfTheCategoryAndSubcategory() throws Exception {
        reset(false);
        editor(0, R.id.ivcard, Act_Card.class);
        assertEquals(Arrays.asList("file:///android_asset/gmc1.jpg", "file:///android_asset/gmc2.jpg"), cards());
        // Offline, the name also appears on page 1's text.
        assertEquals("Asha", Act_Card.textViews[1].getText().toString());
    }

    @Test
    public void touchingThePageTextDragsPinchesAndGoesOnAfterOneOfTwoFingersLifts() throws Exception {
        reset(false);
        Act_Card card = editor(0, R.id.ivcard, Act_Card.class);
        TextView text = Act_Card.textViews[0];
        card.onTouch(text, touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Bits from 8 up hold the pointer index; 1 << 8 marks the second finger, which lands 100
        // px from the first and switches to ZOOM.
        card.onTouch(text, touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 10, 10, 110, 10));
        assertEquals(Act_Card.ZOOM, card.mode);
        // Lifting one of two fingers and moving the other drops the mode to NONE without failing.
        card.onTouch(text, touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 10, 10, 110, 10));
        card.onTouch(text, touch(MotionEvent.ACTION_MOVE, 20, 20));
        assertEquals(Act_Card.NONE, card.mode);
        // The bitmap is made at the text's width.
        assertEquals(text.getWidth(), card.bmap.getWidth());
    }
}
