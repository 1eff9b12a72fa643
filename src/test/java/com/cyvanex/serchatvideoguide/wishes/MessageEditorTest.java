package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Card;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Msg;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessageEditorTest extends Wishes {

    private static String page(Act_Msg msg, int page) {
        TextView name = msg.relativeLayouts[page].findViewById(R.id.name);
        return msg.textView[page].getText() + "|" + name.getText();
    }

    @Test
    public void onlineShowsTheCategorysMsgEntriesAndEditsAndSendsThePage() throws Exception {
        TestSupport.serverUp();
        reset(true);
        Act_Msg msg = editor(0, R.id.ivmesg, Act_Msg.class);
        assertEquals(2, msg.vpager.getAdapter().getCount());
        assertEquals("Good morning! May your day be bright and kind.|Asha", page(msg, 0));
        assertEquals("Rise and shine: a new day, a new smile.|Asha", page(msg, 1));
        editAndSend(msg, msg.textView[msg.vpager.getCurrentItem()], 3, 0xFF3F51B5, 12);
    }

    @Test
    public void offlineShowsTheBundledMessagesOfTheCategoryAndSubcategory() throws Exception {
        reset(false);
        Act_Msg msg = editor(1, R.id.ivmesg, Act_Msg.class);
        assertEquals(2, msg.vpager.getAdapter().getCount());
        assertTrue(page(msg, 0).startsWith("\u0924\u0947\u0930\u0947 "));
        assertTrue(page(msg, 1).matches("(?s)\u091c\u093e\u0928\u0947 .*\\|Asha"));
    }

    @Test
    public void emptyServerDataSaysDataNotFoundInBothEditors() {
        reset(true);
        SNConfig.islive = true;
        Intent in = new Intent().putExtra("id", "1").putExtra("cid", "1").putExtra("text1", "Asha");
        Robolectric.buildActivity(Act_Card.class, in).setup();
        Robolectric.buildActivity(Act_Msg.class, in).setup();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Data Not Found"));
    }
}
